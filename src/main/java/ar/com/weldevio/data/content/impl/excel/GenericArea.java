/*
 * Describes a rectangle of a page by inclusive first and last row and column indexes. Size and
 * containment are answered from those four numbers alone. The corner cells are looked up through
 * the page's row list, so they depend on the rows a subclass has loaded. An area has a header
 * unless told otherwise.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.impl.GenericPage;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportRow;

public abstract class GenericArea extends GenericPage implements ImportArea {

	private int fromColumnIndex;
	private int toColumnIndex;
	private int fromRowIndex;
	private int toRowIndex;

	/**
	 * Arguments are columns first, then rows: from column, to column, from row, to row.
	 */
	public GenericArea(int fromColumnIndex, int toColumnIndex, int fromRowIndex, int toRowIndex) {
		this(fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex, Boolean.TRUE);
	}

	public GenericArea(int fromColumnIndex, int toColumnIndex, int fromRowIndex, int toRowIndex, boolean hasHeader) {
		super(hasHeader);
		this.setFromColumnIndex(fromColumnIndex);
		this.setFromRowIndex(fromRowIndex);
		this.setToColumnIndex(toColumnIndex);
		this.setToRowIndex(toRowIndex);
	}

	public GenericArea(Cell fromCell, Cell toCell) {
		// Corners come from the two cells' own positions, with fromCell as top-left and toCell as
		// bottom-right. The header flag defaults to true.
		this(fromCell.getColumnIndex(), toCell.getColumnIndex(), fromCell.getIndex(), toCell.getIndex());
	}

	public GenericArea(Cell fromCell, Cell toCell, boolean hasHeader) {
		this(fromCell.getColumnIndex(), toCell.getColumnIndex(), fromCell.getIndex(), toCell.getIndex(), hasHeader);
	}

	protected int getFromColumnIndex() {
		return fromColumnIndex;
	}

	protected void setFromColumnIndex(int fromColumnIndex) {
		this.fromColumnIndex = fromColumnIndex;
	}

	protected int getToColumnIndex() {
		return toColumnIndex;
	}

	protected void setToColumnIndex(int toColumnIndex) {
		this.toColumnIndex = toColumnIndex;
	}

	protected int getFromRowIndex() {
		return fromRowIndex;
	}

	protected void setFromRowIndex(int fromRowIndex) {
		this.fromRowIndex = fromRowIndex;
	}

	protected int getToRowIndex() {
		return toRowIndex;
	}

	protected void setToRowIndex(int toRowIndex) {
		this.toRowIndex = toRowIndex;
	}

	@Override
	public Cell getCellFrom() {
		// The row is looked up by the absolute from-row index, not by a position counted inside
		// the area.
		ImportRow row = super.getRowAt(getFromRowIndex());
		return row.getCellAt(getFromColumnIndex());
	}

	@Override
	public Cell getCellTo() {
		ImportRow row = super.getRowAt(this.getToRowIndex());
		return row.getCellAt(getToColumnIndex());
	}

	@Override
	public int rows() {
		// Both ends are inclusive, so rows 2 to 5 give 4. A reversed range gives zero or less
		// rather than an error.
		return this.getToRowIndex() - this.getFromRowIndex() + 1;
	}

	@Override
	public int columns() {
		return this.getToColumnIndex() - this.getFromColumnIndex() + 1;
	}

	@Override
	public int area() {
		// For example, 3 rows by 4 columns gives 12 cells.
		return (this.rows() * this.columns());
	}

	@Override
	public boolean isInside(int rowIndex, int columnIndex) {
		return this.isRowIndexInside(rowIndex) && this.isColumnIndexInside(columnIndex);
	}

	@Override
	public boolean isRowIndexInside(int rowIndex) {
		// Inclusive on both sides, so the first and last rows count as inside.
		return this.getFromRowIndex() <= rowIndex && rowIndex <= this.getToRowIndex();
	}

	@Override
	public boolean isColumnIndexInside(int columnIndex) {
		return this.getFromColumnIndex() <= columnIndex && columnIndex <= this.getToColumnIndex();
	}
}
