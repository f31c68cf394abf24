package ar.com.weldevio.data.strategy;

/**
 * 
 * Base implementation for processing row files.
 * 
 *
 */
abstract public class RowProcessorStrategy {

	abstract public String getName();

	/**
	 * Determina si tiene header
	 */
	public boolean hasHeader() {
		// Without an override, the first row is treated as data.
		return false;
	}
	
	/**
	 * Definir una descripcion para la estrategia.
	 */
	public String getDescription() {
		// Null means the strategy has no description.
		return null;
	}

}
