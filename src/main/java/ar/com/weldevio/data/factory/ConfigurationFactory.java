/*
 * Supplies a Configuration; AnnotatedExporterData calls it once, in its constructor.
 */
package ar.com.weldevio.data.factory;

import ar.com.weldevio.data.configuration.Configuration;

public interface ConfigurationFactory {

	Configuration createConfiguration();

}
