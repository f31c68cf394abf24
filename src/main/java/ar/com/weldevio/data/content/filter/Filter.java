/*
 * Filtering contract with matching forms for collections and for arrays.
 */
package ar.com.weldevio.data.content.filter;

import java.util.Collection;

public interface Filter<T> {

    public Collection<T> filter(Collection<T> values);
    
    public T[] filter(T[] values);
}
