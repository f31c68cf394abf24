package ar.com.weldevio.data.register.impl;

import ar.com.weldevio.data.factory.impl.AnnotatedExportBeanRowProcessorStrategyFactory;
import ar.com.weldevio.data.register.RowProcessorStrategyFactoryRegister;
import ar.com.weldevio.data.registry.RowProcessorStrategyFactoryRegistry;

/**
 * Contains the implementations of call services strategy for export. Allow the
 * export of objects annotated as exportable beans.
 * 
 * Contiene la implementacion de las estrategias de llamadas a servicios de
 * exportación. Permite exportar objetos etiquetados como beans exportables.
 * 
 * 
 */

public class DefaultExportRowProcessorStrategyFactoryRegister implements RowProcessorStrategyFactoryRegister {

	/**
	 * Registers only the factory for annotated export beans; the registry holds factories in a
	 * set, so registering an equal factory again leaves a single entry.
	 */
	@Override
	public void registerRowProcessorStrategyFactory(RowProcessorStrategyFactoryRegistry strategyFactoryRegistry) {
		// A new factory instance is created on each call, so repeated registrations stay distinct
		// unless the factory class defines equality.
		strategyFactoryRegistry.registerStrategyFactory(new AnnotatedExportBeanRowProcessorStrategyFactory());
	}
}
