/*
 * Drives row import from the values of a StaticGenerator annotation instead of a generator method.
 * The annotation supplies the order, pages, bean class and parameter names. When its resource is
 * non-empty, it also supplies the resource, source, header flag and description; otherwise those
 * come from the parent strategy. For each row, createParametersMatcher builds a
 * StaticParametersMatcher. matchParameterMethod then fills that matcher's annotations builder,
 * lets an optional configuration method on the data generator adjust it, and finally runs the
 * match.
 */
package ar.com.weldevio.data.strategy;

import ar.com.weldevio.data.annotation.generator.StaticGenerator;
import ar.com.weldevio.data.builder.StaticAnnotationsBuilder;
import ar.com.weldevio.data.builder.impl.StaticAnnotationsBuilderImpl;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.matcher.MatchResult;
import ar.com.weldevio.data.matcher.ParametersMatcher;
import ar.com.weldevio.data.matcher.StaticParametersMatcher;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.InvocationMethod;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnnotatedStaticRowProcessorStrategy extends
		AnnotatedRowProcessorStrategy {

	/**
	 * Must be non-null, since every getter below dereferences it.
	 */
	private StaticGenerator staticGenerator;

	public AnnotatedStaticRowProcessorStrategy(Object dataGeneratorInstance,
			StaticGenerator staticGenerator,
			ParameterMatcheableRegistry matcheableRegistry, Method errorMethod) {
		super(dataGeneratorInstance, matcheableRegistry, errorMethod);

		setStaticGenerator(staticGenerator);
	}

	public StaticGenerator getStaticGenerator() {
		return staticGenerator;
	}

	protected void setStaticGenerator(StaticGenerator staticGenerator) {
		this.staticGenerator = staticGenerator;
	}

	@Override
	protected boolean canInvokeMethodGenerator() {
		// Always false; the only call this class makes on the data generator is the
		// builder-configuration method in matchParameterMethod.
		return false;
	}

	@Override
	protected String getAnnotatedSourceName() {
		return getStaticGenerator().name();
	}

	@Override
	public BindMode getDataGeneratorBindMode() {
		// Fixed to BY_NAME, which binds columns to the names returned by getPropertyNames here.
		return BindMode.BY_NAME;
	}

	@Override
	public Integer getOrder() {
		return getStaticGenerator().order();
	}

	@Override
	public Integer[] getPages() {
		// Boxes the annotation's int[] into Integer[]: {0, 2} becomes [0, 2], and an empty array
		// stays empty.
		int[] pages = getStaticGenerator().pages();
		List<Integer> pagesList = new ArrayList<>();
		for (int page : pages) {
			pagesList.add(page);
		}
		return pagesList.toArray(new Integer[pagesList.size()]);
	}

	@Override
	public Class<?> getDomainClass(ImportContext importContext) {
		return getStaticGenerator().beanClass();
	}

	@Override
	protected boolean hasInputStream() {
		return super.hasInputStream() || hasStaticGeneratorInputStream();
	}

	protected boolean hasStaticGeneratorInputStream() {
		// The annotation's resource takes precedence only when this check passes; otherwise
		// getSourceInputStream, getResource, hasHeader and getDescription all defer to the parent.
		return !Utils.isEmptyONull(getStaticGenerator().resource());
	}

	@Override
	public InputStream getSourceInputStream(Enviroment enviroment) {
		if (hasStaticGeneratorInputStream()) {
			StaticGenerator staticGenerator = getStaticGenerator();
			return super.getInputStream(enviroment, staticGenerator.source(),
					staticGenerator.resource());
		}
		return super.getSourceInputStream(enviroment);
	}

	@Override
	protected ParametersMatcher createParametersMatcher(
			ImportContext importContext, ImportRow rowFileImport) {
		// matchParameterMethod relies on receiving this StaticParametersMatcher type, so the two
		// methods must change together.
		StaticParametersMatcher parametersMatcher = new StaticParametersMatcher(
				importContext.getNombreEstrategia());

		parametersMatcher.setDataGenerator(getDataGeneratorInstance());
		parametersMatcher.setRowFileImport(rowFileImport);
		parametersMatcher.setImportContext(importContext);
		parametersMatcher.setStaticGenerator(getStaticGenerator());

		return parametersMatcher;
	}

	@Override
	protected MatchResult matchParameterMethod(
			ParametersMatcher parametersMatcher) {
		// The cast holds only for matchers built by createParametersMatcher above; any other
		// ParametersMatcher throws ClassCastException here.
		StaticParametersMatcher staticParametersMatcher = (StaticParametersMatcher) parametersMatcher;
		StaticAnnotationsBuilderImpl annotationsBuilder = staticParametersMatcher
				.getAnnotationsBuilder();
		// The empty property goes in before the annotation's parameter names, and the builder is
		// filled before any configuration method sees it.
		annotationsBuilder.addEmptyProperty();
		annotationsBuilder.addProperties(getPropertyNames());

		String strategyName = annotationsBuilder.getStrategyName();
		Class<?> dataGeneratorClass = super.getDataGeneratorInstanceClass();

		// Looks up an optional method on the data generator's class by the builder's strategy
		// name; if none is found, matching proceeds with the builder as filled above.
		Method method = Utils.getMethodWithStaticAnnotations(
				dataGeneratorClass, strategyName);

		if (method != null) {
			Class<?>[] parameterTypes = method.getParameterTypes();

			// Only a method with exactly one parameter declared as StaticAnnotationsBuilder is
			// invoked; a parameter typed as the Impl class, or any other signature, is skipped
			// without error.
			if (parameterTypes.length == 1
					&& parameterTypes[0].equals(StaticAnnotationsBuilder.class)) {
				invokeStaticAnnotationsBuilderMethod(parametersMatcher,
						annotationsBuilder, method);
			}
		}

		return parametersMatcher.match();
	}

	private void invokeStaticAnnotationsBuilderMethod(
			ParametersMatcher parametersMatcher,
			StaticAnnotationsBuilderImpl annotationsBuilder, Method method) {
		Object dataGenerator = parametersMatcher.getDataGenerator();
		Object[] values = { annotationsBuilder };
		InvocationMethod invocationMethod = new InvocationMethod(
				dataGenerator, method, values);
		// Validation is off because this call only configures the builder; with it on, a void
		// method (null result) and no bean would raise NotBeanCreatedException.
		invocationMethod.setValidateBean(false);
		invocationMethod.invoke();
	}
	
	@Override
	public String getResource() {
		if (hasStaticGeneratorInputStream()) {
			return getStaticGenerator().resource();
		} else {
			return super.getResource();
		}
	}
	
	@Override
	public boolean hasHeader() {
		return hasStaticGeneratorInputStream() ? getStaticGenerator().hasHeader() : super.hasHeader();
	}
	
	@Override
	public String getDescription() {
		return hasStaticGeneratorInputStream() ? getStaticGenerator().description() : super.getDescription();
	}
	
	@Override
	public String[] getPropertyNames() {
		// Names come straight from the annotation's parameters in declared order and feed both
		// BY_NAME binding and the builder's property list.
		return getStaticGenerator().parameters();
	}
}
