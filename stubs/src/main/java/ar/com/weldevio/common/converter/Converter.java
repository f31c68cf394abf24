/*
 * Stand-in for the maker's ar.com.weldevio.common library, which no registry serves: only the
 * members that ar.com.weldevio.data calls. The conversion itself is commons-beanutils' work.
 */
package ar.com.weldevio.common.converter;

import org.apache.commons.beanutils.ConvertUtilsBean;

/**
 * Converts a value to another type, raising an unchecked ConversionException when it cannot.
 */
public final class Converter {

	/**
	 * Throws on failure, gives no default for a missing value, and makes empty default arrays.
	 */
	private static final ConvertUtilsBean CONVERT_UTILS = new ConvertUtilsBean();

	static {
		CONVERT_UTILS.register(true, false, 0);
	}

	private Converter() {
	}

	/**
	 * For example "25" or 25.0 to int gives 25, and {"1", "2"} to int[] gives {1, 2}. The value
	 * is returned as it is when no converter knows the pair of types.
	 */
	public static Object convert(Class<?> from, Object value, Class<?> to) {
		org.apache.commons.beanutils.Converter converter = CONVERT_UTILS.lookup(from, to);
		return converter != null ? converter.convert(to, value) : value;
	}

}
