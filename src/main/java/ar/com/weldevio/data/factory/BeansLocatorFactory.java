/*
 * Interface whose single method produces a BeansLocator for callers.
 */
package ar.com.weldevio.data.factory;

import ar.com.weldevio.data.locator.BeansLocator;

public interface BeansLocatorFactory {

	BeansLocator createBeansLocator();

}
