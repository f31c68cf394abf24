/*
 * A located bean runs on a variable-length argument array and returns an array of the same element
 * type.
 */
package ar.com.weldevio.data.locator;

public interface Locatable {

	public <T> T[] execute(T... parameters);
	
}
