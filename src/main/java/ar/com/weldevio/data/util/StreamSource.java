package ar.com.weldevio.data.util;

import ar.com.weldevio.data.exception.CannotAccessResourceException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Where a resource's stream is read from.
 */
public enum StreamSource {

	/**
	 * No stream: the content is handed in by the caller.
	 */
	NONE {
		@Override
		public InputStream getInputStream(String location) {
			return null;
		}
	},

	/**
	 * The file at the location.
	 */
	FILE {
		@Override
		public InputStream getInputStream(String location) {
			try {
				return new FileInputStream(location);
			} catch (FileNotFoundException e) {
				// The caller gets the location in an unchecked exception and owns closing any
				// stream returned.
				throw new CannotAccessResourceException("Cannot open file [" + location + "].", e);
			}
		}
	};

	public abstract InputStream getInputStream(String location);

}
