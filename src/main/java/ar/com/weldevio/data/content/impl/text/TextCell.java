/*
 * A single cell of a text row that keeps one value of any type together with its cell type, row
 * and column indexes and a header flag. Every typed setter stores its argument as it is, except
 * the date setters given a Date, which store formatted text. Every typed getter works from the
 * value's toString, parsing it with the wrapper type's valueOf or with a DateFormat. A value set
 * as one type can therefore be read as another when its text parses.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.data.content.base.Style;
import ar.com.weldevio.data.content.export.ExportCell;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.util.CellType;
import ar.com.weldevio.data.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class TextCell implements ImportCell, ExportCell {

	private Object value;
	private CellType cellType;
	private int rowIndex = -1;
	private int columnIndex = -1;
	private boolean isHeader;

	public TextCell(Object value, CellType cellType, int rowIndex, int columnIndex) {
		this(value, cellType, rowIndex, columnIndex, Boolean.FALSE);
	}

	/**
	 * The header flag is only kept for isHeader; nothing else here reads it.
	 */
	public TextCell(Object value, CellType cellType, int rowIndex, int columnIndex, boolean isHeader) {
		setValue(value);
		setCellType(cellType);
		setHeader(isHeader);
		setRowIndex(rowIndex);
		setColumnIndex(columnIndex);
	}

	protected int getRowIndex() {
		return rowIndex;
	}

	protected void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	protected void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	protected boolean isHeader() {
		return isHeader;
	}

	protected void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	protected Object getValue() {
		return value;
	}

	protected void setValue(Object value) {
		this.value = value;
	}

	protected void setCellType(CellType cellType) {
		this.cellType = cellType;
	}

	@Override
	public int getColumnIndex() {
		return columnIndex;
	}

	@Override
	public int getIndex() {
		// The index of a cell is its row index, not its column; isAtIndex also compares against
		// the row.
		return rowIndex;
	}

	@Override
	public boolean isAtIndex(int index) {
		return rowIndex == index;
	}

	@Override
	public boolean isEmpty() {
		return StringHelper.isNull(get());
	}

	@Override
	public void set(Object value) {
		setValue(value);
	}

	@Override
	public void setString(String value) {
		set(value);
	}

	@Override
	public void setLong(Long value) {
		set(value);
	}

	@Override
	public void setDouble(Double value) {
		set(value);
	}

	@Override
	public void setInteger(Integer value) {
		set(value);
	}

	@Override
	public void setFloat(Float value) {
		set(value);
	}

	/**
	 * The formatted text is stored, so getDate must be given a matching format to read it back.
	 */
	@Override
	public void setDate(Date value, DateFormat dateFormat) {
		set(dateFormat.format(value));
	}

	@Override
	public void setDate(Date value) {
		// Kept as text in the default format, so getDate and getDateString read it back.
		set(value != null ? Utils.getDefaultDateFormat().format(value) : null);
	}

	@Override
	public void setDate(String value) {
		set(value);
	}

	@Override
	public Object get() {
		return getValue();
	}

	@Override
	public String getString() {
		return get().toString();
	}

	@Override
	public Long getLong() {
		// Example: a stored Double 2.0 reads as "2.0", which getDouble parses but getLong rejects
		// with a NumberFormatException.
		return Long.valueOf(getString());
	}

	@Override
	public Double getDouble() {
		return Double.valueOf(getString());
	}

	@Override
	public Integer getInteger() {
		return Integer.valueOf(getString());
	}

	@Override
	public Float getFloat() {
		return Float.valueOf(getString());
	}

	@Override
	public Date getDate(DateFormat dateFormat) {
		try {
			return dateFormat.parse(getString());
		} catch (ParseException exc) {
			// The checked ParseException is wrapped so that callers need not declare it.
			throw new RuntimeException("Error parsing date ["+exc.getMessage()+"]", exc);
		}
	}

	@Override
	public Date getDate() {
		return getDate(Utils.getDefaultDateFormat());
	}

	@Override
	public String getDateString() {
		// Parses with the default format and then formats again, so a date stored as text in that
		// layout comes back in the same layout; text in any other layout fails in getDate.
		return Utils.getDefaultDateFormat().format(getDate());
	}

	@Override
	public CellType getCellType() {
		return cellType;
	}

	@Override
	public String getName() {
		return getString();
	}

	@Override
	public boolean hasName(String name) {
		// The cell's text is compared without regard to case, so "Id" matches "ID".
		return getName().equalsIgnoreCase(name);
	}

	@Override
	public Boolean getBoolean() {
		// Boolean.valueOf gives true only for the text true in any case; any other text, such as
		// "1" or "yes", gives false.
		return Boolean.valueOf(getString());
	}

	@Override
	public void setBoolean(Boolean value) {
		set(value);
	}

	@Override
	public Style getStyle() {
		return null;
	}

}
