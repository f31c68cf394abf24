package ar.com.weldevio.data.util;

import java.util.regex.Pattern;

/**
 * Separators between the fields of a text line or of a cell read as an array.
 */
public enum FieldSeparator {

	COMMA(","),

	SEMICOLON(";"),

	TAB("\t"),

	PIPE("|");

	private String separator;

	private FieldSeparator(String separator) {
		this.separator = separator;
	}

	public String getSeparator() {
		return separator;
	}

	/**
	 * Splits on the literal separator and keeps empty fields: "a,,b" gives {"a", "", "b"}. A null
	 * or empty text gives no field.
	 */
	public String[] split(String text) {
		if (text == null || text.isEmpty()) {
			return new String[0];
		}
		// quote makes "|" a literal rather than a regex alternation. Limit -1 keeps trailing
		// empties: "a,b," gives {"a", "b", ""}.
		return text.split(Pattern.quote(separator), -1);
	}

}
