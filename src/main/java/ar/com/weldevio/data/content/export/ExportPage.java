/*
 * A writable page that creates rows at the end or at a given index, and a header row.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.Header;
import ar.com.weldevio.data.content.base.Page;

public interface ExportPage extends Page {

    ExportRow createRow();
    
    Header createHeader();
    
    ExportRow createRowAt(int rowIndex);
    
}
