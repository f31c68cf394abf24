/*
 * A RowStyle for plain text output, where no formatting exists: every method ignores its
 * arguments, changes nothing and returns the same instance, so chained style calls run without any
 * effect.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.data.content.base.RowStyle;
import ar.com.weldevio.data.content.base.Style;

public class DummyStyle implements RowStyle {

	@Override
	public Style italic() {
		return this;
	}

	@Override
	public Style font(String fontName) {
		return this;
	}

	@Override
	public Style bold() {
		return this;
	}

	/**
	 * The type value is ignored, so any byte is accepted.
	 */
	@Override
	public Style underlying(byte type) {
		return this;
	}

	@Override
	public Style font(String fontName, short size) {
		return this;
	}

	@Override
	public Style size(short size) {
		return this;
	}

	@Override
	public Style color(short color) {
		return this;
	}

	@Override
	public Style background(short color) {
		return this;
	}

	@Override
	public Style forecolor(short color) {
		return this;
	}

	@Override
	public Style unbold() {
		return this;
	}

	@Override
	public Style unitalic() {
		return this;
	}

	@Override
	public Style ununderlying() {
		return this;
	}

	@Override
	public Style wrapText() {
		return this;
	}

	@Override
	public Style unwrapText() {
		return this;
	}

	@Override
	public Style unstrikeout() {
		return this;
	}

	@Override
	public Style strikeout() {
		return this;
	}

	@Override
	public Style autosize() {
		return this;
	}

	/**
	 * Returns RowStyle rather than Style so the chain keeps the row-style type; the column range
	 * is not checked.
	 */
	@Override
	public RowStyle autofilter(short fromColumnIndex, short toColumnIndex) {
		return this;
	}

}
