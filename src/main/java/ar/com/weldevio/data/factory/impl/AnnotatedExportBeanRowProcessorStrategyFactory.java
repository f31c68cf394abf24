/*
 * Builds export strategies for beans whose class carries the Exportable annotation. Callers test a
 * bean with canCreateRowProcessorStrategies before asking createRowProcessorStrategies to add one
 * strategy that wraps it.
 */
package ar.com.weldevio.data.factory.impl;

import ar.com.weldevio.common.helper.AnnotationHelper;
import ar.com.weldevio.data.annotation.bean.Exportable;
import ar.com.weldevio.data.factory.RowProcessorStrategyFactory;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.strategy.AnnotatedBeanExportRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;

import java.util.Collection;

/**
 * Factory para la creacion de estrategias de exportacion con anotacion
 */
public class AnnotatedExportBeanRowProcessorStrategyFactory implements RowProcessorStrategyFactory {

	@Override
	public boolean canCreateRowProcessorStrategies(Object bean) {
		// Checks the runtime class of the bean rather than a declared type, so a null bean fails
		// at getClass.
		return AnnotationHelper.hasAnnotation(bean.getClass(), Exportable.class);
	}

	@Override
	public <T extends RowProcessorStrategy> void createRowProcessorStrategies(Object bean, ParameterMatcheableRegistry matcheableRegistry, Collection<T> strategies) {
		// Adds exactly one strategy per call and ignores the registry; the cast to T is unchecked,
		// so the caller's collection must accept this strategy type.
		strategies.add((T) new AnnotatedBeanExportRowProcessorStrategy(bean));
	}

}
