package ar.com.weldevio.data.service;

import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.factory.ConfigurationFactory;
import ar.com.weldevio.data.result.GroupImportResult;

import java.io.InputStream;

/**
 * Servicios del importador de datos genericos..
 */
public interface ImporterService {

	/**
	 * Importa el contenido de un InputStream en base a los datos de un ImportContext.
	 * 
	 * @param inputStream
	 *            Stream de datos.
	 * @param importContext
	 *            Datos de importazión.
	 * @return resultado de procesar todos los archivo de importazión.
	 */
	public GroupImportResult importer(InputStream inputStream, ImportContext importContext);

	/**
	 * Importa el contenido de un InputStream segun el tipo indicado.
	 * 
	 * @param inputStream
	 *            Stream con los datos a ser procesados.
	 * @param fileType
	 *            Tipo de archivo a procesar, por ejemplo text, xml, xls, etc.
	 * @return resultado del procesamiento.
	 */
	public GroupImportResult importer(InputStream inputStream, String fileType);

	/**
	 * Importa el contenido de un array de bytes en base a los datos de un ImportContext.
	 * 
	 * @param content
	 *            Contenido de datos.
	 * @param importContext
	 *            Datos de importazión.
	 * @return resultado de procesar todos los archivos de importazión.
	 */
	public GroupImportResult importer(byte[] content, ImportContext importContext);

	/**
	 * Procesa el contenido a partir de un array de bytes.
	 * 
	 * @param content
	 *            Datos del contenido a procesar.
	 * @param fileType
	 *            Nombre del tipo de archivo a procesar, por ejemplo<b>excel</b>, <b>xls</b>,
	 *            <b>csv</b>, etc.
	 * @return resultado del procesamiento.
	 */
	public GroupImportResult importer(byte[] content, String fileType);

	/**
	 * Importa los datos en base del ContextImport generado por el configurationFactory.
	 * 
	 * @param configurationFactory
	 *            Factory para la crear la configuración.
	 * @param reportParameters
	 *            Parámetros extra usados opcionales.
	 * @return Resultado de aplicar los procesos de importazión.
	 */
	public GroupImportResult importer(ConfigurationFactory configurationFactory,
			Object... reportParameters);
}
