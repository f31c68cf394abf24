package ar.com.weldevio.data.exporter;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.exception.ExporterDataException;
import ar.com.weldevio.data.factory.StrategiesRowFactory;
import ar.com.weldevio.data.importer.DataManager;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Clase encargada de procesar y exportar los datos en diversos formatos mediante
 * la estrategia seleccionada.
 */
public class ExporterData extends DataManager {

	private static Logger LOGGER = Logger.getLogger(ExporterData.class);

	/**
	 * Crea instancia del manejador de estrategias de filas para exportar datos con el factory de
	 * estrategias. Ademas se agregan las estrategias seleccionadas por medio de la instancia del
	 * factory.
	 * @param estrategiasFactory Factory para la creacion de estrategias de procesamiento de filas.
	 */
	public <T extends RowProcessorStrategy> ExporterData(StrategiesRowFactory<T> estrategiasFactory) {
		// Registers every strategy the factory creates; a duplicate name throws
		// ImporterDataException here, so construction fails.
		super(estrategiasFactory);
	}

	/**
	 * Crea instancia del manejador de estrategias de filas para exportar datos.
	 */
	public ExporterData() {
		// Starts with no strategies; they must be registered before exportar can find any.
		super();
	}

	protected void autowireProperties(Object dataGeneratorInstance) {
	}

	/**
	 * Exportar los beans recibidos como parametros en tipo de resultado y archivo solicitado en el <code>exportContext</code>.
	 * La estrategia solicitada sera aquella que se obtenga con el nombre de estrategia del context de exportacion.
	 * @param <T> Tipo de resultado generico, puede ser un XSSFWorkbook, un byte[] o tal vez un InputStream o a
	 * eleccion de implementacion.
	 * @param <H> Tipo generico resultado del parseo de las filas (beans), puede ser un CSVWriter,
	 *  XSSFSheet, String, Object[] o lo que convenga para representar los beans del tipo <T>.
	 * @param exportContext Contexto principal de exportacion.
	 * @param beans Beans generados desde la aplicacion cliente.
	 */
	public <T, H, G> ExportResult<T, H> exportar(ExportContext exportContext, G... beans) {
		// A null or empty varargs array becomes an empty collection, so the export still runs with
		// no beans rather than passing null on.
		Collection<G> collectionBeans = new ArrayList<G>();
		if (beans != null && beans.length > 0) {
			collectionBeans.addAll(Arrays.asList(beans));
		}

		// Not the varargs overload calling itself: a Collection argument is a single reference, so
		// this resolves to the Collection overload.
		return exportar(exportContext, collectionBeans);
	}

	/**
	 * Exportar los beans recibidos como parametros en tipo de resultado y archivo solicitado en el <code>exportContext</code>.
	 * La estrategia solicitada sera aquella que se obtenga con el nombre de estrategia del context de exportacion.
	 * @param <T> Tipo de resultado generico, puede ser un XSSFWorkbook, un byte[] o tal vez un InputStream o a
	 * eleccion de implementacion.
	 * @param <H> Tipo generico resultado del parseo de las filas (beans), puede ser un CSVWriter,
	 *  XSSFSheet, String, Object[] o lo que convenga para representar los beans del tipo <T>.
	 * @param exportContext Contexto principal de exportacion.
	 * @param beans Beans generados desde la aplicacion cliente.
	 */
	public <T, H, G> ExportResult<T, H> exportar(ExportContext exportContext, Collection<G> beans) {
		LOGGER.info("Loading generic export process with context [" + exportContext + "].");

		try {
			String strategyName = exportContext.getNombreEstrategia();
			// The cast requires that the strategy registered under this name is an
			// ExportRowProcessorStrategy; otherwise the ClassCastException is wrapped below. An
			// unknown name fails in getEstrategia first.
			ExportRowProcessorStrategy processorStrategy = (ExportRowProcessorStrategy) super.getEstrategia(strategyName);

			LOGGER.debug("Export context uses strategy name [" + strategyName + "] and instance bean [" + processorStrategy + "].");

			FileTypeSupportable fileTypeSupportable = exportContext.getTipoArchivo();
			ExportFile exportFile = processorStrategy.getExportFile(exportContext);
			ExportFileProcessor fileProcessor = processorStrategy.getFileProcessor(fileTypeSupportable);
			// Order matters: initialize, then processFile, then finalizeProcess, which receives
			// the result that processFile produced.
			fileProcessor.initializeProcess(exportContext);

			ExportResult<T, H> exportResult = fileProcessor.processFile(exportFile, processorStrategy, exportContext, beans);

			fileProcessor.finalizeProcess(exportResult, exportFile, exportContext);

			LOGGER.info("Finalizando exportacion generica [" + exportContext + "].");

			return exportResult;

		} catch (Exception e) {
			// Every failure, including a missing strategy, leaves as ExporterDataException with
			// the cause attached, so callers cannot catch the specific types here.
			throw new ExporterDataException("Error exportando datos: [" + e.getMessage() + "].", e);
		}

	}

	/**
	 * Obtiene las estrategias en forma de array para manipular la referencia de las mismas.
	 * @return Estrategias en forma de array.
	 */
	@Override
	protected ExportRowProcessorStrategy[] getRowProcessorStrategiesArray() {
		int length = getCantidadEstrategias();
		// The array follows the HashMap's iteration order, not sorted order; the typed array makes
		// every value have to be an ExportRowProcessorStrategy or toArray throws
		// ArrayStoreException.
		ExportRowProcessorStrategy[] strategies = getEstrategias().values().toArray(new ExportRowProcessorStrategy[length]);

		LOGGER.debug("Sorted: " + Arrays.toString(strategies));

		return strategies;
	}

}
