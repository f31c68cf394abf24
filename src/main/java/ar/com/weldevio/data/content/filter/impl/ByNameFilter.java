/*
 * Keeps only the items whose hasName accepts the name given at construction. Whether case matters
 * depends on each item's hasName; GenericPage and ExcelCell ignore case.
 */
package ar.com.weldevio.data.content.filter.impl;

import ar.com.weldevio.data.content.base.NameableItem;
import ar.com.weldevio.data.content.filter.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ByNameFilter implements Filter<NameableItem> {

    private String name;

    public ByNameFilter(String name) {
        this.name = name;
    }

    @Override
    public Collection<NameableItem> filter(Collection<NameableItem> values) {
        List<NameableItem> nameables = new ArrayList<NameableItem>();
        // Matches keep input order; a null element throws NullPointerException here.
        for (NameableItem nameableItem : values) {
            if(nameableItem.hasName(this.name)) {
                nameables.add(nameableItem);
            }
        }
        return nameables;
    }

	@Override
	public NameableItem[] filter(NameableItem[] filtrables) {
		// Wraps the array as a list, filters it, then copies the matches into a new array sized to
		// fit.
		Collection<NameableItem> nameables = filter(Arrays.asList(filtrables));
		return nameables.toArray(new NameableItem[nameables.size()]);
	}

    
    

}
