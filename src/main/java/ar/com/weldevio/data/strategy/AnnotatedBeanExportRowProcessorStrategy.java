package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportPageProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportRowProcessor;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.CannotAccessResourceException;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.StreamSource;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Export strategy built around a plain bean. It has no name, domain class, source stream,
 * resource, dependencies or file type of its own. The export file and the processors come from the
 * FileTypeSupportable passed in, or from the one held by the ExportContext.
 */
public class AnnotatedBeanExportRowProcessorStrategy extends ExportRowProcessorStrategy {

	/**
	 * Orden por defecto.
	 */
	public static final Integer DEFAULT_ORDER = 1;

	/**
	 * Bean con el procesador.
	 */
	private Object bean;

	/**
	 * Constructor recibiendo el bean con el procesador.
	 * 
	 * @param bean
	 *            que posee el procesador.
	 */
	public AnnotatedBeanExportRowProcessorStrategy(Object bean) {
		super();
		setBean(bean);
	}

	/**
	 * Obtiene el bean que contiene el procesador.
	 */
	protected Object getBean() {
		return bean;
	}

	/**
	 * Establece el bean con el procesador.
	 */
	protected void setBean(Object bean) {
		this.bean = bean;
	}

	/**
	 * Obtiene el nombre del fuente.
	 */
	@Override
	public String getName() {
		return null;
	}

	/**
	 * La definición de la clase de importazión para el contexto especificado es <b>null</b>.
	 */
	@Override
	public Class<?> getDomainClass(ImportContext importContext) {
		return null;
	}

	/**
	 * @see #getDomainClass(ImportContext)
	 */
	@Override
	public boolean hasDomainClass(ImportContext importContext) {
		// getDomainClass returns null in this class, so this is false unless a subclass overrides
		// getDomainClass.
		return getDomainClass(importContext) != null;
	}

	/**
	 * @see #getDomainClass(ImportContext)
	 */
	@Override
	public boolean hasDomainClass() {
		// Passes a null context, so any override of getDomainClass must accept null.
		return getDomainClass(null) != null;
	}

	/**
	 * Dependencias son siempre vacias.
	 */
	@Override
	public Class<?>[] getDependencies() {
		return new Class<?>[] {};
	}

	/**
	 * Obtiene <b>null</b> ya que uno los obtiene a partir de los datos generados por la clase.
	 */
	@Override
	public InputStream getSourceInputStream(Enviroment enviroment) {
		return null;
	}

	/**
	 * Obtiene la lista de páginas.
	 */
	@Override
	public Integer[] getPages() {
		// Exactly one page, numbered 1.
		return new Integer[] { 1 };
	}

	/**
	 * Obtiene <b>null</b> ya que no requiere de la implementación cuando es una
	 * AnnotatedBeanExportRowProcessorStrategy.
	 */
	@Override
	public FileTypeSupportable getFileTypeSupportable() {
		return null;
	}

	/**
	 * @see #getSourceInputStream(Enviroment)
	 */
	@Override
	protected final InputStream getInputStream(Enviroment enviroment, StreamSource streamSource,
			String location) {
		// Only a non-empty location is resolved through the Enviroment, and the resolved path goes
		// to the StreamSource. An empty or null location throws CannotAccessResourceException, and
		// the message names both the location and the stream source.
		if (!Utils.isEmpty(location)) {
			String resourcePath = enviroment.getPath(location);
			return streamSource.getInputStream(resourcePath);
		} else {
			throw new CannotAccessResourceException("Resource location [" + location
					+ "] is not defined. Stream source used [" + streamSource + "]");
		}
	}

	/**
	 * Obtiene <b>null</b> ya que no se requiere el resource location con el archivo.
	 */
	@Override
	public String getResource() {
		return null;
	}

	/**
	 * @see #toString()
	 */
	@Override
	public String toString() {
		// Name and class print as "null" here, because both getters return null in this class.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nName: [");
		buffer.append(getName());
		buffer.append("]\t\t");
		buffer.append("Class: [");
		buffer.append(getDataGeneratorInstanceClass());
		buffer.append("]\t\t");
		buffer.append("Dependencies: [");
		buffer.append(Arrays.toString(getDependencies()) + "].");
		return buffer.toString();
	}

	/**
	 * Obtiene <b>null</b> ya que no se requiere la clase con el file generator.
	 */
	@Override
	public Class<?> getDataGeneratorInstanceClass() {
		return null;
	}

	/**
	 * @see #getDataGeneratorInstanceClass()
	 */
	@Override
	public boolean hasDataGeneratorInstanceClass(Class<?> type) {
		// The null check comes first so that equals is never called on a null class. With the
		// getter above, the result is false.
		return getDataGeneratorInstanceClass() != null
				&& getDataGeneratorInstanceClass().equals(type);
	}

	/**
	 * @return <b>false</b> ya que no implementa el comportamiento de seguridad.
	 */
	@Override
	public boolean isSecurityFileError() {
		return false;
	}

	/**
	 * @return <b>-1</b> ya que no implementa ningun limite para la exportazión.
	 */
	@Override
	public int getMaximumNoProcess() {
		// -1 means no limit to DataContext and DataResult; 0 would allow no failing row.
		return -1;
	}

	/**
	 * Obtiene el ExportRowProcessor del tipo de archivo.
	 */
	@Override
	public ExportRowProcessor getRowProcessor(FileTypeSupportable fileTypeSupportable) {
		// The call is made directly on fileTypeSupportable, so it must not be null.
		return fileTypeSupportable.getExportRowProcessor();
	}

	/**
	 * Obtiene el ExportFileProcessor del tipo de archivo.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public ExportFileProcessor getFileProcessor(FileTypeSupportable fileTypeSupportable) {
		return fileTypeSupportable.getExportFileProcessor();
	}

	/**
	 * Crea el par ExportFile adecuado para el tipo de archivo.
	 */
	@Override
	public ExportFile getExportFile(ExportContext exportContext) {
		// The file type comes from the context, not from this strategy. A null file type fails on
		// the next line.
		FileTypeSupportable fileTypeSupportable = exportContext.getTipoArchivo();
		return fileTypeSupportable.getExportFile();
	}

	/**
	 * Procesar pagina recibe las configuraciones estandares.
	 */
	@Override
	public ExportPageProcessor getPageProcessor(FileTypeSupportable typeSupportable) {
		// Returns a new standard page processor on every call, whatever the file type.
		return new ExportPageProcessor();
	}

	/**
	 * Se procesa la fila del bean a exportar.
	 */
	@Override
	public <T, G> T procesarFila(G bean, ExportContext context, ExportRow rowExport) {
		// Every bean yields null here, so callers get no converted row from this class.
		return null;
	}

	/**
	 * Devuelve null por defecto.
	 */
	@Override
	public <H, G> H procesarFilaErronea(G bean, ExportContext context, ExportRow rowExport,
			Exception error) {
		// Failed rows also yield null, and the error is not turned into a value.
		return null;
	}

	/**
	 * No permite sobrecargar el header.
	 */
	@Override
	public void procesarHeader(ExportContext exportContext, ExportHeader exportHeader) {

	}

}
