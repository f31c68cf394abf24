/*
 * Runs an export without a context built by the caller. The constructor registers strategies
 * through ExporterData and creates a Configuration once. exportar then takes the first registered
 * strategy, turns its settings into an ExportContext, and drives a processor through initialize,
 * process and finalize. Unlike ExporterData.exportar, both the processor and the ExportFile come
 * from the file type rather than from the strategy.
 */
package ar.com.weldevio.data.importer;

import ar.com.weldevio.data.builder.ExportContextBuilder;
import ar.com.weldevio.data.configuration.Configuration;
import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.exception.ImporterDataInvalidFileException;
import ar.com.weldevio.data.exporter.ExporterData;
import ar.com.weldevio.data.factory.ConfigurationFactory;
import ar.com.weldevio.data.factory.StrategiesRowFactory;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.Arrays;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Fachada sobre el dataimport.
 */
public class AnnotatedExporterData extends ExporterData {

	private static final Logger LOGGER = Logger.getLogger(AnnotatedExporterData.class);

	private Configuration configuration;
	private ConfigurationFactory configurationFactory;

	/**
	 * Superclass registration runs first, so a duplicate strategy name throws before the
	 * configuration factory is ever called.
	 */
	public <T extends RowProcessorStrategy> AnnotatedExporterData(ConfigurationFactory configurationFactory,
			StrategiesRowFactory<T> strategiesRowFactory) {
		super(strategiesRowFactory);
		setConfigurationFactory(configurationFactory);
		setConfiguration(configurationFactory.createConfiguration());
	}

	public AnnotatedExporterData(ConfigurationFactory configurationFactory) {
		// A null strategy factory leaves the registry empty, because registrarEstrategias skips
		// null, so exportar finds nothing at index 0.
		this(configurationFactory, null);
	}

	protected ConfigurationFactory getConfigurationFactory() {
		return configurationFactory;
	}

	protected void setConfigurationFactory(ConfigurationFactory configurationFactory) {
		this.configurationFactory = configurationFactory;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	protected void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Copies each context setting from the strategy, using its description as the context name and
	 * its name as the strategy name. It returns the builder so that overrides can add settings
	 * before the context is built.
	 */
	protected ExportContextBuilder createExportContextBuilder(ExportRowProcessorStrategy rowStrategy) {
		ExportContextBuilder exportContextBuilder = new ExportContextBuilder();
		exportContextBuilder.withFileType(rowStrategy.getFileTypeSupportable()).withHeader(rowStrategy.hasHeader())
				.withMaximumNoProcess(rowStrategy.getMaximumNoProcess()).withName(rowStrategy.getDescription())
				.withSecurityFileError(rowStrategy.isSecurityFileError()).withPages(rowStrategy.getPages())
				.withStrategyName(rowStrategy.getName());

		return exportContextBuilder;
	}

	@SuppressWarnings("unchecked")
	public <T, H> ExportResult<T, H> exportar(Collection<?> beans) {
		try {
			ExportResult<T, H> exportResult;
			LOGGER.info("Exporting data with configuration factory [" + getConfigurationFactory() + "].");

			// Takes the first element in HashMap iteration order, not a strategy chosen by name.
			// With none registered, the index fails and is wrapped as ImporterDataException.
			ExportRowProcessorStrategy rowStrategy = getRowProcessorStrategiesArray()[0];
			ExportContextBuilder exportContextBuilder = createExportContextBuilder(rowStrategy);

			ExportContext exportContext = exportContextBuilder.buildExportContext();

			FileTypeSupportable fileTypeSupportable = exportContext.getTipoArchivo();
			ExportFileProcessor exportFileProcessor = fileTypeSupportable.getExportFileProcessor();

			// Initialization must come before processFile, and finalizeProcess receives the
			// finished result.
			exportFileProcessor.initializeProcess(exportContext);

			ExportFile exportFile = fileTypeSupportable.getExportFile();

			exportResult = exportFileProcessor.processFile(exportFile, rowStrategy, exportContext, beans);

			exportFileProcessor.finalizeProcess(exportResult, exportFile, exportContext);

			LOGGER.info("Beans exported were [" + beans.size() + "].");

			return exportResult;
		} catch (ImporterDataInvalidFileException e) {
			// Invalid-file errors pass through unwrapped; every other exception becomes
			// ImporterDataException.
			throw e;
		} catch (Exception e) {
			throw new ImporterDataException("Error on importing resources.", e);
		}
	}

	public ExportRowProcessorStrategy[] sortStrategies() {
		// Comes from the ExporterData override, so the array is typed
		// ExportRowProcessorStrategy[]. Arrays.sort then needs Comparable elements, or it throws
		// ClassCastException.
		ExportRowProcessorStrategy[] strategies = super.getRowProcessorStrategiesArray();

		// A strategy goes after those it depends on; the stable sort keeps the others in registry
		// order and changes only this new array, not the registry.
		Arrays.sort(strategies);

		return strategies;
	}
}
