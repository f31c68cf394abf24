/*
 * Sorts Sortables by descending order, so order 10 precedes 5; equal orders compare as 0.
 */
package ar.com.weldevio.data.util;

import java.util.Comparator;

public class SortableComparator implements Comparator<Sortable> {

	// high-priority first
	@Override
	public int compare(Sortable s0, Sortable s1) {
		Integer s0Order = s0.getOrder();
		Integer s1Order = s1.getOrder();

		return (s0Order.compareTo(s1Order) * -1);
	}

}
