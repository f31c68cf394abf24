package ar.com.weldevio.data.register.impl;

import ar.com.weldevio.data.factory.impl.AnnotatedMethodRowProcessorStrategyFactory;
import ar.com.weldevio.data.factory.impl.AnnotatedStaticRowProcessorStrategyFactory;
import ar.com.weldevio.data.register.RowProcessorStrategyFactoryRegister;
import ar.com.weldevio.data.registry.RowProcessorStrategyFactoryRegistry;

/**
 * Contains the implementations of call services strategy for import. Allow the
 * import of annotated beans with the following annotations:
 * <ol>
 * <li>{@link ar.com.weldevio.data.annotation.generator.MethodGenerator MethodGenerator}</li>
 * <li>{@link ar.com.weldevio.data.annotation.generator.StaticGenerators
 * StaticGenerators}</li>
 * </ol>
 * 
 * Contiene la implementacion de las estrategias de invocación de los servicios
 * de importacion. Permite importar objetos que incluyan las siguiente
 * etiquetas:
 * <ol>
 * <li>{@link ar.com.weldevio.data.annotation.generator.MethodGenerator MethodGenerator}</li>
 * <li>{@link ar.com.weldevio.data.annotation.generator.StaticGenerators
 * StaticGenerators}</li>
 * </ol>
 * 
 * 
 */
public class DefaultRowProcessorStrategyFactoryRegister implements RowProcessorStrategyFactoryRegister {

	/**
	 * Registers both import factories on the same registry, one for annotated instance methods and
	 * one for annotated static methods.
	 */
	@Override
	public void registerRowProcessorStrategyFactory(RowProcessorStrategyFactoryRegistry strategyFactoryRegistry) {
		// The registry stores factories in a HashSet, so this call order does not decide which
		// factory is consulted first.
		strategyFactoryRegistry.registerStrategyFactory(new AnnotatedMethodRowProcessorStrategyFactory());
		// Both factories may accept the same bean; each one that accepts it adds its strategies to
		// the shared collection.
		strategyFactoryRegistry.registerStrategyFactory(new AnnotatedStaticRowProcessorStrategyFactory());
	}
}
