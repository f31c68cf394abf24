package ar.com.weldevio.data.importer;

import ar.com.weldevio.data.exception.ImportStrategyNotFoundException;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.factory.StrategiesRowFactory;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Clase manejadora en forma generica de procesadores de filas para exportadores o importadores
 * de datos en formatos variados. Agrupa las estrategias y las registra en un diccionario de datos
 * con su nombre de estrategia correspondiente.
 */
public abstract class DataManager {

	private static Logger LOGGER = Logger.getLogger(DataManager.class);

	/**
	 * Diccionario de estrategias de procesamiento de filas.
	 */
	private Map<String, RowProcessorStrategy> rowStrategies;

	/**
	 * Crea instancia del manejador de estrategias de filas con el factory de
	 * estrategias. Ademas se agregan las estrategias seleccionadas por medio de la instancia del
	 * factory.
	 * @param estrategiasFactory Factory para la creacion de estrategias de procesamiento de filas.
	 */
	public <T extends RowProcessorStrategy> DataManager(StrategiesRowFactory<T> estrategiasFactory) {
		// The map must exist before registration, so the no-argument constructor runs first.
		this();
		registrarEstrategias(estrategiasFactory);
	}

	/**
	 * Crea instancia del manejador de estrategias de filas con el diccionario
	 * de estrategias vacio.
	 */
	public DataManager() {
		// Keys are strategy names; HashMap accepts one null key, so a strategy with a null name
		// can be registered once.
		rowStrategies = new HashMap<String, RowProcessorStrategy>();

	}

	/**
	 * Obtiene el diccionario base de estrategias de procesamiento de filas.
	 * @return Diccionario con estrategias de procesamiento de filas.
	 */
	protected Map<String, RowProcessorStrategy> getEstrategias() {
		return rowStrategies;
	}

	/**
	 * Registra todas las estrategias de procesamiento tipadas T desde un factory determinado.
	 * @param estrategiasFactory Factory para especificar las estrategias.
	 */
	public <T extends RowProcessorStrategy> void registrarEstrategias(StrategiesRowFactory<T> estrategiasFactory) {
		// A null factory is silently skipped; a null collection from crearEstrategias throws
		// NullPointerException.
		if (estrategiasFactory != null) {
			Collection<T> estrategias = estrategiasFactory.crearEstrategias();
			for (T rowProcessorStrategy : estrategias) {
				LOGGER.info("Registering strategy name [" + rowProcessorStrategy.getName() + "] for [" + rowProcessorStrategy + "].");
				registrarEstrategia(rowProcessorStrategy);
			}
		}
	}

	/**
	 * Registra una estrategia de procesamiento de filas sobre el diccionario base a travez
	 * de su nombre de estrategia.
	 * @param estrategiaFila Instancia de estrategia para procesamiento de filas.
	 */
	public <T extends RowProcessorStrategy> void registrarEstrategia(T estrategiaFila) {
		String nombreEstrategia = estrategiaFila.getName();
		boolean contieneEstrategia = contieneEstrategia(nombreEstrategia);
		if (contieneEstrategia) {
			// Names must be unique; a duplicate is rejected instead of replacing the earlier
			// strategy. Strategies registered before the duplicate stay in the map.
			throw new ImporterDataException("Ya existe una estrategia de archivo con ese nombre [" + nombreEstrategia + "].");
		}
		getEstrategias().put(nombreEstrategia, estrategiaFila);
	}

	/**
	 * Obtiene la estrategia de procesamiento de filas seleccionada.
	 * @param nombre Nombre de estrategia a filtrar.
	 * @return Estrategia de procesamiento de filas seleccionada.
	 * @throws ImportStrategyNotFoundException Errores por estrategia de procesamiento no
	 * encontrada.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends RowProcessorStrategy> T getEstrategia(String nombre) {
		// Unchecked cast: a wrong T fails at the caller's assignment, not here.
		T estrategiaProcesadorFila = (T) getEstrategias().get(nombre);
		if (estrategiaProcesadorFila == null) {
			// A missing name, including null when no strategy has a null name, throws instead of
			// returning null.
			throw new ImportStrategyNotFoundException("Nombre de estrategia no encontrada [" + nombre + "].");
		}
		return estrategiaProcesadorFila;
	}

	/**
	 * Verifica que exista la estrategia definida por parametro.
	 * @param nombre Nombre de estrategia a verificar.
	 * @return true si existe la estrategia por nombre;false en caso opuesto.
	 */
	public boolean contieneEstrategia(String nombre) {
		return getEstrategias().containsKey(nombre);
	}

	/**
	 * Retornar la cantidad de estrategias registradas.
	 * @return Cantidad de estrategias.
	 */
	public int getCantidadEstrategias() {
		return getEstrategias().size();
	}

	/**
	 * Obtiene las estrategias en forma de array para manipular la referencia de las mismas.
	 * @return Estrategias en forma de array.
	 */
	protected RowProcessorStrategy[] getRowProcessorStrategiesArray() {
		int length = getCantidadEstrategias();
		// The array is in HashMap order; subclasses override this to return a typed array.
		RowProcessorStrategy[] strategies = getEstrategias().values().toArray(new RowProcessorStrategy[length]);

		LOGGER.debug("Sorted: " + Arrays.toString(strategies));

		return strategies;
	}

}
