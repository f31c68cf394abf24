/*
 * Base for user-supplied matchers named by an AsCustom annotation. The five-argument methods read
 * the cell at the parameter position and pass that raw value to the value-level hooks, so a
 * subclass only deals with the cell content. By default it accepts every value, consumes one row
 * cell, never supplies the domain bean and reports HIGH_ORDER.
 */
package ar.com.weldevio.data.matcher;

import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;

import java.lang.annotation.Annotation;

public abstract class CustomParameterMatcheable implements ParameterMatcheable {

	/**
	 * Value-level hook reached through the five-argument appliesMatching; override it to reject
	 * some cells.
	 */
	public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, Object value) {
		return true;
	}

	public abstract Object matchParameter(Class<?> parameterClass, Annotation[] annotations, Object value);

	@Override
	public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition) {
		Object value = rowFileImport.getCellValueAt(parameterPosition);
		return appliesMatching(importContext, parameterClass, annotations, value);
	}

	@Override
	public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition) {
		Object value = rowFileImport.getCellValueAt(parameterPosition);
		return matchParameter(parameterClass, annotations, value);
	}

	@Override
	public boolean matchDomainClass() {
		return false;
	}

	@Override
	public boolean appliesAsParameter() {
		return true;
	}

	@Override
	public int getOrder() {
		return HIGH_ORDER;
	}

}
