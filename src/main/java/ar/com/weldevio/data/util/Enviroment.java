/*
 * Names a deployment environment and resolves relative paths against its base location.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.common.helper.StringHelper;

import java.io.File;

public class Enviroment {

	private String name;
	private String baseLocation;

	public Enviroment(String name, String baseLocation) {
		setName(name);
		setBaseLocation(baseLocation);
	}

	public String getBaseLocation() {
		return baseLocation;
	}

	public void setBaseLocation(String baseLocation) {
		this.baseLocation = baseLocation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean hasName(String name) {
		// Case-insensitive; the stored name must be non-null or this throws NullPointerException.
		return getName().equalsIgnoreCase(name);
	}

	/**
	 * Inserts File.separator only when needed. Base "/data" gives "/data" + separator + "a.csv"; a
	 * base ending in "/" or "\" just appends "a.csv"; an empty base gives separator + "a.csv".
	 */
	public String getPath(String relativePath) {
		if (StringHelper.isEmpty(getBaseLocation())) {
			return File.separator + relativePath;
		} else if (!getBaseLocation().endsWith("\\")
				&& !getBaseLocation().endsWith("/")) {
			return getBaseLocation() + File.separator + relativePath;
		} else {
			return getBaseLocation() + relativePath;
		}
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("Enviroment: ");
		buffer.append("Name [" + getName() + "]" + " | ");
		buffer.append("Base Location [" + getBaseLocation() + "]" + " | ");
		buffer.append(".");

		return buffer.toString();
	}

}
