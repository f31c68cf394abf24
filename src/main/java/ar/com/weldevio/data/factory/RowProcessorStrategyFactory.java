/*
 * Contract for factories that first test whether a bean suits them, then add the row strategies
 * built from that bean to a collection the caller supplies.
 */
package ar.com.weldevio.data.factory;

import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.strategy.RowProcessorStrategy;

import java.util.Collection;

public interface RowProcessorStrategyFactory {

	public boolean canCreateRowProcessorStrategies(Object bean);

	public <T extends RowProcessorStrategy> void createRowProcessorStrategies(Object bean, ParameterMatcheableRegistry matcheableRegistry, Collection<T> strategies);

}
