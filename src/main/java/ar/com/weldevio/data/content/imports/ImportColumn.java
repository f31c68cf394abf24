/*
 * A column view for reading, giving each row's cell or typed value by row index.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Column;

public interface ImportColumn extends Column {

	public abstract ImportCell getCellAt(int rowIndex);

	public abstract <T> T getCellValueAt(int rowIndex);

}
