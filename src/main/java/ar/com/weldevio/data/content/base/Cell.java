/*
 * A named, indexed cell that also reports its type and column index, and default date and decimal
 * format patterns.
 */
package ar.com.weldevio.data.content.base;

import ar.com.weldevio.data.util.CellType;

public interface Cell extends IndexableItem, NameableItem {

    public final static String DEFAULT_DATE_FORMAT = "dd/MM/yyyy";
    public final static String DEFAULT_DECIMAL_FORMAT = "00000.#";
    
    CellType getCellType();

    int getColumnIndex();
    
}
