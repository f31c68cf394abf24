/*
 * An import page limited to a rectangle, with checks for whether a position, row or column falls
 * inside it.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Area;

public interface ImportArea extends Area, ImportPage {

	public boolean isInside(int initialRowIndex, int initialColumnIndex);

	public boolean isRowIndexInside(int rowIndex);

	public boolean isColumnIndexInside(int columnIndex);

}
