/*
 * Reads and writes a value through an owner object, tagged by an integer type code.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.content.imports.ImportCell;

public interface CellType {

	int getType();

	<T> void setValue(Object owner, T value);

	<T> T getValue(Object owner, ImportCell importCell);
}
