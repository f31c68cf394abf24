package ar.com.weldevio.data.register;

import ar.com.weldevio.data.registry.RowProcessorStrategyFactoryRegistry;

/**
 * This interface register allow create a collection of strategies for import
 * into the importer register. For this, the implementor must create instances
 * of {@link ar.com.weldevio.data.factory.RowProcessorStrategyFactory
 * RowProcessorStrategyFactory} and register with it into the users callback
 * component.
 * 
 * Esta interfaz de registro permite crear una coleccion de estrategias para la
 * importacion y registro hacia el registro. Para ello, el usuario debe crear
 * una instancia de {@link ar.com.weldevio.data.factory.RowProcessorStrategyFactory
 * RowProcessorStrategyFactory} para cada callback service.
 * 
 * 
 */
public interface RowProcessorStrategyFactoryRegister {

	/**
	 * Perform the registration of different
	 * {@link ar.com.weldevio.data.factory.RowProcessorStrategyFactory
	 * RowProcessorStrategyFactory} that create the strategies that manage the
	 * row for work in import or export. These strategies must cast the user's
	 * callback services into an
	 * {@link ar.com.weldevio.data.strategy.ImportRowProcessorStrategy
	 * ImportRowProcessorStrategy} for data import strategies or into
	 * {@link ar.com.weldevio.data.strategy.ExportRowProcessorStrategy ExportRowProcessorStrategy}
	 * for export data strategies.
	 * 
	 * Realiza el registro de {@link ar.com.weldevio.data.factory.RowProcessorStrategyFactory
	 * RowProcessorStrategyFactory} que cree las estrategias que manejan las filas
	 * para el tratamiento de importación/exportación. Estas estrategias deben
	 * castear el contrato del servicio de callback del usaurio en un
	 * {@link ar.com.weldevio.data.strategy.ImportRowProcessorStrategy
	 * ImportRowProcessorStrategy} para estrategias de importacion o en
	 * {@link ar.com.weldevio.data.strategy.ExportRowProcessorStrategy ExportRowProcessorStrategy}
	 * para estrategias de exportacion de datos.
	 * 
	 * @param strategyFactoryRegistry
	 *            el registro de estrategias que se encargan de crear las
	 *            estrategias.
	 * 
	 */
	void registerRowProcessorStrategyFactory(RowProcessorStrategyFactoryRegistry strategyFactoryRegistry);
}
