/*
 * An item that holds an index, can compare it, and can say whether it is empty.
 */
package ar.com.weldevio.data.content.base;

public interface IndexableItem {
    
    int getIndex();
    
    boolean isAtIndex(int index);
    
    boolean isEmpty();

}
