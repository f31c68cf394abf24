/*
 * Anything that hands out a Style for changing its look.
 */
package ar.com.weldevio.data.content.base;

public interface Styleable {

    Style getStyle();
    
}
