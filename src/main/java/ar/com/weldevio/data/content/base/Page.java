/*
 * An indexed, named page of rows, with a page number and a header row that can be switched on or
 * off.
 */
package ar.com.weldevio.data.content.base;

public interface Page extends IndexableItem, NameableItem {

    int rows();
    
    boolean hasHeader();
    
    String getName();
    
    void useHeader();

    void notUseHeader();
    
    int getNumber();

    boolean isNumber(int pageNumber);
    
}
