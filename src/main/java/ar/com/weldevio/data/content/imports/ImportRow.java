/*
 * A readable row: cells and their values by column index, a cell accessor that takes no index, and
 * calls that mark or unmark it as a header.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Row;

public interface ImportRow extends Row {

	public abstract ImportCell getCellAt(int cellIndex);

	public abstract ImportCell getCell();

	public abstract <T> T getCellValueAt(int cellIndex);

	public abstract void asHeader();

	public abstract void notAsHeader();

}
