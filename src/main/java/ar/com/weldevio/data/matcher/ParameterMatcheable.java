/*
 * Contract for one parameter-binding strategy. appliesMatching decides whether the strategy fits a
 * parameter's type, annotations and row cell, and matchParameter builds the argument. The two
 * flags say whether a row cell is consumed and whether the value is the domain bean.
 */
package ar.com.weldevio.data.matcher;

import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.util.Sortable;

import java.lang.annotation.Annotation;

public interface ParameterMatcheable extends Sortable {

	public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition);
	
	public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition);
	
	public boolean matchDomainClass();
	
	public boolean appliesAsParameter();
	
}
