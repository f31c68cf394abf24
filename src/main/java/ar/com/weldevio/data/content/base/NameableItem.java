/*
 * An item with a name that can be matched against a given name.
 */
package ar.com.weldevio.data.content.base;

public interface NameableItem {

    String getName();
    
    boolean hasName(String name);
    
}
