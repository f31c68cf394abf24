package ar.com.weldevio.data.result;

/**
 * Representa los grupos de resultados de una exportacion de datos. Cada
 * resultados de un componente debe en caso de tener varios ser ordenado como un
 * grupo de resultados asociados por propiedades.
 * 
 * Almacena el resultado del tratamiento de un agrupamiento de resultados de
 * exportación. Cada resultado de grupo de exportacion esta identificado por un
 * unico nombre.
 * 
 * 
 */
public class GroupExportResult extends GroupResult {

	
	/**
	 * Returns false both when no result exists under the name and when the count of processed rows
	 * differs.
	 */
	@SuppressWarnings("unchecked")
	public <T, H> boolean hasResultOkFor(String strategyName, long quantity) {
		// The cast is unchecked; a result stored under this name that is not an ExportResult
		// causes a ClassCastException here.
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result != null ? result.tieneCantidadProcesada(quantity) : false;
	}

	
	@SuppressWarnings("unchecked")
	public <T, H> boolean hasResultErrorFor(String strategyName, long quantity) {
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result != null ? result.tieneCantidadNoProcesada(quantity) : false;
	}

	/**
	 * Agrega el resultados de exportacion asociado a un nombre.
	 * 
	 * @param <T>
	 *            Clase exportada.
	 * @param <H>
	 *            Error correspindiente a los datos exportados en una instancia.
	 * @param name
	 *            El nombre del resultado.
	 * @param exportResult
	 *            Resultado asociado por nombre.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T, H> void addImportResult(String name, ExportResult<T, H> exportResult) {
		// Uses the inherited map directly, so a result added under an existing name replaces the
		// earlier one.
		getGroupResults().put(name, (DataResult) exportResult);
	}

	
	/**
	 * Unlike the count methods, this does not check for null, so an unknown name throws
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public <T, H> T getResultValueAt(String strategyName, int index) {
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result.getFilaProcesada(index);
	}

	
	@SuppressWarnings("unchecked")
	public <T, H> H getErrorValueAt(String strategyName, int index) {
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result.getFilaNoProcesada(index);
	}

	
	/**
	 * Returns 0 for an unknown name, the same as for a known result with no processed rows.
	 */
	@SuppressWarnings("unchecked")
	public <T, H> long getResultOkSizeFor(String strategyName) {
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result != null ? result.getCantidadProcesada() : 0L;
	}

	
	@SuppressWarnings("unchecked")
	public <T, H> long getResultErrorSizeFor(String strategyName) {
		ExportResult<T, H> result = (ExportResult<T, H>) getResultFor(strategyName);
		return result != null ? result.getCantidadNoProcesada() : 0L;
	}
}
