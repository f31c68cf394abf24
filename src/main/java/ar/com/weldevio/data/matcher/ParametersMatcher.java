/*
 * Binds one importable method's parameters to values for a single row. Callers set the method, the
 * row and the context first; the data generator is only held. match walks the parameter types in
 * declaration order, asks the configuration for a strategy for each one, and records type,
 * strategy and value in a MatchResult. Two counters run side by side: the parameter index selects
 * the annotations, while the row position advances only for strategies that consume a cell.
 * Subclasses change where types and annotations come from by overriding the two protected hooks.
 */
package ar.com.weldevio.data.matcher;

import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.data.configuration.Configuration;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is used on the import data process. For each importable member, tries to find the correct matching between each import configured file and the importable members.
 * The correct matching is related in position and type.
 */
public class ParametersMatcher {

	private static final Logger LOGGER = Logger.getLogger(ParametersMatcher.class);
	private Object dataGenerator;
	private ImportRow rowFileImport;
	private Method method;
	private ImportContext importContext;
	
	public ImportContext getImportContext() {
		return importContext;
	}
	
	public void setImportContext(ImportContext importContext) {
		this.importContext = importContext;
	}
	
	public Object getDataGenerator() {
		return dataGenerator;
	}

	public void setDataGenerator(Object dataGenerator) {
		this.dataGenerator = dataGenerator;
	}

	public ImportRow getRowFileImport() {
		return rowFileImport;
	}

	public void setRowFileImport(ImportRow rowFileImport) {
		this.rowFileImport = rowFileImport;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}
	
	public boolean isPrimitiveParameterType(int parameterIndex) {
		return ReflectionHelper.isAJavaPrimitiveClass(getParameterType(parameterIndex));
	}
	
	protected Class<?> getParameterType(int parameterIndex) {
		return getParameterTypeList().get(parameterIndex);
	}
	
	protected List<Class<?>> getParameterTypeList() {
		// The list is rebuilt from the method on every call, and getParameterType calls it once
		// per index.
		return Arrays.asList(getMethod().getParameterTypes());
	}
	
	protected Configuration getConfiguration() {
		return getImportContext().getConfiguration();
	}
	
	protected Annotation[] getMethodAnnotationsFor(int indexParameter) {
		// Indexed by declaration position, so the entries stay aligned with getParameterTypeList.
		return getMethod().getParameterAnnotations()[indexParameter];
	}
	
	public MatchResult match() {
		MatchResult matchingResult = new MatchResult(getRowFileImport());
		// parameterPosition counts the row cells used so far, and parameterIndex counts method
		// parameters. Take (ImportContext, Bean, String, int) where the context and bean
		// strategies are chosen for the first two. Neither consumes a cell, so the String gets
		// cell 0 and the int gets cell 1.
		int parameterPosition = 0;
		int parameterIndex = 0;
		for (Class<?> parameterType : getParameterTypeList()) {
			int indexParameterPosition = parameterIndex++;
			Annotation[] annotations = getMethodAnnotationsFor(indexParameterPosition);
			LOGGER.debug("Method parameter type [" + parameterType + "] in position [" + indexParameterPosition + "] has annotations [" + Arrays.toString(annotations) + "].");
			ParameterMatcheable matcheable = getConfiguration().getParameterMatcheable(getImportContext(), parameterType, annotations, getRowFileImport(), parameterPosition); 
			LOGGER.info("Parameter type [" + parameterType + "] in position [" + parameterPosition + "] is matched with parameter matcheable [" + matcheable + "].");
			// With no strategy, the parameter is still recorded with a null strategy and a null
			// value, so the result keeps one entry per parameter.
			Object value = null;
			if (matcheable != null) {
				value = matcheable.matchParameter(getImportContext(), parameterType, annotations, getRowFileImport(), parameterPosition);
				if (matcheable.matchDomainClass()) {
					// The domain strategy's value doubles as the bean the result carries; if
					// several parameters qualify, the last one wins.
					matchingResult.setBeanInstance(value);
				}
				// only parameters read from the row advance the row position
				if (matcheable.appliesAsParameter()) {
					parameterPosition++;
				}
			}
			matchingResult.addMatchParameter(parameterType, matcheable, value);
		}
		return matchingResult;
	}
	
	public boolean hasMethod() {
		return getMethod() != null;
	}
	
	/**
	 * Returns the type of the first parameter whose strategy supplies the domain bean, or null
	 * when none does.
	 */
	public Class<?> getDomainClass() {
		int parameterPosition = 0;
		int parameterIndex = 0;
		for (Class<?> parameterType : getParameterTypeList()) {
			int indexParameterPosition = parameterIndex++;
			// The same annotations as match() reads, so subclasses' overrides apply here too.
			Annotation[] annotations = getMethodAnnotationsFor(indexParameterPosition);
			ParameterMatcheable matcheable = getConfiguration().getParameterMatcheable(getImportContext(), parameterType, annotations, getRowFileImport(), parameterPosition);
			if (matcheable != null && matcheable.matchDomainClass()) {
				return parameterType;
			}
		}
		return null;
	}
	
}
