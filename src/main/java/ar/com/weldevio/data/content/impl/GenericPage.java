/*
 * Base for pages that are both read and written. It keeps an ordered list of rows and a header
 * flag, and builds page number, header lookup, appending and last-row access on getIndex, getName,
 * rows and createRowAt, which subclasses supply. Rows are found by the index each row reports, not
 * by list position; the header is the row at Header.HEADER_INDEX.
 */
package ar.com.weldevio.data.content.impl;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Header;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.content.imports.ImportRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class GenericPage implements ImportPage, ExportPage {

    /**
     * Rows in list order; getRowAt skips any null entries a subclass stores.
     */
    private List<Row> rows;
    private boolean hasHeader;
    
    public GenericPage() {
        // Without an argument the page starts with header use on.
        this(Boolean.TRUE);
    }

    public GenericPage(boolean hasHeader) {
        // The list must exist before any row is added.
        setRows(new ArrayList<Row>());
        setHasHeader(hasHeader);
    }

    protected boolean isHasHeader() {
        return hasHeader;
    }

    protected void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    protected List<Row> getRows() {
        return rows;
    }

    protected void setRows(List<Row> rows) {
        this.rows = rows;
    }

    @Override
    public boolean isAtIndex(int index) {
        return getIndex() == index;
    }

    /**
     * Null when header use is off. Otherwise it finds the row that reports index 0, so it is also
     * null when no such row exists, and the cast throws ClassCastException if that row is not an
     * ImportHeader.
     */
    @Override
    public ImportHeader getHeader() {
        if(isHasHeader()) {
            return (ImportHeader) getRowAt(Header.HEADER_INDEX);
        } else {
            return null;
        }
    }
    
    @Override
    public Header createHeader() {
        // The cast needs the row that createRowAt returns for index 0 to implement Header.
        return (Header) createRowAt(Header.HEADER_INDEX);
    }

    @Override
    public ExportRow createRow() {
        // Appends by creating at index rows(): with 3 rows the new row gets index 3.
        return createRowAt(rows());
    }
    
    @Override
    public boolean hasHeader() {
        return isHasHeader();
    }

    @Override
    public boolean hasName(String name) {
        // Matching ignores case; a null page name throws NullPointerException.
        return getName().equalsIgnoreCase(name);
    }

    @Override
    public void useHeader() {
        // Only asks row 0 to act as a header; the hasHeader flag is left as it is. With no row 0,
        // getRowAt returns null and asHeader throws NullPointerException.
        ImportRow row = getRowAt(Header.HEADER_INDEX);
        row.asHeader();
    }

    @Override
    public void notUseHeader() {
        // Only clears the flag, so getHeader returns null; row 0 stays in the list and getRowAt
        // still returns it.
        setHasHeader(Boolean.FALSE);
    }

    @Override
    public int getNumber() {
        // Numbers are one-based: index 0 is page number 1.
        return getIndex()+1;
    }

    @Override
    public boolean isNumber(int pageNumber) {
        return getNumber() == pageNumber;
    }

    @Override
    public ImportArea getArea(Cell fromCell, Cell toCell) {
        // Each cell gives its row through getIndex and its column through getColumnIndex. For
        // example, from row 1, column 2 to row 4, column 5 becomes getArea(1, 2, 4, 5).
        return getArea(fromCell.getIndex(), fromCell.getColumnIndex(), toCell.getIndex(), toCell.getColumnIndex());
    }

    protected void addRow(Row row) {
        getRows().add(row);
    }

    protected void addRowAt(int index, Row row) {
        // Inserts and shifts later entries; an index outside 0 to size throws
        // IndexOutOfBoundsException.
        getRows().add(index, row);
    }

    @Override
    public ImportRow getRow() {
        // Looks up by reported row index, not list position; with no rows it asks for index -1.
        return getRowAt(rows()-1);
    }
    
    @Override
    public String toString() {
        // Produces "index - Name: [name] - Number: [n] - Rows: [each row's text]."
        StringBuffer buffer = new StringBuffer();
        buffer.append(getIndex());
        buffer.append(" - Name: [");
        buffer.append(getName());
        buffer.append("] - Number: [");
        buffer.append(getNumber());
        buffer.append("] - Rows: [");
        buffer.append(Arrays.toString(getRows().toArray()));
        buffer.append("].");
        return buffer.toString();
    }

    /**
     * A linear search by each row's own index, passing over missing rows; null when no row matches.
     */
    @Override
    public ImportRow getRowAt(int rowIndex) {
        for (Row row : getRows()) {
            if(row != null && row.isAtIndex(rowIndex)) {
                // The cast assumes every stored row implements ImportRow.
                return (ImportRow) row;
            }
        }
        return null;
    }

}
