package ar.com.weldevio.data.register;

import ar.com.weldevio.data.registry.FileTypeSupportableRegistry;

/**
 * Defines the file types the importer allows to process, and treat them as an
 * import.
 * 
 * Define los tipos de archivos que se permite procesar, y tratarlos como cadena
 * de texto por fila para una importacion.
 * 
 */
public interface FileTypesSupportableRegister {

	/**
	 * For register a file type importer, is necessary create and register it
	 * into the registry.
	 * 
	 * Para registrar un tipo de acrhivo para ser tratado por el importador, se
	 * debe crear una instancia de la interface
	 * {@link ar.com.weldevio.data.util.FileTypeSupportable} y registrar en el
	 * registry.
	 * 
	 * @param fileTypeSupportableRegistry
	 *            El registry donde se almacenan los tipos soportados.
	 */
	void registerFileType(FileTypeSupportableRegistry fileTypeSupportableRegistry);
}
