/*
 * Applies Style changes to one POI cell style and its font, returning this so calls chain. Font
 * changes go through getFont: when the style's font index is 0 it attaches a new workbook font,
 * otherwise it edits the font already at that index, so any style sharing that font changes too.
 * Wrap and fill settings act on the cell style directly.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Style;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelCellStyle implements Style {

	/**
	 * Held by reference, so every cell using this style sees each change.
	 */
	private CellStyle cellStyle;
	private Workbook workbook;
	/**
	 * Used only by autosize to reach the cell's row.
	 */
	private Cell cell;

	public ExcelCellStyle(Cell cell, Workbook workbook, CellStyle cellStyle) {
		this.cell = cell;
		this.workbook = workbook;
		this.cellStyle = cellStyle;
	}

	@Override
	public Style bold() {
		Font font = getFont();
		font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		return this;
	}

	@Override
	public Style autosize() {
		// Wrapping lets the row grow to fit multi-line text once its height is reset.
		wrapText();
		// -1 resets the row to the default height
		cell.getRow().setHeight((short)-1);
		return this;
	}

	/**
	 * Font 0 is the workbook's default font, so it is never edited here; the first font change
	 * replaces it with a fresh font on this style only.
	 */
	protected Font getFont() {
		short fontIndex = cellStyle.getFontIndex();
		Font font = null;
		if (fontIndex == 0) {
			font = workbook.createFont();
			cellStyle.setFont(font);
		} else {
			font = workbook.getFontAt(cellStyle.getFontIndex());
		}
		return font;
	}

	@Override
	public Style italic() {
		Font font = getFont();
		font.setItalic(true);
		return this;
	}

	@Override
	public Style underlying(byte type) {
		Font font = getFont();
		font.setUnderline(type);
		return this;
	}

	@Override
	public Style font(String fontName) {
		Font font = getFont();
		font.setFontName(fontName);
		return this;
	}

	@Override
	public Style font(String fontName, short size) {
		// Both calls edit the same font: after the first, the font index is no longer 0, so size
		// finds that font.
		font(fontName);
		size(size);
		return this;
	}

	@Override
	public Style size(short size) {
		Font font = getFont();
		// The size is in points.
		font.setFontHeightInPoints(size);
		return this;
	}

	@Override
	public Style color(short color) {
		Font font = getFont();
		font.setColor(color);
		return this;
	}

	@Override
	public Style unstrikeout() {
		Font font = getFont();
		font.setStrikeout(false);
		return this;
	}

	@Override
	public Style strikeout() {
		Font font = getFont();
		font.setStrikeout(true);
		return this;
	}

	@Override
	public Style wrapText() {
		cellStyle.setWrapText(true);
		return this;
	}

	@Override
	public Style unwrapText() {
		cellStyle.setWrapText(false);
		return this;
	}

	@Override
	public Style background(short color) {
		// No fill pattern is set here, so the colour shows only once the style has one.
		cellStyle.setFillBackgroundColor(color);
		return this;
	}

	@Override
	public Style forecolor(short color) {
		cellStyle.setFillForegroundColor(color);
		return this;
	}

	@Override
	public Style unbold() {
		Font font = getFont();
		font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
		return this;
	}

	@Override
	public Style unitalic() {
		Font font = getFont();
		font.setItalic(false);
		return this;
	}

	@Override
	public Style ununderlying() {
		Font font = getFont();
		// U_NONE removes any underline set by underlying.
		font.setUnderline(Font.U_NONE);
		return this;
	}

}
