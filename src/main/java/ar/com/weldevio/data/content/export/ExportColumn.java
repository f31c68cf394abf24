/*
 * A column onto which new cells can be added, at the end or at an index.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.Column;

public interface ExportColumn extends Column {
    
    ExportCell createCellAt(int index);
    
    ExportCell createCell();
    
}
