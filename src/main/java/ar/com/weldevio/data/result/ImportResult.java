package ar.com.weldevio.data.result;

import ar.com.weldevio.data.context.ImportContext;

/**
 * Almacena el resultado de la importación de los archivos.
 * 
 * <p>
 * Para recuperar la cantidad de filas procesadas serian de utilidad los
 * metodos:
 * <ol>
 * <li>{@link ImportResult#getCantidadProcesada()}</li>
 * <li>{@link ImportResult#getCantidadNoProcesada()}</li>
 * <li>{@link ImportResult#getFilaNoProcesada(int)}</li>
 * <li>{@link ImportResult#getFilaProcesada(int)}</li>
 * </ol>
 * </p>
 * 
 * @see ar.com.weldevio.data.result.DataResult
 * 
 */
public class ImportResult<T, H> extends DataResult<T, H>{

	
	/**
	 * @param importContext El contexto de importacion.
	 */
	public ImportResult(ImportContext importContext) {
		// The row limit for unprocessed rows comes from this context and is read once, in the
		// parent constructor.
		super(importContext);
	}
}
