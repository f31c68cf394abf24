package ar.com.weldevio.data.result;

/**
 * Almacena los resultados de importacion de un grupo de archivos, cada uno identificado por un
 * unico nombre.
 */
public class GroupImportResult extends GroupResult {

	/**
	 * Agrega el resultado de importacion asociado a un nombre; un nombre repetido reemplaza el
	 * resultado anterior.
	 */
	public <T, H> void addImportResult(String name, ImportResult<T, H> importResult) {
		addDataResult(name, importResult);
	}

}
