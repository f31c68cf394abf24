/*
 * An empty marker type; it declares no members.
 */
package ar.com.weldevio.data.content.filter;

public interface Filtrable {

}
