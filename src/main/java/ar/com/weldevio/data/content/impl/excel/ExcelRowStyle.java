/*
 * Applies each formatting call to every cell it was given: it asks each cell for its own style and
 * repeats the call there. Each call returns this object, so calls can be chained. The cells are
 * copied into a private list at construction, which fixes the set a style affects. The sheet and
 * row range are kept only for autofilter, which acts on the sheet rather than on the cells.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.RowStyle;
import ar.com.weldevio.data.content.base.Style;
import ar.com.weldevio.data.content.base.Styleable;
import ar.com.weldevio.data.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

public class ExcelRowStyle implements RowStyle {

	/**
	 * Keeps the order of the array passed in. An empty array makes every cell-level call do
	 * nothing.
	 */
	private List<Styleable> styleables;

	/**
	 * Row range written into the filter address; ExcelRow passes its own index as both ends.
	 */
	private int fromRowIndex;

	private int toRowIndex;

	private Sheet sheet;

	public ExcelRowStyle(Sheet sheet, Styleable[] styleables, int fromRowIndex, int toRowIndex) {
		this.sheet = sheet;
		this.fromRowIndex = fromRowIndex;
		this.toRowIndex = toRowIndex;
		this.styleables = new ArrayList<Styleable>();
		// A null array throws here, because Arrays.asList rejects it.
		this.styleables.addAll(Arrays.asList(styleables));
	}

	@Override
	public Style bold() {
		for (Styleable styleable : styleables) {
			// Cells are changed one at a time in list order. If one throws, the cells before it
			// stay changed.
			styleable.getStyle().bold();
		}
		return this;
	}

	@Override
	public Style unbold() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().unbold();
		}
		return this;
	}

	@Override
	public Style italic() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().italic();
		}
		return this;
	}

	@Override
	public Style unitalic() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().unitalic();
		}
		return this;
	}

	@Override
	public Style underlying(byte type) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().underlying(type);
		}
		return this;
	}

	@Override
	public Style ununderlying() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().ununderlying();
		}
		return this;
	}

	@Override
	public Style wrapText() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().wrapText();
		}
		return this;
	}

	@Override
	public Style unwrapText() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().unwrapText();
		}
		return this;
	}

	@Override
	public Style unstrikeout() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().unstrikeout();
		}
		return this;
	}

	@Override
	public Style autosize() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().autosize();
		}
		return this;
	}

	@Override
	public Style strikeout() {
		for (Styleable styleable : styleables) {
			styleable.getStyle().strikeout();
		}
		return this;
	}

	@Override
	public Style font(String fontName) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().font(fontName);
		}
		return this;
	}

	@Override
	public Style font(String fontName, short size) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().font(fontName, size);
		}
		return this;
	}

	@Override
	public Style size(short size) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().size(size);
		}
		return this;
	}

	@Override
	public Style color(short color) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().color(color);
		}
		return this;
	}

	@Override
	public Style background(short color) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().background(color);
		}
		return this;
	}

	@Override
	public Style forecolor(short color) {
		for (Styleable styleable : styleables) {
			styleable.getStyle().forecolor(color);
		}
		return this;
	}

	@Override
	public RowStyle autofilter(short fromColumnIndex, short toColumnIndex) {
		// The range covers the given columns but only this style's rows. A style for row 0 with
		// columns 0 to 4 filters that one row across five columns.
		String range = Utils.getRangeAddres(fromColumnIndex, this.fromRowIndex, toColumnIndex, this.toRowIndex);
		// The filter is set on the sheet itself, not on the listed cells.
		this.sheet.setAutoFilter(CellRangeAddress.valueOf(range));
		return this;
	}

}
