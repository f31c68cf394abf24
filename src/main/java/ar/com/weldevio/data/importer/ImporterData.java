package ar.com.weldevio.data.importer;

import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.processor.impl.ImportFileProcessor;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.ImportStrategyNotFoundException;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.exception.ImporterDataInvalidFileException;
import ar.com.weldevio.data.exception.ImporterDataMaximumNoProcessedException;
import ar.com.weldevio.data.exception.InvalidPageNumberException;
import ar.com.weldevio.data.factory.StrategiesRowFactory;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Clase encargada de importar los datos segun el tipo de archivo del contexto, y este contexto selecciona
 * tambien la estrategia a utilizar. Con el tipo de archivo se procede a determinar el tipo de
 * procesador de archivos que se utilizara para leer los elementos.
 */
public class ImporterData extends DataManager {

	private static Logger LOGGER = Logger.getLogger(ImporterData.class);

	/**
	 * Crea instancia del manejador de estrategias de filas para importar datos con el factory de
	 * estrategias. Ademas se agregan las estrategias seleccionadas por medio de la instancia del
	 * factory.
	 * @param estrategiasFactory Factory para la creacion de estrategias de procesamiento de filas
	 * de importacion.
	 */
	public <T extends RowProcessorStrategy> ImporterData(StrategiesRowFactory<T> estrategiasFactory) {
		super(estrategiasFactory);
	}

	/**
	 * Crea instancia del manejador de estrategias de filas para importar datos.
	 */
	public ImporterData() {
		super();
	}

	protected void autowireProperties(Object dataGeneratorInstance) {

	}

	/**
	 * Importar resultados de un arreglo de bytes segun el contexto de importacion.
	 * @param byteDatos Datos a importar en forma de array de bytes.
	 * @param contexto Contexto principal de importacion.
	 * @return Resultados de la importacion.
	 */
	public <T, H> ImportResult<T, H> importar(byte[] byteDatos, ImportContext contexto) {
		// A null array throws NullPointerException here, outside the try, so it is not wrapped.
		return importar(new ByteArrayInputStream(byteDatos), contexto);
	}

	/**
	 * Importar resultados de un InputStream. El tipo de estrategia a aplicar es detallado en el
	 * parametro context de tipo ImportContext.
	 * @param inputStream InputStream a importar.
	 * @param importContext Contexto principal de importacion.
	 * @return Resultados de la importacion.
	 */
	public <T, H> ImportResult<T, H> importar(InputStream inputStream, ImportContext importContext) {
		try {

			LOGGER.info("Iniciando importacion generica [" + importContext + "].");

			String nombreEstrategia = importContext.getNombreEstrategia();

			LOGGER.info("Obteniendo estrategia de importacion [" + nombreEstrategia + "].");

			// The strategy must be an ImportRowProcessorStrategy; a ClassCastException ends up as
			// ImporterDataException.
			ImportRowProcessorStrategy rowStrategy = (ImportRowProcessorStrategy) super.getEstrategia(nombreEstrategia);

			FileTypeSupportable fileTypeSupportable = importContext.getTipoArchivo();

			LOGGER.debug("Using file type [" + fileTypeSupportable + "] for strategy [" + nombreEstrategia + "].");

			ImportFileProcessor fileProcessor = rowStrategy.getFileProcessor(fileTypeSupportable);

			// The processor is initialized before the file is read from the stream, so it is
			// already initialized if getImportFile fails.
			fileProcessor.initializeProcess(importContext);

			ImportFile importFile = rowStrategy.getImportFile(inputStream, importContext);

			if (!importContext.contieneHeader()) {
				// Without a header, the pages are told so before processing, so the first row is
				// handled as data.
				importFile.pagesWithoutHeader();
			}

			ImportResult<T, H> datosImportados = fileProcessor.processFile(importFile, importContext, rowStrategy);

			// finalizeProcess runs only on success; the stream is never closed here, so closing it
			// is the caller's job.
			fileProcessor.finalizeProcess(importContext);

			LOGGER.info("Finalizando importacion generica [" + importContext + "].");

			return datosImportados;
		} catch (ImporterDataInvalidFileException e) {
			// These specific exceptions go out unchanged; anything else becomes
			// ImporterDataException carrying the original message.
			throw e;
		} catch (ImporterDataMaximumNoProcessedException e) {
			throw e;
		} catch (ImportStrategyNotFoundException e) {
			throw e;
		} catch (InvalidPageNumberException e) {
			throw e;
		} catch (Exception e) {
			throw new ImporterDataException("Error importando datos: [" + e.getMessage() + "].", e);
		}
	}

	/**
	 * Obtiene las estrategias en forma de array para manipular la referencia de las mismas.
	 * @return Estrategias en forma de array.
	 */
	@Override
	protected ImportRowProcessorStrategy[] getRowProcessorStrategiesArray() {
		int length = getCantidadEstrategias();
		// Every registered value must be an ImportRowProcessorStrategy, or toArray throws
		// ArrayStoreException.
		ImportRowProcessorStrategy[] strategies = getEstrategias().values().toArray(new ImportRowProcessorStrategy[length]);

		LOGGER.debug("Sorted: " + Arrays.toString(strategies));

		return strategies;
	}

}
