package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.impl.GenericPage;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportColumn;
import ar.com.weldevio.data.content.imports.ImportRow;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.poi.ss.usermodel.Sheet;

/**
 * A page backed by a POI sheet, whose row list is filled when it is built.
 */
public class ExcelPage extends GenericPage {

	private Sheet sheet;

	public ExcelPage(Sheet sheet) {
		this(sheet, Boolean.TRUE);
	}

	public ExcelPage(Sheet sheet, boolean hasHeader) {
		super(hasHeader);
		this.setSheet(sheet);
		this.updateRowsList();
	}

	protected void updateRowsList() {
		// getLastRowNum is 0-based, so a sheet with only row 0 gives 0; the rows are loaded
		// whenever the sheet has any.
		int numberOfRows = this.getSheet().getLastRowNum();
		if (this.getSheet().getPhysicalNumberOfRows() > 0) {
			for (int rowNumber = 0; rowNumber <= numberOfRows; rowNumber++) {
				// A row missing from the sheet comes back as null from getRow and stays null, so
				// getRowAt gives null for it.
				org.apache.poi.ss.usermodel.Row row = this.getSheet().getRow(rowNumber);
				this.getRows().add(row != null ? new ExcelRow(row) : null);
			}
		}
	}

	protected void setSheet(Sheet sheet) {
		this.sheet = sheet;
	}

	protected Sheet getSheet() {
		return sheet;
	}

	@Override
	public String getName() {
		return this.sheet.getSheetName();
	}

	@Override
	public int getIndex() {
		return this.sheet.getWorkbook().getSheetIndex(this.sheet);
	}

	@Override
	public boolean isEmpty() {
		// With POI 3.16 getLastRowNum is 0 for a sheet with no rows, so the rows are counted.
		return this.sheet.getPhysicalNumberOfRows() == 0;
	}

	@Override
	public int rows() {
		// Counts every index up to the last row, gaps included; for example, a last row index of 4
		// gives 5.
		return this.sheet.getLastRowNum() + 1;
	}

	@Override
	public ExportRow createRowAt(int rowIndex) {
		Row rowFile = new ExcelRow(this.sheet.createRow(rowIndex));
		this.addRowAt(rowIndex, rowFile);
		return (ExportRow) rowFile;
	}

	@Override
	public ImportColumn getColumnAt(int columnIndex) {
		Collection<Cell> cells = new ArrayList<Cell>();

		for (Row row : this.getRows()) {
			// A missing row or a row with too few cells adds null, so column positions stay lined
			// up with row positions.
			cells.add(row != null ? ((ImportRow) row).getCellAt(columnIndex) : null);
		}

		return new ExcelColumn(cells, this.isHasHeader());
	}

	@Override
	public ImportArea getArea(int fromRowIndex, int fromColumnIndex, int toRowIndex, int toColumnIndex) {
		// ExcelArea takes columns before rows, so the arguments are reordered here.
		return new ExcelArea(this.getSheet(), fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex);
	}
}
