/*
 * An indexed row that counts its cells and checks any one for emptiness.
 */
package ar.com.weldevio.data.content.base;

public interface Row extends IndexableItem {

    boolean isEmpty(int cellIndex);
    
    int cells();
    
}
