/*
 * A header row that is also writable like any export row.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.Header;

public interface ExportHeader extends Header, ExportRow {

}
