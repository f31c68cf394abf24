package ar.com.weldevio.data.register;

import ar.com.weldevio.data.autowire.AutowirerMode;
import ar.com.weldevio.data.factory.BeansLocatorFactory;

/**
 * Defines beans that the importer must respect for work correctly.
 * 
 * Define el register de los beans para la configuración del importador.
 * 
 * 
 */
public interface ConfigurationBeansRegister extends FileTypesSupportableRegister, ParameterMatcheablesRegister, RowProcessorStrategyFactoryRegister, BeansLocatorFactory, AutowirerMode {

}
