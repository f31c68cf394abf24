/*
 * Chains Filter instances kept in a list in the order they were added. Filtering runs the input
 * through each filter in turn, feeding one filter's output into the next. addFilter and
 * removeFilter return this, so calls chain.
 */
package ar.com.weldevio.data.content.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemsFilter<T> {
    
    private List<Filter<T>> filters;

    public ItemsFilter() {
        setFilters(new ArrayList<Filter<T>>());
    }
    
    protected List<Filter<T>> getFilters() {
        return filters;
    }

    protected void setFilters(List<Filter<T>> filters) {
        this.filters = filters;
    }
    
    public ItemsFilter<T> addFilter(Filter<T> filter) {
        getFilters().add(filter);
        return this;
    }
    
    public ItemsFilter<T> removeFilter(Filter<T> filter) {
        // List.remove uses equals and drops only the first matching filter; an absent filter
        // changes nothing.
        getFilters().remove(filter);
        return this;
    }

    /**
     * With no filters the same input object comes back unchanged; otherwise the result is whatever
     * the last filter returned.
     */
    public Collection<T> filter(Collection<T> values) {
        for (Filter<T> filter : getFilters()) {
            values = filter.filter(values);
        }
        return values;
    }
    
    public T[] filter(T[] values) {
        for (Filter<T> filter : getFilters()) {
            values = filter.filter(values);
        }
        return values;
    }

}
