/*
 * Contract for finding Locatable beans by name or by class, and for asking beforehand whether
 * either lookup can succeed.
 */
package ar.com.weldevio.data.locator;

public interface BeansLocator {

	public Locatable locateBean(String name);
	
	public Locatable locateBean(Class<?> beanClass);
	
	public boolean canLocateBean(String name);
	
	public boolean canLocateBean(Class<?> beanClass);
	
}
