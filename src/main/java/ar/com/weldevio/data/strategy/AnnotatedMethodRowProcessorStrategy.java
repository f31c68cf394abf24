package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.annotation.generator.BindParam;
import ar.com.weldevio.data.annotation.generator.MethodGenerator;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.matcher.ParametersMatcher;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * Implementa una ImportRowProcessorStrategy para un metodo.
 */
public class AnnotatedMethodRowProcessorStrategy extends AnnotatedRowProcessorStrategy {

	/**
	 * Logger.
	 */
	private static Logger LOGGER = Logger.getLogger(AnnotatedMethodRowProcessorStrategy.class);

	/**
	 * Annotación para el método.
	 */
	private MethodGenerator methodGenerator;

	/**
	 * Método importar bean.
	 */
	private Method method;

	/**
	 * Constructor de la estrategía con la annotación para el método.
	 * <p>
	 * No define un manejador de errores específico.
	 * </p>
	 * 
	 * @param dataImporter
	 *            Instancia que contiene el procesador.
	 * @param matcheableRegistry
	 *            Registro de parametros establecido.
	 * @param method
	 *            método con la import data.
	 */
	public AnnotatedMethodRowProcessorStrategy(Object dataImporter,
			ParameterMatcheableRegistry matcheableRegistry, Method method) {
		// Delegates with a null error method. No error handler annotation is read, and
		// hasErrorMethod stays false.
		this(dataImporter, matcheableRegistry, method, null);
	}

	/**
	 * Constructor de la estrategía con la annotación para el método y un manejador para el error.
	 * 
	 * @param dataImporter
	 *            Instancia que contiene el procesador.
	 * @param matcheableRegistry
	 *            Registro de parametros establecido.
	 * @param method
	 *            método con la import data.
	 * @param errorMethod
	 *            método con el procesador de errores.
	 */
	public AnnotatedMethodRowProcessorStrategy(Object dataImporter,
			ParameterMatcheableRegistry matcheableRegistry, Method method, Method errorMethod) {
		super(dataImporter, matcheableRegistry, errorMethod);
		setMethod(method);
		// The getters below dereference this annotation without a null check, so the method must
		// carry @MethodGenerator.
		setMethodGenerator(method.getAnnotation(MethodGenerator.class));
	}

	/**
	 * Obtiene el método.
	 */
	protected Method getMethod() {
		return method;
	}

	/**
	 * Establece el método.
	 */
	protected void setMethod(Method method) {
		this.method = method;
	}

	/**
	 * Obtiene la annotación del método.
	 */
	public MethodGenerator getMethodGenerator() {
		return methodGenerator;
	}

	/**
	 * Establece la annotación del método.
	 */
	protected void setMethodGenerator(MethodGenerator methodGenerator) {
		this.methodGenerator = methodGenerator;
	}

	/**
	 * Obtiene el nombre definido por la anotación.
	 */
	@Override
	protected String getAnnotatedSourceName() {
		// An empty or null annotation name falls back to the Java method name. For example, name
		// "" on method loadRows gives "loadRows".
		boolean isEmptyName = Utils.isEmptyONull(getMethodGenerator().name());
		return isEmptyName ? getMethod().getName() : getMethodGenerator().name();
	}

	/**
	 * @see #getConfiguredBindMode().
	 */
	protected BindMode getMethodGeneratorBindMode() {
		return getMethodGenerator().bindMode();
	}

	/**
	 * Obtiene el Bind Mode para el metodo de antes del de la dara generator definido.
	 * 
	 * @see MethodGenerator#bindMode()
	 * @see BindMode
	 */
	@Override
	public BindMode getConfiguredBindMode() {
		// Precedence is the method annotation, then the class DataGenerator, then NONE. For
		// example, method NONE with class X gives X, and method Y with class X gives Y.
		BindMode dataGeneratorBindMode = super.getDataGeneratorBindMode();
		BindMode methodGeneratorBindMode = getMethodGeneratorBindMode();
		if (!BindMode.NONE.equals(methodGeneratorBindMode)) {
			return methodGeneratorBindMode;
		}
		if (!BindMode.NONE.equals(dataGeneratorBindMode)) {
			return dataGeneratorBindMode;
		}
		return BindMode.NONE;
	}

	/**
	 * Crea el ParametersMatcher agregando el método que contiene el metodo desde donde proviene la
	 * estrategía.
	 */
	@Override
	protected ParametersMatcher createParametersMatcher(ImportContext importContext,
			ImportRow rowFileImport) {
		ParametersMatcher parametersMatcher = super.createParametersMatcher(importContext,
				rowFileImport);
		// Set after the base setup, so the matcher targets this strategy's method and not only the
		// data generator.
		parametersMatcher.setMethod(getMethod());
		return parametersMatcher;
	}

	/**
	 * @see MethodGenerator#order()
	 */
	@Override
	public Integer getOrder() {
		return getMethodGenerator().order();
	}

	/**
	 * Devuelve <b>true</b> si el método posee return type.
	 */
	protected boolean hasMethodReturnType() {
		return !void.class.equals(getMethod().getReturnType());
	}

	/**
	 * Retorna el return type del método si el contexto no define la clase de dominio.
	 */
	@Override
	public Class<?> getDomainClass(ImportContext importContext) {
		// Builds a matcher with no row, only to resolve the domain class from the context. When
		// that yields null, the method's return type is used; a void method gives void.class.
		ParametersMatcher parametersMatcher = new ParametersMatcher();
		parametersMatcher.setDataGenerator(getDataGeneratorInstance());
		parametersMatcher.setMethod(getMethod());
		parametersMatcher.setImportContext(importContext);
		Class<?> domainClass = parametersMatcher.getDomainClass();
		Class<?> returnType = getMethod().getReturnType();
		return domainClass != null ? domainClass : returnType;
	}

	/**
	 * Devuelve <b>true</b> si la clase define una source mediante DataImporter o a nivel método.
	 */
	@Override
	protected boolean hasInputStream() {
		// True when either the class-level source or the method-level source is non-empty.
		return super.hasInputStream() || hasMethodGeneratorSource();
	}

	/**
	 * Devuelve <b>true</b> si el resource es definido en la anotación del método.
	 */
	protected boolean hasMethodGeneratorResource() {
		return !Utils.isEmptyONull(getMethodGenerator().resource());
	}

	/**
	 * @return <b>true</b> si existe un source definido en el método generador.
	 */
	protected boolean hasMethodGeneratorSource() {
		return !Utils.isEmptyONull(getMethodGenerator().source());
	}

	/**
	 * Obtiene el resource para el método.
	 * <p>
	 * Si el resource a nivel método no esta configurado, se utiliza el del DataImporter.
	 * </p>
	 */
	@Override
	public String getResource() {
		// A method-level resource wins; otherwise the DataGenerator resource is used.
		if (hasMethodGeneratorResource()) {
			return getMethodGenerator().resource();
		}
		return super.getResource();
	}

	/**
	 * Obtiene el inputStream a partir del source definido en el método, o el de la clase si el
	 * método no lo define.
	 * 
	 * @see MethodGenerator
	 */
	@Override
	public InputStream getSourceInputStream(Enviroment enviroment) {
		// Even with a method source, the resource comes from getResource. That is the method
		// resource first, then the class resource.
		if (hasMethodGeneratorSource()) {
			MethodGenerator methodGenerator = getMethodGenerator();
			return super.getInputStream(enviroment, methodGenerator.source(), getResource());
		}
		return super.getSourceInputStream(enviroment);
	}

	@Override
	public boolean hasHeader() {
		// The header flag is taken from the method annotation only when the method declares its
		// own source; otherwise it comes from the class annotation.
		return hasMethodGeneratorSource() ? getMethodGenerator().hasHeader() : super.hasHeader();
	}

	@Override
	public String getDescription() {
		// Same rule as hasHeader: the description follows whichever annotation supplies the
		// source.
		return hasMethodGeneratorSource() ? getMethodGenerator().description() : super
				.getDescription();
	}

	@Override
	public Integer[] getPages() {
		// Boxes the annotation's int array. For example, {1, 3} becomes [1, 3], and an empty array
		// stays empty.
		int[] pages = getMethodGenerator().pages();
		return ArrayUtils.toObject(pages);
	}

	/**
	 * Obtiene los nombres de las properties definidos en la anotación del método.
	 * 
	 * @see BindMode
	 */
	@Override
	public String[] getPropertyNames() {
		// These are the names declared in the annotation. getPropertyNames(BindMode) may use
		// another source of names instead.
		return getMethodGenerator().parameterNames();
	}

	/**
	 * Obtiene los nombres a partir de las anotaciones creadas para el método.
	 * <p>
	 * En caso de un parametros no tenga anotación, entonces se define un string vacio como
	 * parameterName.
	 * </p>
	 */
	public String[] getPropertyNamesByAnnotation() {
		// Builds one entry per parameter, in parameter order, so each index matches a method
		// parameter. A parameter without a BindParam gets "". For example, (@BindParam("id") long,
		// String) gives ["id", ""].
		List<String> properties = new ArrayList<String>();
		Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
		for (Annotation[] annotations : parameterAnnotationsArray) {
			if (annotations.length > 0) {
				boolean addValue = false;
				for (Annotation annotation : annotations) {
					// solo una anotación BindParam es posible por parametro.
					if (BindParam.class.isAssignableFrom(annotation.annotationType())) {
						BindParam bindParam = (BindParam) annotation;
						properties.add(bindParam.value());
						addValue = true;
					}
				}
				if (!addValue) {
					properties.add("");
				}
			} else {
				properties.add("");
			}
		}
		String[] propertyNames = properties.toArray(new String[properties.size()]);
		// Logged at info level on every call.
		LOGGER.info("Property names found [" + Arrays.toString(propertyNames) + "] for [" + this
				+ "]");
		return propertyNames;
	}
}
