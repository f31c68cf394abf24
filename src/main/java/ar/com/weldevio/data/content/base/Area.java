/*
 * A page region bounded by a from-cell and a to-cell, with its own header switching.
 */
package ar.com.weldevio.data.content.base;

public interface Area extends Page {

    void useHeader();

    void notUseHeader();
    
    Cell getCellFrom();
    
    Cell getCellTo();
    
    int columns();
    
    int area();
    
}
