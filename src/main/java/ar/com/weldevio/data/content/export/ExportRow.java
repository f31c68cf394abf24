/*
 * A writable, styleable row that creates cells at the end or at an index, optionally with an
 * explicit cell type. Its getStyle narrows the Styleable return to RowStyle, which adds
 * autofilter.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.base.RowStyle;
import ar.com.weldevio.data.content.base.Styleable;
import ar.com.weldevio.data.util.CellType;

public interface ExportRow extends Row, Styleable {
    
    ExportCell createCellAt(int index);
    
    ExportCell createCell();
    
    ExportCell createCell(CellType cellType);
    
    ExportCell createCellAt(CellType cellType, int index);
    
    RowStyle getStyle();
}
