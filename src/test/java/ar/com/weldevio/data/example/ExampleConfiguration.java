/*
 * Supplies a Configuration built over this same object, which also carries the register methods
 * for file types, parameter matchers and row strategy factories. File types and matchers come from
 * iterating the DefaultFileTypes and DefaultParametersMatcheable enums, and strategy factories are
 * delegated to DefaultRowProcessorStrategyFactoryRegister. autowire leaves results as produced.
 */
package ar.com.weldevio.data.example;

import ar.com.weldevio.data.configuration.Configuration;
import ar.com.weldevio.data.factory.ConfigurationFactory;
import ar.com.weldevio.data.locator.BeansLocator;
import ar.com.weldevio.data.matcher.DefaultParametersMatcheable;
import ar.com.weldevio.data.register.ConfigurationBeansRegister;
import ar.com.weldevio.data.register.impl.DefaultRowProcessorStrategyFactoryRegister;
import ar.com.weldevio.data.registry.FileTypeSupportableRegistry;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.registry.RowProcessorStrategyFactoryRegistry;
import ar.com.weldevio.data.util.DefaultFileTypes;

/**
 * The caller's side of the wiring: the library's default file types, parameter matchers and
 * import strategy factories.
 */
public class ExampleConfiguration implements ConfigurationBeansRegister, ConfigurationFactory {

	@Override
	public Configuration createConfiguration() {
		// The new Configuration receives this object, which also implements
		// ConfigurationBeansRegister, so the registrations below come from the same instance.
		return new Configuration(this);
	}

	@Override
	public void registerFileType(FileTypeSupportableRegistry fileTypeSupportableRegistry) {
		// Iterating values() means a constant added to DefaultFileTypes is registered with no
		// change here.
		for (DefaultFileTypes fileType : DefaultFileTypes.values()) {
			fileTypeSupportableRegistry.registerFileTypeSupportable(fileType);
		}
	}

	@Override
	public void registerParameters(ParameterMatcheableRegistry parameterMatcheableRegistry) {
		// Every matcher constant is registered, in declaration order of the enum.
		for (DefaultParametersMatcheable matcheable : DefaultParametersMatcheable.values()) {
			parameterMatcheableRegistry.register(matcheable);
		}
	}

	@Override
	public void registerRowProcessorStrategyFactory(RowProcessorStrategyFactoryRegistry strategyFactoryRegistry) {
		// A fresh register is made on each call; which strategy factories get added is decided by
		// that class, not by this one.
		new DefaultRowProcessorStrategyFactoryRegister().registerRowProcessorStrategyFactory(strategyFactoryRegistry);
	}

	/**
	 * The example locates no beans.
	 */
	@Override
	public BeansLocator createBeansLocator() {
		return null;
	}

	/**
	 * Left empty, so nothing is injected into imported beans.
	 */
	@Override
	public void autowire(Object resultado) {
	}

}
