package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportPageProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportRowProcessor;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.StreamSource;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Base for the strategies that write beans as the rows of an exported file. Strategies sort so
 * that one comes after those it depends on.
 */
public abstract class ExportRowProcessorStrategy extends RowProcessorStrategy implements
		Comparable<ExportRowProcessorStrategy> {

	public abstract Class<?> getDomainClass(ImportContext importContext);

	public abstract boolean hasDomainClass(ImportContext importContext);

	public abstract boolean hasDomainClass();

	public abstract Class<?>[] getDependencies();

	public abstract InputStream getSourceInputStream(Enviroment enviroment);

	/**
	 * Números de página, desde 1.
	 */
	public abstract Integer[] getPages();

	/**
	 * Tipo de archivo exportado.
	 */
	public abstract FileTypeSupportable getFileTypeSupportable();

	protected abstract InputStream getInputStream(Enviroment enviroment, StreamSource streamSource,
			String location);

	public abstract String getResource();

	public abstract Class<?> getDataGeneratorInstanceClass();

	public abstract boolean hasDataGeneratorInstanceClass(Class<?> type);

	public abstract boolean isSecurityFileError();

	public abstract int getMaximumNoProcess();

	public abstract ExportRowProcessor getRowProcessor(FileTypeSupportable fileTypeSupportable);

	@SuppressWarnings("rawtypes")
	public abstract ExportFileProcessor getFileProcessor(FileTypeSupportable fileTypeSupportable);

	public abstract ExportFile getExportFile(ExportContext exportContext);

	public abstract ExportPageProcessor getPageProcessor(FileTypeSupportable typeSupportable);

	/**
	 * Llena la fila con el bean; el valor devuelto se guarda como fila procesada.
	 */
	public abstract <T, G> T procesarFila(G bean, ExportContext context, ExportRow rowExport);

	/**
	 * El valor devuelto se guarda como fila no procesada.
	 */
	public abstract <H, G> H procesarFilaErronea(G bean, ExportContext context, ExportRow rowExport,
			Exception error);

	public abstract void procesarHeader(ExportContext exportContext, ExportHeader exportHeader);

	/**
	 * Una estrategia que depende de la otra va después; sin dependencia entre ambas son iguales,
	 * ya que no tienen orden.
	 */
	@Override
	public int compareTo(ExportRowProcessorStrategy other) {
		// This strategy depends on the other's class, so it sorts after it.
		if (Arrays.asList(getDependencies()).contains(other.getDataGeneratorInstanceClass())) {
			return 1;
		}
		// The other depends on this one, so this one sorts first.
		if (Arrays.asList(other.getDependencies()).contains(getDataGeneratorInstanceClass())) {
			return -1;
		}
		// Only direct dependencies count. If A depends on B and B on C, A and C still compare as
		// 0.
		return 0;
	}

}
