/*
 * Callback mapping a source value to a result whose type the caller picks.
 */
package ar.com.weldevio.data.util;

public interface ActionResult {

	<T, H> H ejecutarAccion(T source);
}
