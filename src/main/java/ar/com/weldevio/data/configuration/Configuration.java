/*
 * Central settings holder that wires a beans locator, three registries (parameter matchers, file
 * types, row-processor strategy factories), an autowiring mode and an environment, and forwards
 * lookups to them. The main constructor creates empty registries first and only then hands each to
 * its register to fill, so registration happens against these instances. The single-argument
 * constructor uses one ConfigurationBeansRegister object for every role and the dummy environment.
 * Query methods such as getBean, hasBean, getFileTypeSupportable and getParameterMatcheable pass
 * straight through to the matching collaborator.
 */
package ar.com.weldevio.data.configuration;

import ar.com.weldevio.data.autowire.AutowirerMode;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.factory.BeansLocatorFactory;
import ar.com.weldevio.data.locator.BeansLocator;
import ar.com.weldevio.data.locator.Locatable;
import ar.com.weldevio.data.matcher.ParameterMatcheable;
import ar.com.weldevio.data.register.ConfigurationBeansRegister;
import ar.com.weldevio.data.register.FileTypesSupportableRegister;
import ar.com.weldevio.data.register.ParameterMatcheablesRegister;
import ar.com.weldevio.data.register.RowProcessorStrategyFactoryRegister;
import ar.com.weldevio.data.registry.FileTypeSupportableRegistry;
import ar.com.weldevio.data.registry.ParameterMatcheableRegistry;
import ar.com.weldevio.data.registry.RowProcessorStrategyFactoryRegistry;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.Utils;

import java.lang.annotation.Annotation;
import java.util.Collection;

public class Configuration {

	private RowProcessorStrategyFactoryRegistry strategyFactoryRegistry;
	private ParameterMatcheableRegistry parameterMatcheableRegistry;
	private FileTypeSupportableRegistry fileTypeRegistry;
	private BeansLocator beansLocator;
	private AutowirerMode autowirerMode;
	private Enviroment enviroment;

	public Configuration(BeansLocatorFactory beansLocatorFactory, ParameterMatcheablesRegister matcheablesRegister,
			FileTypesSupportableRegister fileTypesRegister, RowProcessorStrategyFactoryRegister strategyFactoryRegister,
			AutowirerMode autowirerMode, Enviroment enviroment) {

		// The factory is invoked once here; the returned locator serves every later getBean and
		// hasBean call until setBeansLocator replaces it.
		setBeansLocator(beansLocatorFactory.createBeansLocator());
		setParameterMatcheableRegistry(new ParameterMatcheableRegistry());
		setFileTypeRegistry(new FileTypeSupportableRegistry());
		setStrategyFactoryRegistry(new RowProcessorStrategyFactoryRegistry());
		setEnviroment(enviroment);

		// Registers run after all three registries are set, because each getter must return the
		// instance being filled.
		strategyFactoryRegister.registerRowProcessorStrategyFactory(getStrategyFactoryRegistry());
		matcheablesRegister.registerParameters(getParameterMatcheableRegistry());
		fileTypesRegister.registerFileType(getFileTypeRegistry());
		setAutowirerMode(autowirerMode);

	}

	public Configuration(ConfigurationBeansRegister configurationBeansRegister) {
		// Passing the same object five times requires ConfigurationBeansRegister to be the locator
		// factory, each register and the autowiring mode at once.
		this(configurationBeansRegister, configurationBeansRegister, configurationBeansRegister,
				configurationBeansRegister, configurationBeansRegister, Utils.DUMMY_ENVIROMENT);
	}

	public AutowirerMode getAutowirerMode() {
		return autowirerMode;
	}

	public void setAutowirerMode(AutowirerMode autowirerMode) {
		this.autowirerMode = autowirerMode;
	}

	public RowProcessorStrategyFactoryRegistry getStrategyFactoryRegistry() {
		return strategyFactoryRegistry;
	}

	/**
	 * Replacing a registry after construction drops whatever the register put into the previous
	 * one.
	 */
	public void setStrategyFactoryRegistry(RowProcessorStrategyFactoryRegistry strategyFactoryRegistry) {
		this.strategyFactoryRegistry = strategyFactoryRegistry;
	}

	public FileTypeSupportableRegistry getFileTypeRegistry() {
		return fileTypeRegistry;
	}

	protected void setFileTypeRegistry(FileTypeSupportableRegistry fileTypeRegistry) {
		this.fileTypeRegistry = fileTypeRegistry;
	}

	public ParameterMatcheableRegistry getParameterMatcheableRegistry() {
		return parameterMatcheableRegistry;
	}

	protected void setParameterMatcheableRegistry(ParameterMatcheableRegistry parameterMatcheableRegistry) {
		this.parameterMatcheableRegistry = parameterMatcheableRegistry;
	}

	public BeansLocator getBeansLocator() {
		return beansLocator;
	}

	public void setBeansLocator(BeansLocator beansLocator) {
		this.beansLocator = beansLocator;
	}

	/**
	 * The row, annotations and parameter position are forwarded unchanged; the registry alone
	 * chooses the matcher.
	 */
	public ParameterMatcheable getParameterMatcheable(ImportContext importContext, Class<?> parameterType,
			Annotation[] annotations, ImportRow rowFileImport, int parameterPosition) {
		return getParameterMatcheableRegistry().getParameterMatcheable(importContext, parameterType, annotations,
				rowFileImport, parameterPosition);
	}

	public Collection<ImportRowProcessorStrategy> createRowProcessorStrategies(Object rowStrategy) {
		// The strategy factory registry receives the parameter matcher registry together with the
		// caller's row strategy object.
		return getStrategyFactoryRegistry().createRowProcessorStrategies(getParameterMatcheableRegistry(), rowStrategy);
	}

	public Locatable getBean(String value) {
		return getBeansLocator().locateBean(value);
	}

	public Locatable getBean(Class<?> type) {
		return getBeansLocator().locateBean(type);
	}

	public boolean hasBean(Class<?> type) {
		return getBeansLocator().canLocateBean(type);
	}

	public boolean hasBean(String value) {
		return getBeansLocator().canLocateBean(value);
	}

	public FileTypeSupportable getFileTypeSupportable(String contentType) {
		return getFileTypeRegistry().getFileTypeSupportable(contentType);
	}

	protected Enviroment getEnviroment() {
		return enviroment;
	}

	public void setEnviroment(Enviroment enviroment) {
		this.enviroment = enviroment;
	}

	/**
	 * Falls back to Utils.DUMMY_ENVIROMENT when setEnviroment was given null.
	 */
	public Enviroment getCurrentEnviroment() {
		return (getEnviroment() != null ? getEnviroment() : Utils.DUMMY_ENVIROMENT);
	}

}
