/*
 * Wraps one POI cell for both reading and writing, leaving value conversion to a CellType. Every
 * setter goes through set, which calls the type's setValue, and every getter starts from get,
 * which calls getValue. The typed getters parse the string form of that value, and the cell's name
 * is that same string. getStyle gives the cell a style it can change, creating a fresh one while
 * the cell still uses the workbook default.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.data.content.base.Style;
import ar.com.weldevio.data.content.export.ExportCell;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.util.CellType;
import ar.com.weldevio.data.util.ExcelCellType;
import ar.com.weldevio.data.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelCell implements ImportCell, ExportCell {
    
    private Cell cell;
    /**
     * Decides how values are written to and read from the cell; STRING unless the constructor is
     * given another type.
     */
    private CellType cellType;

    public ExcelCell(Cell cell, CellType cellType) {
        setCell(cell);
        setCellType(cellType);
    }
    
    public ExcelCell(Cell cell) {
        this(cell, ExcelCellType.STRING);
    }

    protected void setCellType(CellType cellType) {
        this.cellType = cellType;
    }

    protected Cell getCell() {
        return cell;
    }

    protected void setCell(Cell cell) {
        this.cell = cell;
    }

    /**
     * The zero-based POI row index of the cell, not its column.
     */
    @Override
    public int getIndex() {
        return getCell().getRowIndex();
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged on the string form; if get returns null, getString and everything
        // built on it throw NullPointerException.
        return StringHelper.isEmpty(getString());
    }

    @Override
    public boolean isAtIndex(int index) {
        return getIndex() == index;
    }

    @Override
    public CellType getCellType() {
        return this.cellType;
    }

    @Override
    public void set(Object value) {
        // All typed setters end here, so the CellType alone decides how a value lands in the POI
        // cell.
        getCellType().setValue(getCell(), value);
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

    @Override
    public void setDate(Date value, DateFormat dateFormat) {
        set(dateFormat.format(value));
    }
    
    @Override
    public void setDate(Date value) {
        set(value);
    }

    @Override
    public void setDate(String value) {
        set(value);
    }

    @Override
    public Object get() {
        // Passes this as well, so the type can read back through the wrapper.
        return getCellType().getValue(getCell(), this);
    }

    @Override
    public String getString() {
        return get().toString();
    }

    @Override
    public Boolean getBoolean() {
        // Boolean.valueOf gives true only for the text "true" in any case; any other text gives
        // false.
        return Boolean.valueOf(get().toString());
    }

    @Override
    public Long getLong() {
        // Parses the string form, so text that is not a plain integer, such as "12.5", throws
        // NumberFormatException; getInteger works the same way.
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
        // Parses the string form with the given format; a ParseException is rethrown as an
        // unchecked RuntimeException.
        String stringValue = getString();
        try {
            return dateFormat.parse(stringValue);
        } catch (ParseException e) {
            throw new RuntimeException("Error parsing date string.", e);
        }
    }

    @Override
    public Date getDate() {
        // Uses the format from Utils.getDefaultDateFormat.
        return getDate(Utils.getDefaultDateFormat());
    }

    @Override
    public String getDateString() {
        // Returns the string form as is, with no date formatting.
        return getString();
    }

    @Override
    public int getColumnIndex() {
        return getCell().getColumnIndex();
    }

    @Override
    public String getName() {
        // A cell's name is its content text, so hasName compares the value with case ignored.
        return getString();
    }

    @Override
    public boolean hasName(String name) {
        return getName().equalsIgnoreCase(name);
    }

    @Override
    public void setBoolean(Boolean value) {
        set(value);
    }

    @Override
    public String toString() {
        // Produces "row - Col Index: [c] - Type: [type] - Value: [value]."
        StringBuffer buffer = new StringBuffer();
        buffer.append(getIndex());
        buffer.append(" - Col Index: [");
        buffer.append(getColumnIndex());
        buffer.append("] - Type: [");
        buffer.append(getCellType());
        buffer.append("] - Value: [");
        buffer.append(get());
        buffer.append("].");
        return buffer.toString();
    }

	@Override
	public Style getStyle() {
	    Workbook workbook = getCell().getSheet().getWorkbook();
	    CellStyle cellStyle = getCell().getCellStyle();
	    
	    // 15 is an Excel 97 workbook's default cell style and 0 an Excel 2010 one's; give the cell
	    // its own style instead of changing the shared one
	    if (cellStyle.getIndex() == (workbook instanceof HSSFWorkbook ? 15 : 0)) {
	    		// The new style starts from workbook defaults and does not copy the old one.
	    		cellStyle = workbook.createCellStyle();
	    		getCell().setCellStyle(cellStyle);
	    		return new ExcelCellStyle(getCell(), workbook, cellStyle);
	    } else {
	        // Fetches the same style by its index, so it stays shared with every other cell that
	        // uses it, and changes made through the returned Style reach them all.
	        cellStyle = workbook.getCellStyleAt(cellStyle.getIndex());
		    getCell().setCellStyle(cellStyle);
		    return new ExcelCellStyle(cell, workbook, cellStyle);
	    }
	}

}
