package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.content.imports.ImportColumn;
import ar.com.weldevio.data.content.imports.ImportRow;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.poi.ss.usermodel.Sheet;

/**
 * Rows are loaded from the sheet when the area is built; rows added to the sheet later through POI
 * are not seen.
 */
public class ExcelArea extends GenericArea implements ImportArea {
    
    private Sheet sheet;

    public ExcelArea(Sheet sheet, int fromColumnIndex, int toColumnIndex,
            int fromRowIndex, int toRowIndex) {
        this(sheet, fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex, Boolean.TRUE);
    }

    public ExcelArea(Sheet sheet, int fromColumnIndex, int toColumnIndex,
            int fromRowIndex, int toRowIndex, boolean hasHeader) {
        super(fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex, hasHeader);
        setSheet(sheet);
        updateRowsList();
    }

    public ExcelArea(Sheet sheet, Cell fromCell, Cell toCell) {
        this(sheet, fromCell.getColumnIndex(), toCell.getColumnIndex(), fromCell.getIndex(), toCell.getIndex());
    }

    public ExcelArea(Sheet sheet, Cell fromCell, Cell toCell, boolean hasHeader) {
        this(sheet, fromCell.getColumnIndex(), toCell.getColumnIndex(), fromCell.getIndex(), toCell.getIndex(), hasHeader);
    }
    
    /**
     * Loads every sheet row from 0 to the last row number, not just the area's rows, so list
     * position equals sheet row index; POI gives a null row for a gap, which stays null.
     */
    protected void updateRowsList() {
        int numberOfRows = getSheet().getLastRowNum();
        for(int rowNumber = 0; rowNumber <= numberOfRows; rowNumber++) {
            org.apache.poi.ss.usermodel.Row row = getSheet().getRow(rowNumber);
            getRows().add(row != null ? new ExcelRow(row) : null);
        }
    }

    protected Sheet getSheet() {
        return sheet;
    }

    protected void setSheet(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * The index is relative to the area: with the area starting at row 3, index 0 reads sheet row
     * 3. Returns null once outside the area or for a row missing from the sheet.
     */
    @Override
    public ImportRow getRowAt(int rowIndex) {
        int internalIndex = rowIndex+getFromRowIndex();
        if(isRowIndexInside(internalIndex) && getRows().get(internalIndex) != null) {
            return new InternalRow((ExcelRow) getRows().get(internalIndex), getFromColumnIndex(), getToColumnIndex());
        }
        
        return null;
    }

    /**
     * A view of a row that shifts column indexes by the area's first column and hides columns past
     * its last.
     */
    protected class InternalRow extends ExcelRow {

        private int fromColumnIndex;
        private int toColumnIndex;

        public InternalRow(ExcelRow row, int fromColumnIndex, int toColumnIndex) {
            super(row.getRow());
            this.fromColumnIndex = fromColumnIndex;
            this.toColumnIndex = toColumnIndex;
        }

        /**
         * With fromColumnIndex 2 and toColumnIndex 5, index 0 reads sheet column 2 and index 4
         * gives null, as does a cell missing from the sheet; a negative index is not checked.
         */
        @Override
        public ImportCell getCellAt(int cellIndex) {            
            int internalCellIndex = cellIndex+fromColumnIndex;
            if(internalCellIndex <= toColumnIndex && getRow().getCell(internalCellIndex) != null) {
                return new ExcelCell(getRow().getCell(internalCellIndex));
            } else {
                return null;
            }
        }

        @Override
        public <T> T getCellValueAt(int cellIndex) {
            ImportCell cell = getCellAt(cellIndex);
            return cell != null ? (T)cell.get() : null;
        }
        
    }


    @Override
    public String getName() {
        return getSheet().getSheetName();
    }

    @Override
    public int getIndex() {
        return this.sheet.getWorkbook().getSheetIndex(this.sheet);
    }

    @Override
    public boolean isEmpty() {
        // Same rule as ExcelPage: empty only when the sheet has no rows.
        return this.sheet.getPhysicalNumberOfRows() == 0;
    }

    /**
     * Reads the column across every loaded sheet row, not only the rows inside the area.
     */
    @Override
    public ImportColumn getColumnAt(int columnIndex) {
        Collection<Cell> cells = new ArrayList<Cell>();
        for (Row row : getRows()) {
            cells.add(row != null ? ((ImportRow)row).getCellAt(columnIndex) : null);
        }
        return new ExcelColumn(cells, isHasHeader());
    }

    /**
     * The new area is always built over this sheet with a header, whatever this area's header
     * setting is.
     */
    @Override
    public ImportArea getArea(int fromRowIndex, int fromColumnIndex,
            int toRowIndex, int toColumnIndex) {
        return new ExcelArea(getSheet(), fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex);
    }

    /**
     * The row is made in the sheet and inserted into the list at the same position, so list
     * positions keep matching row indexes only while rows are added in order.
     */
    @Override
    public ExportRow createRowAt(int rowIndex) {
        Row rowFile = new ExcelRow(this.sheet.createRow(rowIndex));
        addRowAt(rowIndex, rowFile);
        return (ExportRow)rowFile;
    }
    
}
