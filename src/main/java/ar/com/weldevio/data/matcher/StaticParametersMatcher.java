/*
 * Lets a static generator description stand in for a real method, so the parent's match and
 * getDomainClass run unchanged over it. The bean class sits at index 0, so it is the first type
 * those methods see. Property fields must be declared on the bean class itself, because
 * getDeclaredField ignores superclasses, and a missing one fails with
 * IllegalAccessPropertyException. Without a builder, every index gets an empty annotation array.
 */
package ar.com.weldevio.data.matcher;

import ar.com.weldevio.data.annotation.generator.StaticGenerator;
import ar.com.weldevio.data.builder.impl.StaticAnnotationsBuilderImpl;
import ar.com.weldevio.data.exception.IllegalAccessPropertyException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters matcher for static generators: parameter types are taken from the bean class and its
 * configured properties, parameter annotations from the annotations builder.
 */
public class StaticParametersMatcher extends ParametersMatcher {

	private StaticGenerator staticGenerator;
	private StaticAnnotationsBuilderImpl annotationsBuilder;
	
	public StaticParametersMatcher(String strategyName) {
		// The builder is bound to the strategy name here. getStrategyName reads the name back
		// through it, so it throws if the builder is later set to null.
		this.annotationsBuilder = new StaticAnnotationsBuilderImpl(strategyName);
	}
	
	public StaticAnnotationsBuilderImpl getAnnotationsBuilder() {
		return annotationsBuilder;
	}
	
	public void setAnnotationsBuilder(StaticAnnotationsBuilderImpl annotationsBuilder) {
		this.annotationsBuilder = annotationsBuilder;
	}

	public StaticGenerator getStaticGenerator() {
		return staticGenerator;
	}

	public void setStaticGenerator(StaticGenerator staticGenerator) {
		this.staticGenerator = staticGenerator;
	}

	@Override
	protected List<Class<?>> getParameterTypeList() {
		Class<?> beanClass = getStaticGenerator().beanClass();
		List<Class<?>> types = new ArrayList<Class<?>>();
		types.add(getStaticGenerator().beanClass());
		for (String parameterName : getStaticGenerator().parameters()) {
			try {
				// Only fields declared directly on the bean class are found; inherited ones raise
				// NoSuchFieldException.
				Field propertyField = beanClass.getDeclaredField(parameterName);
				types.add(propertyField.getType());
			} catch (SecurityException e) {
				throw new IllegalAccessPropertyException("Cannot access property [" + parameterName + "].", e);
			} catch (NoSuchFieldException e) {
				throw new IllegalAccessPropertyException("Cannot access property [" + parameterName + "].", e);
			}
		}
		return types;
	}
	
	protected boolean hasAnnotationsBuilder() {
		return getAnnotationsBuilder() != null;
	}
	
	public String getStrategyName() {
		return getAnnotationsBuilder().getStrategyName();
	}
	
	@Override
	protected Annotation[] getMethodAnnotationsFor(int indexParameter) {
		if (hasAnnotationsBuilder()) {
			// Indexes include the bean class, so builder index 0 belongs to the bean and property
			// i sits at index i+1.
			return getAnnotationsBuilder().getAnnotationsAt(indexParameter);
		} else {
			// Returns an empty array, not null, which ROW_IMPORT reads as unannotated.
			return new Annotation[0];
		}
	}
	
}
