package ar.com.weldevio.data.factory.impl;

import ar.com.weldevio.common.helper.AnnotationHelper;
import ar.com.weldevio.data.annotation.generator.StaticGenerator;
import ar.com.weldevio.data.annotation.generator.StaticGenerators;
import ar.com.weldevio.data.factory.RowProcessorStrategyFactory;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.strategy.AnnotatedStaticRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;
import ar.com.weldevio.data.util.Utils;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Factory para la creacion de una estrategia por cada StaticGenerator de una clase con
 * StaticGenerators.
 */
public class AnnotatedStaticRowProcessorStrategyFactory implements RowProcessorStrategyFactory {

	@Override
	public boolean canCreateRowProcessorStrategies(Object bean) {
		return AnnotationHelper.hasAnnotation(bean.getClass(), StaticGenerators.class);
	}

	/**
	 * Each strategy gets the OnErrorHandlerGenerator method named as the strategy, else the one
	 * with no name, else none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends RowProcessorStrategy> void createRowProcessorStrategies(Object bean, ParameterMatcheableRegistry matcheableRegistry, Collection<T> strategies) {
		// Precondition: canCreateRowProcessorStrategies returned true. Without StaticGenerators,
		// getAnnotation returns null.
		for (StaticGenerator staticGenerator : bean.getClass().getAnnotation(StaticGenerators.class).values()) {
			Method errorMethod = Utils.getErrorHandlerMethod(bean.getClass(), staticGenerator.name());
			// Strategies are added in the order the values are declared.
			strategies.add((T) new AnnotatedStaticRowProcessorStrategy(bean, staticGenerator, matcheableRegistry, errorMethod));
		}
	}

}
