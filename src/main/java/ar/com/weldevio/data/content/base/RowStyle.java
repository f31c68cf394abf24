/*
 * A style for whole rows that can also set an autofilter column range.
 */
package ar.com.weldevio.data.content.base;

public interface RowStyle extends Style {

    RowStyle autofilter(short firstColumn, short lastColumn);
}
