package ar.com.weldevio.data.util;

/**
 * Ordering contract for strategies; the constants bound the intended range of orders.
 */
public interface Sortable {

	public static final int LOW_ORDER = 0;
	public static final int HIGH_ORDER = 9999999;

	/**
	 * Obtener el orden en el que se ejecutaran las estrategias
	 */
	int getOrder();
}
