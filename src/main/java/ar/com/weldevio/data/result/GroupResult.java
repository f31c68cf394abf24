package ar.com.weldevio.data.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Contiene los resultados de exportacion o importacion de un grupo de datos.
 * Cada resultado de grupo de importacion o exportacion esta identificado por un
 * unico nombre.
 * 
 * 
 */
public abstract class GroupResult {

	/** El grupo con las asociaciones por nombre del stream importado. */
	private Map<String, DataResult<Object, Object>> groupResults;

	/**
	 * Crea e inicializa en mapa de los resultados.
	 */
	public GroupResult() {
		// HashMap does not define an iteration order, so toString lists results in an undefined
		// order.
		setGroupResults(new HashMap<String, DataResult<Object, Object>>());
	}

	/**
	 * Obtiene el mapeo de los resultados por el grupo.
	 * 
	 * @return El mapa con el nombre de las exportaciones asociadas.
	 */
	protected Map<String, DataResult<Object, Object>> getGroupResults() {
		return groupResults;
	}

	/**
	 * Almacena el mapeo de los resultados por el grupo.
	 * 
	 * @param groupResults
	 *            El mapa con el resultado de las exportaciones.
	 */
	protected void setGroupResults(Map<String, DataResult<Object, Object>> groupResults) {
		this.groupResults = groupResults;
	}

	/**
	 * Obtiene el resultado de importacion o exportacion acuerdo al nombre del mismo. En caso de
	 * no existir resultado para el nombre buscado se devuelve nulo.
	 * 
	 * @param <T>
	 *            Tipo del resultado.
	 * @param strategyName
	 *            El nombre usado para la importacion.
	 * @return El objeto con los resultados de la importacion.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DataResult<?, ?>> T getResultFor(String strategyName) {
		// The return type is chosen by the caller's assignment and is not checked here; a mismatch
		// fails later with ClassCastException.
		return (T) getGroupResults().get(strategyName);
	}

	/**
	 * Verifica que exista un resultado para el nombre de la importacion o exportacion enviado.
	 * 
	 * @param strategyName
	 *            El nombre usado para la importacion o exportacion.
	 * @return <code>true</code> si hay resultado o <code>false</code> en otro
	 *         caso.
	 */
	public boolean hasResultFor(String strategyName) {
		return getGroupResults().containsKey(strategyName);
	}

	/**
	 * Agrega el resultados de importacion de las filas de un archivo.
	 * 
	 * @param <T>
	 *            Clase importada.
	 * @param <H>
	 *            Error correspindiente a los datos importados en una instancia.
	 * @param name
	 *            El nombre del stream importado.
	 * @param importResult
	 *            Resultado asociado por nombre.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected <T, H> void addDataResult(String name, DataResult<T, H> importResult) {
		// The cast to ImportResult is unchecked and erased, so ExportResult values are stored here
		// as well; a result with an existing name replaces the earlier one.
		getGroupResults().put(name, (ImportResult) importResult);
	}

	/**
	 * Devuelve la cantidad de resultados de importacion en el grupo.
	 * 
	 * @return La cantidad de resultados de importacion.
	 */
	public long getGroupImportResultSize() {
		return getGroupResults().size();
	}

	/**
	 * Proporciona la cadena de texto con la representación del contenido.
	 * 
	 * @return El string con la representación del contenido de la importación.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Reads the field directly instead of getGroupResults, so it uses the map even if a
		// subclass overrides the getter.
		for (Map.Entry<String, DataResult<Object, Object>> result : groupResults.entrySet()) {
			buffer.append(result.getKey());
			buffer.append(":\t");
			buffer.append(result.getValue());
			buffer.append("\n");
		}
		return buffer.toString();
	}

	/**
	 * Verifica si la cantidad de resultados del grupo es igual a la cantidad
	 * enviada.
	 * 
	 * @param size
	 *            La cantidad de resultados esperada.
	 * @return <code>true</code> si el size es igual a la cantidad de resultados o
	 *         <code>false</code> en otro caso.
	 */
	public boolean hasGroupImportResultSize(long size) {
		return getGroupImportResultSize() == size;
	}
}
