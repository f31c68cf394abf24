/*
 * A row used as a header; header rows sit at index zero.
 */
package ar.com.weldevio.data.content.base;

public interface Header extends Row {
    
    public int HEADER_INDEX = 0;

}
