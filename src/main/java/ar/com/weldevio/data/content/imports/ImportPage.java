/*
 * A readable page that gives rows by index, its header, columns by index, and rectangular areas
 * bounded by start and end indexes or by two cells.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Page;

public interface ImportPage extends Page {

	public abstract ImportRow getRow();

	public abstract ImportHeader getHeader();

	public abstract ImportRow getRowAt(int rowIndex);

	public abstract ImportColumn getColumnAt(int columnIndex);

	public abstract ImportArea getArea(int startRowIndex, int startColumnIndex, int endRowIndex, int endColumnIndex);

	public abstract ImportArea getArea(Cell start, Cell end);

}
