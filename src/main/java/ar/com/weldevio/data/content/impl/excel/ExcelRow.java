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

/**
 * Wraps a POI row and keeps one cell wrapper for each index from 0 to getLastCellNum minus 1.
 */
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

		// getLastCellNum is one past the last cell and -1 for an empty row, so an empty row adds
		// no cells.
		int numberOfCells = (int) this.getRow().getLastCellNum();

		for (int cellNumber = 0; cellNumber < numberOfCells; cellNumber++) {
			org.apache.poi.ss.usermodel.Cell cell = this.getRow().getCell(cellNumber);
			// A gap in the row makes getCell return null, and reading its type then throws.
			this.getCells().add(new ExcelCell(cell, ExcelCellType.getCellType(cell.getCellType())));
		}

	}

	public ExcelRow(Row fila) {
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
		// A missing index counts as empty.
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
		// Always false, whatever cells the row holds.
		return false;
	}

	@Override
	public ExportCell createCellAt(int cellIndex) {
		return this.createCellAt(ExcelCellType.STRING, cellIndex);
	}

	@Override
	public ExportCell createCell() {
		// Appends at the index equal to the current count, so this assumes the cells have no gaps.
		return this.createCellAt(this.cells());
	}

	@Override
	public ImportCell getCellAt(int cellIndex) {

		if (this.cells() > cellIndex) {
			return (ImportCell) this.getCells().get(cellIndex);
		}

		return null;
	}

	@Override
	public ImportCell getCell() {
		// Returns the last cell; an empty row gives index -1, which getCellAt turns into null.
		int index = this.cells() - 1;
		return this.getCellAt(index);
	}

	@Override
	public <T> T getCellValueAt(int cellIndex) {
		ImportCell cell = this.getCellAt(cellIndex);
		// An out-of-range index gives a null cell, and this line then throws a
		// NullPointerException.
		return (T) cell.get();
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
		excelCell.setCellType(cellType);
		// The cell is added to the end of the list, not at cellIndex, so list order and column
		// index can differ.
		this.getCells().add(excelCell);
		return excelCell;
	}

	private static final Transformer<Cell, Styleable> TRANSFORMER = new Transformer<Cell, Styleable>() {
		@Override
		public Styleable transform(Cell input) {
			return (Styleable) input;
		}
	};

	@Override
	public RowStyle getStyle() {
		Sheet sheet = this.getRow().getSheet();
		// The row index is cut to a short, so rows beyond 32767 wrap around.
		short fromRowIndex = (short) this.getIndex();
		short toRowIndex = (short) this.getIndex();
		// Each cell is cast to Styleable, so every cell must implement it.
		Collection<Styleable> styleablesCollection = CollectionUtils.transformedCollection(this.getCells(), TRANSFORMER);
		Styleable[] styleablesArray = styleablesCollection.toArray(new Styleable[styleablesCollection.size()]);

		ExcelRowStyle rowStyle = new ExcelRowStyle(sheet, styleablesArray, fromRowIndex, toRowIndex);

		return rowStyle;
	}

}
