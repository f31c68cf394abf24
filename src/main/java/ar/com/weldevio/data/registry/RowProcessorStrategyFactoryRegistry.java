package ar.com.weldevio.data.registry;

import ar.com.weldevio.data.factory.RowProcessorStrategyFactory;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Register of strategies. From the registered strategies, the users call
 * services must be created. This register is created with the strategies to apply.
 * Then, the internal factories create the data call services to apply the row
 * processor strategies.
 * 
 * Registro de las estrategias de manejo de servicios de llamadas del usuario.
 * Desde las estrategias registradas se debe crear los servicios de llamadas al
 * usuario. Este registro se crea con las estrategias a ser aplicadas. Luego las
 * fabricas aplican la creacion de los servicios de llamadas al usuario de
 * acuerdo a las estrategias definidas.
 * 
 * 
 */
public class RowProcessorStrategyFactoryRegistry {

	/** The processor strategies. */
	private Set<RowProcessorStrategyFactory> strategyFactories;

	/**
	 * Constructs the register of row processor strategy factories. This
	 * constructor performs setting the strategies to apply when the importer has
	 * began.
	 * 
	 * Construye el registro de las estrategias de manejo de llamadas de los
	 * usuarios. Este construtor realiza el almacenamiento de las estrategias a ser
	 * aplicadas para cuando el importador se inicie.
	 * 
	 * @param factories
	 *            Las estrategias de las fabricas del registro.
	 */
	public RowProcessorStrategyFactoryRegistry(RowProcessorStrategyFactory... factories) {
		// A null or empty factory array produces an empty, mutable set, so registerStrategyFactory
		// can always add.
		if (!Utils.isNullArray(factories)) {
			// The HashSet removes equal factories and does not keep the given order.
			setStrategyFactories(new HashSet<RowProcessorStrategyFactory>(Arrays.asList(factories)));
		} else {
			setStrategyFactories(new HashSet<RowProcessorStrategyFactory>());
		}
	}

	/**
	 * Retrieves the strategies to apply.
	 * 
	 * Retorna las estrategias a aplicar.
	 * 
	 * @return Las estrategias de los servicios de llamadas.
	 */
	public Set<RowProcessorStrategyFactory> getStrategyFactories() {
		// Returns the live set; callers that add to it change which factories later imports use.
		return strategyFactories;
	}

	/**
	 * Stores the strategies used for the row processor services.
	 * 
	 * Almacena las estrategias usadas por los servicios de llamadas a los
	 * procesadores de linea.
	 * 
	 * @param strategies
	 *            Las fabricas de estrategias del registro.
	 */
	protected void setStrategyFactories(Set<RowProcessorStrategyFactory> strategies) {
		this.strategyFactories = strategies;
	}

	/**
	 * Register a strategy for create the row processor services when importing
	 * start.
	 * 
	 * Agrega a la lista de estrategias de creación de servicios de procesamiento
	 * de filas.
	 * 
	 * @param definitionStrategy
	 *            La definicion de las estrategias de procesamiento de filas.
	 */
	public void registerStrategyFactory(RowProcessorStrategyFactory definitionStrategy) {
		// Adding a factory that is already present, by equals, has no effect.
		getStrategyFactories().add(definitionStrategy);
	}

	/**
	 * Remove a strategy from create the row processor services.
	 * 
	 * Remueve de la lista de estrategias de creación de servicios de procesamiento
	 * de filas.
	 * 
	 * @param definitionStrategy
	 *            La estrategia que se quita de la lista.
	 */
	public void removeStrategyFactory(RowProcessorStrategyFactory definitionStrategy) {
		getStrategyFactories().remove(definitionStrategy);
	}
	
	/**
	 * <p>
	 * Create a collection of call strategies for the import.
	 * </p>
	 * 
	 * <p>
	 * Crea una coleccion de estrategias de llamadas para la importacion.
	 * </p>
	 * 
	 * @param matcheableRegistry
	 *            Objeto con el registro del las estrategias de comparacion de
	 *            parametros.
	 * @param importBean
	 *            Servicios de callback de la importacion.
	 * @return La colección de estrategias de acceso a las llamadas para el
	 *         manejo de la importación de los datos.
	 */
	public Collection<ImportRowProcessorStrategy> createRowProcessorStrategies(ParameterMatcheableRegistry matcheableRegistry, Object importBean) {
		// Every factory that accepts the bean adds its strategies to this shared list, so one bean
		// can produce strategies from several factories.
		Collection<ImportRowProcessorStrategy> strategies = new ArrayList<ImportRowProcessorStrategy>();
		// Factories are visited in HashSet order, so the order of strategies across factories is
		// not defined.
		for (RowProcessorStrategyFactory strategyFactory : getStrategyFactories()) {
			// Factories that decline the bean are skipped; if none accept it, the returned
			// collection is empty, not null.
			if (strategyFactory.canCreateRowProcessorStrategies(importBean)) {
				strategyFactory.createRowProcessorStrategies(importBean, matcheableRegistry, strategies);
			}
		}
		return strategies;
	}
}
