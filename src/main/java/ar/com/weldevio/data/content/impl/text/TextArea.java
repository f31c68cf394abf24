/*
 * An import area over the rows of a text page, bounded by row and column indexes kept in
 * GenericArea. It holds every row of the page and shifts caller indexes by the area's start. Each
 * row it hands out is an InternalRow, a copy of the stored row that shifts and bounds cell indexes
 * the same way. getArea builds narrower areas from the same full row array.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.impl.excel.GenericArea;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.content.imports.ImportColumn;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.util.FieldSeparator;

import java.util.Arrays;

public class TextArea extends GenericArea implements ImportArea {

	private String name;
	private FieldSeparator separator;
	private Integer pageNumber;

	public TextArea(int fromColumnIndex, int toColumnIndex, 
			int fromRowIndex, int toRowIndex, 
			boolean hasHeader, String name, Row[] rows, FieldSeparator separator, Integer pageNumber) 
	{
		super(fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex, hasHeader);
		setName(name);
		setPageNumber(pageNumber);
		setSeparator(separator);
		// The rows are stored whole, not cut to the bounds; getRowAt relies on this because it
		// indexes with absolute positions.
		getRows().addAll(Arrays.asList(rows));
	}

	public TextArea(Cell fromCell, Cell toCell, String name, Row[] rows, FieldSeparator separator, Integer pageNumber) {
		// The cells give the bounds: getIndex is taken as the row and getColumnIndex as the
		// column, and the area is always marked as having a header.
		this(fromCell.getColumnIndex(), toCell.getColumnIndex(), fromCell.getIndex(), toCell.getIndex(), Boolean.TRUE, name, rows, separator, pageNumber);
	}

	protected FieldSeparator getSeparator() {
		return separator;
	}

	protected void setSeparator(FieldSeparator separator) {
		this.separator = separator;
	}

	protected Integer getPageNumber() {
		return pageNumber;
	}

	protected void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	protected void setName(String name) {
		this.name = name;
	}


	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getIndex() {
		// Page numbers are 1-based, so page 1 gives index 0.
		return getPageNumber() - 1;
	}

	@Override
	public boolean isEmpty() {
		return rows() == 0;
	}

	@Override
	public ImportColumn getColumnAt(int columnIndex) {
		return null;
	}

	@Override
	public ImportRow getRowAt(int rowIndex) {
		// Example: with fromRowIndex 2, rowIndex 0 reads list position 2; positions outside the
		// area give null.
		int indice = rowIndex + getFromRowIndex();
		if (isRowIndexInside(indice)) {
			TextRow fila = (TextRow) getRows().get(indice);
			// The row keeps its original index and takes the area's column bounds.
			return new InternalRow(fila, getSeparator(), fila.getIndex(), getFromColumnIndex(), getToColumnIndex());
		}
		return null;
	}

	@Override
	public ImportArea getArea(int fromRowIndex, int fromColumnIndex, int toRowIndex, int toColumnIndex) {
		boolean hasHeader = isHasHeader();
		String name = getName();
		FieldSeparator separator = getSeparator();
		int pageNumber = getNumber();
		// The new area gets every row again, not only the rows in this area, and its indexes are
		// absolute, not relative to this area.
		Row[] rows = getRows().toArray(new Row[rows()]);
		return new TextArea(fromColumnIndex, toColumnIndex,
				fromRowIndex, toRowIndex,
				hasHeader, name, rows, separator, pageNumber);
	}

	@Override
	public ExportRow createRowAt(int rowIndex) {
		Row rowFile = new TextRow(new Cell[0], getSeparator(), rowIndex);
		addRowAt(rowIndex, rowFile);
		return (ExportRow)rowFile;
	}

	protected class InternalRow extends TextRow {

		private int fromColumnIndex;
		private int toColumnIndex;

		public InternalRow(TextRow fila, FieldSeparator separator, 
				int indice, int fromColumnIndex, int toColumnIndex) {
			super(fila.getCells().toArray(new Cell[fila.cells()]), separator, indice);
			this.fromColumnIndex = fromColumnIndex;
			this.toColumnIndex = toColumnIndex;
		}

		@Override
		public ImportCell getCellAt(int cellIndex) {
			// Example: with columns 1 to 3, cellIndex 0 reads cell 1, and cellIndex 3 reaches
			// position 4 and gives null.
			int indice = cellIndex + fromColumnIndex;
			if (indice <= toColumnIndex) {
				ImportCell celda = (ImportCell) getCells().get(indice);
				// A fresh TextCell is returned, so setting its value leaves the row's own cell
				// unchanged.
				return new TextCell(celda.get(), celda.getCellType(), celda.getIndex(), celda.getColumnIndex());
			}
			return null;
		}

		@Override
		public <T> T getCellValueAt(int cellIndex) {
			ImportCell celda = getCellAt(cellIndex);
			// The cast is unchecked; a wrong T fails only where the caller uses the value.
			return celda != null ? (T)celda.get() : null;
		}

	}

}
