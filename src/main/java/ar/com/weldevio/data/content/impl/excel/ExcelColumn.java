/*
 * Holds one column's cells in the column's own list, and reads the first cell as the column's name
 * when the column has a header. The constructors that take no flag set the header on. Row indexes
 * go straight into that list. Values come back as whatever type the caller assigns them to.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.content.imports.ImportColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ExcelColumn implements ImportColumn {

	private List<Cell> cells;
	private boolean hasHeader;

	public ExcelColumn(Cell... cells) {
		this(Boolean.TRUE, cells);
	}

	public ExcelColumn(boolean hasHeader, Cell... cells) {
		this(Arrays.asList(cells), hasHeader);
	}

	public ExcelColumn(Collection<Cell> cells) {
		this(cells, Boolean.TRUE);
	}

	/**
	 * Every other constructor ends here. The cells are copied into a new ArrayList, so later
	 * changes to the passed collection do not reach this column.
	 */
	public ExcelColumn(Collection<Cell> cells, boolean hasHeader) {
		super();
		this.setHasHeader(hasHeader);
		this.setCells(new ArrayList<Cell>());
		this.getCells().addAll(cells);
	}

	protected List<Cell> getCells() {
		return cells;
	}

	protected void setCells(List<Cell> cells) {
		this.cells = cells;
	}

	protected boolean isHasHeader() {
		return hasHeader;
	}

	protected void setHasHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	@Override
	public int rows() {
		// The header cell counts as a row, so a header plus three data cells gives 4.
		return this.getCells().size();
	}

	@Override
	public String getName() {
		// Without a header there is no name, and hasName is false for such columns.
		if (this.isHasHeader()) {
			ImportCell importCell = getCellAt(0);
			return importCell.getString();
		}
		return null;
	}

	@Override
	public boolean hasName(String name) {
		// Case is ignored, so a header reading "Name" matches "NAME". A column without a header
		// matches nothing.
		return this.getName() != null && this.getName().equalsIgnoreCase(name);
	}

	@Override
	public ImportCell getCellAt(int rowIndex) {
		// Only the upper bound is checked: an index equal to or past the size gives null.
		if (this.rows() > rowIndex) {
			return (ImportCell) this.getCells().get(rowIndex);
		}
		return null;
	}

	@Override
	public <T> T getCellValueAt(int rowIndex) {
		ImportCell importCell = getCellAt(rowIndex);
		if (importCell != null) {
			// The cast is unchecked, so a wrong target type fails where the caller assigns the
			// result.
			return (T) importCell.get();
		}
		return null;
	}

}
