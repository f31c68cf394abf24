package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.content.processor.impl.ImportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportPageProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportRowProcessor;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.CannotAccessResourceException;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.StreamSource;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Base for the strategies that turn the rows of an imported file into beans. Strategies sort so
 * that one runs after those it depends on.
 */
public abstract class ImportRowProcessorStrategy extends RowProcessorStrategy implements
		Comparable<ImportRowProcessorStrategy> {

	/**
	 * Clase que contiene el procesamiento.
	 */
	public abstract Class<?> getDataGeneratorInstanceClass();

	/**
	 * Clases cuyas estrategias deben procesarse antes.
	 */
	public abstract Class<?>[] getDependencies();

	public abstract Integer getOrder();

	/**
	 * Números de página, desde 1.
	 */
	public abstract Integer[] getPages();

	/**
	 * Clase del bean que genera cada fila.
	 */
	public abstract Class<?> getDomainClass(ImportContext importContext);

	/**
	 * Contenido propio de la estrategia, leido en el entorno indicado.
	 */
	public abstract InputStream getSourceInputStream(Enviroment enviroment);

	public abstract String getResource();

	public abstract boolean isSecurityFileError();

	public abstract int getMaximumNoProcess();

	public abstract ImportRowProcessor getRowProcessor(FileTypeSupportable fileTypeSupportable);

	public abstract <T> T processHeader(ImportContext importContext, ImportHeader importHeader);

	public abstract <R> R procesarFila(ImportContext importContext, ImportRow rowFileImport);

	public abstract <R> R procesarFilaErronea(ImportContext importContext, ImportRow rowFileImport,
			Exception error);

	public ImportFileProcessor getFileProcessor(FileTypeSupportable fileTypeSupportable) {
		// The file processor depends only on the file type.
		return fileTypeSupportable.getImportFileProcessor();
	}

	public ImportPageProcessor getPageProcessor(FileTypeSupportable fileTypeSupportable) {
		// A new page processor on each call.
		return new ImportPageProcessor();
	}

	/**
	 * El archivo del tipo del contexto, con las páginas del contexto.
	 */
	public ImportFile getImportFile(InputStream inputStream, ImportContext importContext) {
		// The pages come from the context, not from getPages().
		return importContext.getTipoArchivo().getImportFile(inputStream,
				importContext.getPaginasAsArray());
	}

	/**
	 * Abre la ubicación, relativa al entorno, con el StreamSource. Una ubicación vacía lanza
	 * CannotAccessResourceException.
	 */
	protected InputStream getInputStream(Enviroment enviroment, StreamSource streamSource,
			String location) {
		// Utils.isEmpty also counts blank text as empty, so a location of spaces throws too.
		if (Utils.isEmpty(location)) {
			throw new CannotAccessResourceException("Resource location [" + location
					+ "] is not defined. Stream source used [" + streamSource + "]");
		}
		// The location is resolved against the environment first. With StreamSource.NONE the
		// result is null.
		return streamSource.getInputStream(enviroment.getPath(location));
	}

	/**
	 * Devuelve <b>true</b> si la clase está entre las dependencias.
	 */
	public boolean hasDependency(Class<?> type) {
		// Only direct dependencies: a class that one of the dependencies depends on is not found.
		return Arrays.asList(getDependencies()).contains(type);
	}

}
