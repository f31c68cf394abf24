/*
 * Holds one line of delimited text as a list of cells, so the same object can be read as a row or
 * header and written as an export row or header. A text line is split by the given separator into
 * string-typed cells before the main constructor runs, and any cell array is copied into a mutable
 * list. Reads return null for a column that has no cell. Writes through createCellAt grow the list
 * so that list position always equals column index.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.RowStyle;
import ar.com.weldevio.data.content.export.ExportCell;
import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.util.CellType;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.TextCellType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextRow implements ImportRow, ExportRow, ImportHeader, ExportHeader {

	/**
	 * List position is the column index; getCellAt and createCellAt both depend on this.
	 */
	private List<Cell> cells;
	/**
	 * Stays -1 only until a constructor runs, since every constructor path sets the row index.
	 */
	private int index = -1;
	private boolean isHeader;

	public TextRow(String row, FieldSeparator separator, int rowIndex) {
		this(row, separator, rowIndex, Boolean.FALSE);
	}

	public TextRow(String row, FieldSeparator separator, int rowIndex, boolean isHeader) {
		// The split runs in a static helper because nothing can run before a this(...) call.
		this(buildCells(row, separator, rowIndex), separator, rowIndex, isHeader);
	}

	public TextRow(Cell[] cells, FieldSeparator separator, int rowIndex) {
		this(cells, separator, rowIndex, Boolean.FALSE);
	}

	public TextRow(Cell[] cells, FieldSeparator separator, int rowIndex, boolean isHeader) {
		this.setHeader(isHeader);
		this.setIndex(rowIndex);
		// A fresh ArrayList is needed because Arrays.asList is fixed-size, and createCellAt must
		// be able to add to it.
		this.setCells(new ArrayList<Cell>());
		this.getCells().addAll(Arrays.asList(cells));
		if (!isHeader) {
			this.notAsHeader();
		}
	}

	/**
	 * Each split value becomes a STRING cell numbered in split order; if split returns ["a","b"],
	 * the cells sit at columns 0 and 1 of rowIndex.
	 */
	private static Cell[] buildCells(String row, FieldSeparator separator, int rowIndex) {
		List<Cell> cells = new ArrayList<Cell>();
		String[] values = separator.split(row);
		int columnIndex = 0;
		for (String value : values) {
			cells.add(new TextCell(value, TextCellType.STRING, rowIndex, columnIndex));
			columnIndex++;
		}
		return cells.toArray(new Cell[cells.size()]);
	}

	protected boolean isHeader() {
		return isHeader;
	}

	protected void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	protected List<Cell> getCells() {
		return cells;
	}

	protected void setCells(List<Cell> cells) {
		this.cells = cells;
	}

	@Override
	public int getIndex() {
		return index;
	}

	protected void setIndex(int index) {
		this.index = index;
	}

	@Override
	public boolean isEmpty(int index) {
		// True both when no cell exists at that column and when the cell's value is null, as with
		// the padding cells that createCellAt adds.
		return this.getCellValueAt(index) == null;
	}

	@Override
	public int cells() {
		return this.getCells().size();
	}

	@Override
	public boolean isAtIndex(int index) {
		return this.getIndex() == index;
	}

	@Override
	public boolean isEmpty() {
		// Counts cells, not values, so a row made only of null-valued cells is not empty.
		return this.cells() == 0;
	}

	@Override
	public ExportCell createCellAt(int cellIndex) {
		return this.createCellAt(TextCellType.STRING, cellIndex);
	}

	@Override
	public ExportCell createCell() {
		// Appends after the last cell; with 3 cells the new one is at column 3.
		return this.createCellAt(this.cells());
	}

	@Override
	public ImportCell getCellAt(int cellIndex) {
		// A column past the row's last field, as in a shorter line, has no cell.
		return cellIndex >= 0 && this.cells() > cellIndex ? (ImportCell) this.getCells().get(cellIndex) : null;
	}

	@Override
	public ImportCell getCell() {
		// Last cell of the row; null on an empty row, where the index would be -1.
		return this.getCellAt(this.cells() - 1);
	}

	@Override
	public <T> T getCellValueAt(int cellIndex) {
		ImportCell importCell = this.getCellAt(cellIndex);
		// Unchecked cast: a wrong T shows up as a ClassCastException where the caller assigns the
		// value.
		return (T) ((importCell != null) ? importCell.get() : null);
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
	public ExportCell createCell(CellType cellType) {
		return this.createCellAt(cellType, this.cells());
	}

	@Override
	public ExportCell createCellAt(CellType cellType, int cellIndex) {
		// The new cell starts with "" while padding cells hold null, so isEmpty(int) is false for
		// the created cell and true for the gaps. With 1 cell, createCellAt(type, 3) adds null
		// cells at columns 1 and 2, then appends at column 3. With 2 cells, createCellAt(type, 0)
		// replaces column 0.
		TextCell textCell = new TextCell("", cellType, this.getIndex(), cellIndex);
		// The cell takes its column's place in the list, and columns skipped before it get empty
		// cells, so list position and column index stay the same.
		while (this.cells() < cellIndex) {
			this.getCells().add(new TextCell(null, TextCellType.STRING, this.getIndex(), this.cells()));
		}
		if (cellIndex < this.cells()) {
			this.getCells().set(cellIndex, textCell);
		} else {
			this.getCells().add(textCell);
		}
		return textCell;
	}

	@Override
	public RowStyle getStyle() {
		// Each call returns a new DummyStyle, so changes made to it are not kept on the row.
		return new DummyStyle();
	}

}
