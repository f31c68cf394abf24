/*
 * Stand-in for the maker's ar.com.weldevio.common library, which no registry serves: only the
 * members that ar.com.weldevio.data calls.
 */
package ar.com.weldevio.common.helper;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks on texts and values.
 */
public final class StringHelper {

	private StringHelper() {
	}

	/**
	 * <b>true</b> when the text is null or blank.
	 */
	public static boolean isEmpty(String value) {
		return StringUtils.isBlank(value);
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	public static boolean isNull(Object value) {
		return value == null;
	}

}
