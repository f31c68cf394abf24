/*
 * A named column of cells that can report how many rows it holds.
 */
package ar.com.weldevio.data.content.base;

public interface Column extends NameableItem {
    
    int rows();

}
