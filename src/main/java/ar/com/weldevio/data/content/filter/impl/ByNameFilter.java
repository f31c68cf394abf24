package ar.com.weldevio.data.content.filter.impl;

import ar.com.weldevio.data.content.base.NameableItem;
import ar.com.weldevio.data.content.filter.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps items whose hasName matches the name given at construction.
 */
public class ByNameFilter implements Filter<NameableItem> {

    private String name;

    public ByNameFilter(String name) {
        this.name = name;
    }

    @Override
    public Collection<NameableItem> filter(Collection<NameableItem> values) {
    	// TODO: implement filter operation.
    	return null;
    }

	@Override
	public NameableItem[] filter(NameableItem[] filtrables) {
		// Order is kept; a null element throws NullPointerException.
		List<NameableItem> indexables = new ArrayList<NameableItem>();
        for (NameableItem indexableItem : filtrables) {
            if(indexableItem.hasName(this.name)) {
                indexables.add(indexableItem);
            }
        }
        return indexables.toArray(new NameableItem[indexables.size()]);
	}

    
    

}
