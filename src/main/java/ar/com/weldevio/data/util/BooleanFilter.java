package ar.com.weldevio.data.util;

/**
 * Decides whether a text counts as the true value of an AsBoolean parameter.
 */
public enum BooleanFilter {

	EQUALS {
		@Override
		public boolean test(String trueValue, String text) {
			// Case and spaces count: " yes" is not "yes". A null text gives false.
			return trueValue.equals(text);
		}
	},

	EQUALS_IGNORE_CASE {
		@Override
		public boolean test(String trueValue, String text) {
			return trueValue.equalsIgnoreCase(text);
		}
	};

	/**
	 * <b>true</b> when the text counts as the true value.
	 */
	public abstract boolean test(String trueValue, String text);

}
