/*
 * Single-method callback handed a result object; Configuration holds one instance of it.
 */
package ar.com.weldevio.data.autowire;

public interface AutowirerMode {

	public abstract void autowire(Object resultado);

}
