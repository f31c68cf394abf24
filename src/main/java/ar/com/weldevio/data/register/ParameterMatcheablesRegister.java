package ar.com.weldevio.data.register;

import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;

/**
 * Defines the Parameter Matcheables for importing. This allow to register
 * implementations of
 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}.
 * 
 * Registra el conjunto de sobrecargas de la interfaz ParameterMatcheables.
 * 
 * 
 */
public interface ParameterMatcheablesRegister {

	/**
	 * Perform the register of the set of
	 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}.
	 * 
	 * Realiza el registro del conjunto de
	 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}.
	 * 
	 * @param parameterMatcheableRegistry
	 *            el registro de la implementacion por defecto de la aplicacion.
	 */
	void registerParameters(ParameterMatcheableRegistry parameterMatcheableRegistry);
}
