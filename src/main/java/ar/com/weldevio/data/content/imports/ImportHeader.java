/*
 * Marks a readable row as a header and adds nothing beyond Header and ImportRow.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Header;

public interface ImportHeader extends Header, ImportRow {

}
