/*
 * Keeps only the items whose isAtIndex accepts the index given at construction. The collection
 * form copies matches into a new list in input order. The array form wraps the array as a list,
 * runs the collection form and copies the result into a new array.
 */
package ar.com.weldevio.data.content.filter.impl;

import ar.com.weldevio.data.content.base.IndexableItem;
import ar.com.weldevio.data.content.filter.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ByIndexFilter implements Filter<IndexableItem> {

    private int index;

    public ByIndexFilter(int index) {
        this.index = index;
    }

    @Override
    public Collection<IndexableItem> filter(
            Collection<IndexableItem> values) {
        List<IndexableItem> indexables = new ArrayList<IndexableItem>();
        // A null element throws NullPointerException when isAtIndex is called on it.
        for (IndexableItem indexableItem : values) {
            if(indexableItem.isAtIndex(this.index)) {
                indexables.add(indexableItem);
            }
        }
        return indexables;
    }

    @Override
    public IndexableItem[] filter(IndexableItem[] values) {
        // The list view is only read, so the input array is not changed.
        Collection<IndexableItem> indexables = Arrays.asList(values);
        indexables = filter(indexables);
        return indexables.toArray(new IndexableItem[indexables.size()]);
    }

    
    
}
