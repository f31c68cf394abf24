package ar.com.weldevio.data.factory.impl;

import ar.com.weldevio.common.helper.AnnotationHelper;
import ar.com.weldevio.data.annotation.generator.DataGenerator;
import ar.com.weldevio.data.annotation.generator.MethodGenerator;
import ar.com.weldevio.data.factory.RowProcessorStrategyFactory;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.strategy.AnnotatedMethodRowProcessorStrategy;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;
import ar.com.weldevio.data.util.Utils;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Factory para la creacion de una estrategia por cada metodo publico con MethodGenerator de una
 * clase con DataGenerator.
 */
public class AnnotatedMethodRowProcessorStrategyFactory implements RowProcessorStrategyFactory {

	@Override
	public boolean canCreateRowProcessorStrategies(Object bean) {
		return AnnotationHelper.hasAnnotation(bean.getClass(), DataGenerator.class);
	}

	/**
	 * Each strategy gets the OnErrorHandlerGenerator method named as the strategy, else the one
	 * with no name, else none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends RowProcessorStrategy> void createRowProcessorStrategies(Object bean, ParameterMatcheableRegistry matcheableRegistry, Collection<T> strategies) {
		// getMethods returns public methods only, inherited ones included, in no fixed order. A
		// non-public MethodGenerator method creates no strategy.
		for (Method method : bean.getClass().getMethods()) {
			if (method.isAnnotationPresent(MethodGenerator.class)) {
				// The name is known only once the strategy reads the annotation.
				String name = new AnnotatedMethodRowProcessorStrategy(bean, matcheableRegistry, method).getName();
				Method errorMethod = Utils.getErrorHandlerMethod(bean.getClass(), name);
				// The first strategy built above serves only to read the name. This one, built
				// with the error handler, is the one kept.
				strategies.add((T) new AnnotatedMethodRowProcessorStrategy(bean, matcheableRegistry, method, errorMethod));
			}
		}
	}

}
