/*
 * A file of pages, counted and looked up by number or by name.
 */
package ar.com.weldevio.data.content.base;

public interface File {
    
    int pages();
    
    boolean hasPage(int number);

    boolean hasPage(String name);
    
}
