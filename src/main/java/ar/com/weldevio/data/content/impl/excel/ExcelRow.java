/*
 * Wraps one POI row for both import and export, with a list of cell wrappers in which list
 * position equals column index. The list is filled once from the sheet at construction. After
 * that, createCellAt keeps it in line by padding with blank cells. Reads use only the list, so
 * cells that reach the POI row by other means are not seen. getStyle hands every listed cell,
 * together with the row's sheet and index, to one row style.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.RowStyle;
import ar.com.weldevio.data.content.base.Styleable;
import ar.com.weldevio.data.content.export.ExportCell;
import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.util.CellType;
import ar.com.weldevio.data.util.ExcelCellType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class ExcelRow implements ImportRow, ExportRow, ImportHeader, ExportHeader {

	private static final Logger LOGGER = Logger.getLogger(ExcelRow.class);

	private Row row;
	private List<Cell> cells;
	private boolean isHeader;

	public ExcelRow(Row fila, boolean isHeader) {
		super();
		row = fila;
		this.setHeader(isHeader);
		this.setCells(new ArrayList<Cell>());
		this.updateCellsList();
	}

	protected void updateCellsList() {
		LOGGER.debug("Update cells list for[" + this.getRow() + "].");

		// getLastCellNum is one past the last used column. A row with cells in columns 0 and 2
		// gives 3, so columns 0 to 2 are wrapped; a row with no cells gives -1 and wraps none.
		int numberOfCells = this.getRow().getLastCellNum();

		for (int cellNumber = 0; cellNumber < numberOfCells; cellNumber++) {
			// A gap in the row is read as a blank cell, as an empty cell of the sheet is.
			org.apache.poi.ss.usermodel.Cell cell = this.getRow().getCell(cellNumber, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
			// The wrapper's type is mapped from the type POI reports for the sheet cell, so later
			// reads follow what the sheet stored.
			this.getCells().add(new ExcelCell(cell, ExcelCellType.getCellType(cell.getCellType())));
		}

	}

	public ExcelRow(Row fila) {
		// Rows start as non-header until asHeader is called.
		this(fila, Boolean.FALSE);
	}

	protected boolean isHeader() {
		return isHeader;
	}

	protected void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	protected Row getRow() {
		return row;
	}

	protected void setRow(Row row) {
		this.row = row;
	}

	protected List<Cell> getCells() {
		return cells;
	}

	protected void setCells(List<Cell> cells) {
		this.cells = cells;
	}

	@Override
	public boolean isAtIndex(int index) {
		return this.getIndex() == index;
	}

	@Override
	public boolean isEmpty(int index) {
		Cell cell = this.getCellAt(index);
		// An index with no listed cell counts as empty.
		return cell != null ? cell.isEmpty() : true;
	}

	@Override
	public int cells() {
		return this.getCells().size();
	}

	@Override
	public int getIndex() {
		return this.getRow().getRowNum();
	}

	@Override
	public boolean isEmpty() {
		// Always false, even for a row with no cells; isEmpty(int) is the check that looks at cell
		// content.
		return false;
	}

	@Override
	public ExportCell createCellAt(int cellIndex) {
		return this.createCellAt(ExcelCellType.STRING, cellIndex);
	}

	@Override
	public ExportCell createCell() {
		// Appends at the first free column: with three cells listed it creates column 3 as a
		// string cell.
		return this.createCellAt(this.cells());
	}

	@Override
	public ImportCell getCellAt(int cellIndex) {

		// Both bounds are checked here, so negative and too-large indexes give null.
		if (cellIndex >= 0 && this.cells() > cellIndex) {
			return (ImportCell) this.getCells().get(cellIndex);
		}

		return null;
	}

	@Override
	public ImportCell getCell() {
		// Takes the last listed cell. With no cells the index is -1, so the result is null.
		int index = this.cells() - 1;
		return this.getCellAt(index);
	}

	@Override
	public <T> T getCellValueAt(int cellIndex) {
		ImportCell cell = this.getCellAt(cellIndex);
		// An out-of-range index gives a null cell and so a null value.
		return cell != null ? (T) cell.get() : null;
	}

	@Override
	public void asHeader() {
		this.setHeader(Boolean.TRUE);
	}

	@Override
	public void notAsHeader() {
		this.setHeader(Boolean.FALSE);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getIndex());
		buffer.append(" - Header: [");
		buffer.append(this.isHeader());
		buffer.append("] - Cells: [");
		buffer.append(Arrays.toString(this.getCells().toArray()));
		buffer.append("].");
		return buffer.toString();
	}

	@Override
	public ExportCell createCell(CellType cellType) {
		return this.createCellAt(cellType, this.cells());
	}

	@Override
	public ExportCell createCellAt(CellType cellType, int cellIndex) {
		ExcelCell excelCell = new ExcelCell(this.getRow().createCell(cellIndex));
		// The type is set on the wrapper before the wrapper is placed in the list.
		excelCell.setCellType(cellType);
		// The cell takes its column's place in the list, and columns skipped before it get blank
		// cells, so list position and column index stay the same.
		while (this.cells() < cellIndex) {
			org.apache.poi.ss.usermodel.Cell blank = this.getRow().getCell(this.cells(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
			this.getCells().add(new ExcelCell(blank, ExcelCellType.BLANK));
		}
		// With two cells listed and cellIndex 4, the loop above adds blanks at 2 and 3 and the new
		// cell is appended at 4. With cellIndex 1 no padding runs, and the wrapper at 1 is
		// replaced.
		if (cellIndex < this.cells()) {
			this.getCells().set(cellIndex, excelCell);
		} else {
			this.getCells().add(excelCell);
		}
		return excelCell;
	}

	/**
	 * One instance serves every row. It only casts each cell to Styleable, so each listed cell has
	 * to be one.
	 */
	private static final Transformer<Cell, Styleable> TRANSFORMER = new Transformer<Cell, Styleable>() {
		@Override
		public Styleable transform(Cell input) {
			return (Styleable) input;
		}
	};

	@Override
	public RowStyle getStyle() {
		// The style covers just this row, so the from and to row indexes are both this row's
		// index; autofilter uses them as the filter's row range.
		Sheet sheet = this.getRow().getSheet();
		int fromRowIndex = this.getIndex();
		int toRowIndex = this.getIndex();
		Collection<Styleable> styleablesCollection = CollectionUtils.transformedCollection(this.getCells(), TRANSFORMER);
		Styleable[] styleablesArray = styleablesCollection.toArray(new Styleable[styleablesCollection.size()]);

		return new ExcelRowStyle(sheet, styleablesArray, fromRowIndex, toRowIndex);
	}

}
