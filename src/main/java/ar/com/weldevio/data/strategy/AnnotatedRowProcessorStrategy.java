package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.annotation.as.AsPlainSource;
import ar.com.weldevio.data.annotation.generator.DataGenerator;
import ar.com.weldevio.data.annotation.generator.OnErrorHandlerGenerator;
import ar.com.weldevio.data.content.impl.text.TextFile;
import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.content.processor.impl.ImportRowProcessor;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.matcher.MatchResult;
import ar.com.weldevio.data.matcher.ParametersMatcher;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.InvocationMethod;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Define una chain of responsability para el procesamiento de una clase que implemente el
 * procesamiento de filas.
 */
public abstract class AnnotatedRowProcessorStrategy extends ImportRowProcessorStrategy {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(AnnotatedRowProcessorStrategy.class);

	/**
	 * Clase sobre la cual se procesa.
	 */
	private Object dataGeneratorInstance;

	/**
	 * Annotación para la clase.
	 */
	private DataGenerator dataGenerator;
	/**
	 * Annotación para nombrar un archivo como plain text.
	 */
	private AsPlainSource asPlainSource;

	/**
	 * Registro de parametros.
	 */
	private ParameterMatcheableRegistry matcheableRegistry;

	/**
	 * Annotation para el manejo de errores.
	 */
	private OnErrorHandlerGenerator errorHandlerGenerator;

	/**
	 * método <b>@OnErrorHandler</b>;
	 */
	private Method errorMethod;

	/**
	 * Constructor que requiere de una delegate interface a la cual se le enviara el procesamiento de
	 * las filas. Opcionalmente puede configurarse un método con un onErrorHandler, para el
	 * procesamiento de los errores.
	 * 
	 * @param dataImporter
	 *            delegate encargada del procesamiento de la fila.
	 * @param matcheableRegistry
	 *            Registro de parametros para ser procesados.
	 * @param errorMethod
	 *            Método con el error handler.
	 */
	public AnnotatedRowProcessorStrategy(Object dataImporter,
			ParameterMatcheableRegistry matcheableRegistry, Method errorMethod) {
		// The error method is stored before hasErrorMethod is checked, and its annotation is read
		// only when the method is non-null. DataGenerator and AsPlainSource are read from the
		// runtime class of dataImporter, so dataImporter must not be null. Either annotation is
		// null when it is absent.
		super();
		setDataGeneratorInstance(dataImporter);
		setMatcheableRegistry(matcheableRegistry);
		setErrorMethod(errorMethod);
		if (hasErrorMethod()) {
			setErrorHandlerGenerator(errorMethod.getAnnotation(OnErrorHandlerGenerator.class));
		}
		setDataGenerator(getDataGeneratorInstance().getClass().getAnnotation(DataGenerator.class));
		setAsPlainSource(getDataGeneratorInstance().getClass().getAnnotation(AsPlainSource.class));
	}

	/**
	 * Obtiene los nombres de las properties.
	 */
	public abstract String[] getPropertyNames();

	/**
	 * Obtiene los nombres de las properties según el BindMode indicado.
	 */
	public String[] getPropertyNames(BindMode bindMode) {
		// The BindMode chooses the source of names and is called back with this strategy.
		return bindMode.getPropertyNames(this);
	}

	/**
	 * @return the asPlainSource
	 */
	public AsPlainSource getAsPlainSource() {
		return asPlainSource;
	}

	/**
	 * @param asPlainSource
	 *            the asPlainSource to set
	 */
	public void setAsPlainSource(AsPlainSource asPlainSource) {
		this.asPlainSource = asPlainSource;
	}

	/**
	 * Obtiene la anotación DataGenerator.
	 */
	public DataGenerator getDataGenerator() {
		return dataGenerator;
	}

	/**
	 * Establece la anotación DataGenerator.
	 */
	public void setDataGenerator(DataGenerator dataGenerator) {
		this.dataGenerator = dataGenerator;
	}

	/**
	 * Obtiene el OnErrorHandler configurado.
	 */
	public OnErrorHandlerGenerator getErrorHandlerGenerator() {
		return errorHandlerGenerator;
	}

	/**
	 * Establece el OnErrorHandler configurado.
	 */
	public void setErrorHandlerGenerator(OnErrorHandlerGenerator errorHandlerGenerator) {
		this.errorHandlerGenerator = errorHandlerGenerator;
	}

	/**
	 * Obtiene el error method para el error.
	 */
	protected Method getErrorMethod() {
		return errorMethod;
	}

	/**
	 * {@link #getErrorMethod}.
	 */
	public void setErrorMethod(Method errorMethod) {
		this.errorMethod = errorMethod;
	}

	/**
	 * Devuelve <b>true</b> si el metodo es definido.
	 */
	protected boolean hasErrorMethod() {
		return getErrorMethod() != null;
	}

	/**
	 * Obtiene la instancia con el procesamiento de filas.
	 */
	public Object getDataGeneratorInstance() {
		return dataGeneratorInstance;
	}

	/**
	 * Establece la instancia con el procesamiento de filas.
	 */
	protected void setDataGeneratorInstance(Object dataImporter) {
		this.dataGeneratorInstance = dataImporter;
	}

	/**
	 * Obtiene el registry con los parametros.
	 */
	public ParameterMatcheableRegistry getMatcheableRegistry() {
		return matcheableRegistry;
	}

	/**
	 * Establece el reristry con los parametros.
	 */
	protected void setMatcheableRegistry(ParameterMatcheableRegistry matcheableRegistry) {
		this.matcheableRegistry = matcheableRegistry;
	}

	/**
	 * Obtiene la clase de la instancia que posee el procesamiento.
	 */
	@Override
	public Class<?> getDataGeneratorInstanceClass() {
		return getDataGeneratorInstance().getClass();
	}

	/**
	 * Obtiene la anotación DataGenerator de la clase de la instancia.
	 */
	protected DataGenerator getDataGeneratorAnnotation() {
		return getDataGeneratorInstanceClass().getAnnotation(DataGenerator.class);
	}

	/**
	 * @see DataGenerator#bindMode()
	 */
	public BindMode getDataGeneratorBindMode() {
		return getDataGeneratorAnnotation().bindMode();
	}

	/**
	 * Obtiene el Bind Mode configurado por el usuario para el procesador.
	 * 
	 * @see DataGenerator#bindMode()
	 * @see BindMode
	 */
	public BindMode getConfiguredBindMode() {
		return getDataGeneratorBindMode();
	}

	/**
	 * Obtiene el nombre del fuente.
	 */
	@Override
	public String getName() {
		return getAnnotatedSourceName();
	}

	/**
	 * Devuelve el nombre con el cual se identifica el procesador.
	 */
	protected abstract String getAnnotatedSourceName();

	/**
	 * Devuelve <b>true</b> por defecto porque la clase puede ser invocada para procesar las filas.
	 * Las clases deben sobre cargar el método para poder bloquear cualquier invocación.
	 */
	protected boolean canInvokeMethodGenerator() {
		// Hook for subclasses. Returning false keeps the bean produced by binding and skips the
		// method call.
		return true;
	}

	/**
	 * Devuelve <b>true</b> por defecto porque la clase puede ser invocada para procesar las filas.
	 * Las clases deben sobre cargar el método para poder bloquear cualquier invocación.
	 */
	protected boolean canInvokeErrorMethodGenerator() {
		// Hook for subclasses. Returning false makes procesarFilaErronea return null even when an
		// error method exists.
		return true;
	}

	/**
	 * Procesa la fila del archivo.
	 * 
	 * @param importContext
	 *            Contexto para la importazión del archivo.
	 * @param rowFileImport
	 *            Importación de fila <b>ImportRow</b>.
	 * @return bean importado por el método procesador de la clase.
	 */
	@Override
	public <R> R procesarFila(ImportContext importContext, ImportRow rowFileImport) {
		// The order is fixed: match the parameters, bind a bean from the match, then invoke the
		// method with that bean. The result of the invocation replaces the bound bean.
		LOGGER.debug("Processing row for row file [" + rowFileImport + "].");
		Object bean = null;
		ParametersMatcher parametersMatcher = null;
		try {
			parametersMatcher = createParametersMatcher(importContext, rowFileImport);
			LOGGER.debug("Creating parameters matcher [" + parametersMatcher
					+ "] for context and row.");
			MatchResult matchingResult = matchParameterMethod(parametersMatcher);
			bean = bindBeanProperties(matchingResult);
			LOGGER.debug("Binding parameters for bean [" + bean + "] with matching result ["
					+ matchingResult + "].");
			if (canInvokeMethodGenerator()) {
				bean = invokeMethod(bean, parametersMatcher, matchingResult);
			}
			return (R) bean;
		} catch (Exception e) {
			LOGGER.error("Error processing row [" + e.getMessage() + "].", e);
			// Every failure is wrapped in ImporterDataException, including failures inside the
			// invoked method. The matcher in the message is null if creating it failed.
			throw new ImporterDataException("Error processing row [" + parametersMatcher + "]", e);
		}
	}

	/**
	 * Binda las properties con el bean obtenido.
	 * 
	 * @param matchingResult
	 *            resultado del matching y con los parametros.
	 * @return bean generado a partir del bindeo.
	 */
	protected Object bindBeanProperties(MatchResult matchingResult) {
		return matchingResult.bindBean(this);
	}

	/**
	 * Realiza el matching de los parametros desde las annotaciones, contra los definidos por las
	 * especificaciones.
	 */
	protected MatchResult matchParameterMethod(ParametersMatcher parametersMatcher) {
		return parametersMatcher.match();
	}

	/**
	 * Invoca al método especificado por el parametersMatcher.
	 * 
	 * @param bean
	 *            bean obtenido a partir del resultado de matching.
	 * @param parametersMatcher
	 *            procesador de parametros.
	 * @param matchingResult
	 *            resultados del matching con los parametros.
	 * @return bean.
	 */
	protected Object invokeMethod(Object bean, ParametersMatcher parametersMatcher,
			MatchResult matchingResult) {
		Object dataGenerator = parametersMatcher.getDataGenerator();
		Method method = parametersMatcher.getMethod();
		Object[] values = matchingResult.getParameterValues();
		// The bound bean is handed to InvocationMethod together with the generator, so the
		// invocation can use it. Whatever the call returns becomes the row result.
		InvocationMethod invocationMethod = new InvocationMethod(bean, dataGenerator, method, values);
		return invocationMethod.invoke();
	}

	/**
	 * Crea el parameterMatcher.
	 */
	protected ParametersMatcher createParametersMatcher(ImportContext importContext,
			ImportRow rowFileImport) {
		ParametersMatcher parametersMatcher = new ParametersMatcher();
		parametersMatcher.setDataGenerator(getDataGeneratorInstance());
		parametersMatcher.setRowFileImport(rowFileImport);
		parametersMatcher.setImportContext(importContext);
		return parametersMatcher;
	}

	protected ParametersMatcher createErrorParametersMatcher(ImportContext importDataContext,
			ImportRow rowFileImport) {
		// A plain matcher for every kind of strategy, so the error method's own parameters are
		// matched (the row, the context, cells by position). The generator, row and context stay
		// the same.
		ParametersMatcher parametersMatcher = new ParametersMatcher();
		parametersMatcher.setDataGenerator(getDataGeneratorInstance());
		parametersMatcher.setRowFileImport(rowFileImport);
		parametersMatcher.setImportContext(importDataContext);
		parametersMatcher.setMethod(getErrorMethod());
		return parametersMatcher;
	}

	/**
	 * Procesa la fila con la exception.
	 * 
	 * @param importContext
	 *            Contexto para la fila con la exception.
	 * @param rowFileImport
	 *            Datos de la fila con error.
	 */
	@Override
	public <R> R procesarFilaErronea(ImportContext importContext, ImportRow rowFileImport,
			Exception error) {
		// With no error method, the exception message is returned as R, so callers must accept a
		// String there. With an error method, matching still runs even when the invocation hook
		// blocks the call.
		Object bean = null;
		ParametersMatcher parametersMatcher = createErrorParametersMatcher(importContext,
				rowFileImport);
		if (parametersMatcher.hasMethod()) {
			MatchResult matchingResult = parametersMatcher.match();
			if (canInvokeErrorMethodGenerator()) {
				bean = invokeErrorMethod(parametersMatcher, matchingResult);
			}
			return (R) bean;
		} else {
			return (R) error.getMessage();
		}
	}

	/**
	 * Invoca el método en el contexto y con los parametros especificados.
	 */
	protected Object invokeErrorMethod(ParametersMatcher parametersMatcher,
			MatchResult matchingResult) {
		Object dataGenerator = parametersMatcher.getDataGenerator();
		Method method = parametersMatcher.getMethod();
		Object[] values = matchingResult.getParameterValues();
		// Unlike invokeMethod, no bean is passed, because the error path has no bound bean.
		InvocationMethod invocationMethod = new InvocationMethod(dataGenerator, method, values);
		return invocationMethod.invoke();

	}

	/**
	 * Obtiene el length que posee el contenido para construir el bean.
	 */
	public int getBindParametersLength(MatchResult matchResult) {
		return matchResult.getParametersLength();
	}

	/**
	 * Devuelve <b>true</b> si la clase posee la anotación DataGenerator.
	 */
	protected boolean hasDataGenerator() {
		return getDataGenerator() != null;
	}

	/**
	 * Obtiene las dependencias declaradas en el DataGenerator.
	 */
	@Override
	public Class<?>[] getDependencies() {
		return getDataGenerator().dependencies();
	}

	/**
	 * Ordena las annotaciones de clases por precedencias.
	 */
	@Override
	public int compareTo(ImportRowProcessorStrategy other) {
		// Dependencies decide before order: a strategy that depends on the other sorts after it.
		// For example, if A depends on B, A compares greater than B. Without a dependency either
		// way, the order values are compared.
		if (this.hasDependency(other.getDataGeneratorInstanceClass())) {
			return 1;
		}
		if (other.hasDependency(this.getDataGeneratorInstanceClass())) {
			return -1;
		}
		return this.getOrder().compareTo(other.getOrder());
	}

	/**
	 * Devuelve <b>true</b> si la clase DataGenerator posee la configuración para el contenido.
	 */
	protected boolean hasInputStream() {
		return !Utils.isEmptyONull(getDataGenerator().source());
	}

	@Override
	public InputStream getSourceInputStream(Enviroment enviroment) {
		DataGenerator dataGenerator = getDataGenerator();
		// Returns null when the class has no DataGenerator; the ternary keeps source() and
		// resource() from being read in that case.
		return hasDataGenerator() ? super.getInputStream(enviroment, dataGenerator.source(),
				dataGenerator.resource()) : null;
	}

	/**
	 * Obtiene el resource definido en el DataGenerator.
	 */
	@Override
	public String getResource() {
		return getDataGenerator().resource();
	}

	@Override
	public boolean hasHeader() {
		return getDataGenerator().hasHeader();
	}

	/**
	 * Obtiene la descripcioń del archivo.
	 */
	@Override
	public String getDescription() {
		return getDataGenerator().description();
	}

	@Override
	public boolean isSecurityFileError() {
		return getDataGenerator().isSecurityFileError();
	}

	@Override
	public int getMaximumNoProcess() {
		return getDataGenerator().maximumNoProcess();
	}

	/**
	 * Devuelve <b>true</b> si la anotación AsPlainSource es definida.
	 */
	protected boolean hasAsPlainSource() {
		return getAsPlainSource() != null;
	}

	/**
	 * @see ImportRowProcessorStrategy#getRowProcessor(FileTypeSupportable)
	 */
	@Override
	public ImportRowProcessor getRowProcessor(FileTypeSupportable fileTypeSupportable) {
		// Without AsPlainSource, the field separator defaults to COMMA.
		FieldSeparator fieldSeparator = hasAsPlainSource() ? getAsPlainSource().value()
				: FieldSeparator.COMMA;
		return fileTypeSupportable.getImportRowProcessor(fieldSeparator);
	}

	/**
	 * No realiza ningun cambio con el header.
	 */
	@Override
	public <T> T processHeader(ImportContext importContext, ImportHeader importHeader) {
		// The header is left unchanged and no value is produced from it.
		return null;
	}

	@Override
	public ImportFile getImportFile(InputStream inputStream, ImportContext importContext) {
		// AsPlainSource forces a TextFile with its separator, whatever file type the context
		// names.
		if (hasAsPlainSource()) {
			AsPlainSource asPlainSource = getAsPlainSource();
			return new TextFile(inputStream, asPlainSource.value());
		}
		return super.getImportFile(inputStream, importContext);
	}

}
