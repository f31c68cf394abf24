package ar.com.weldevio.data.registry;

import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.matcher.ParameterMatcheable;
import ar.com.weldevio.data.util.SortableComparator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Registry for
 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable} You
 * can create instances of {@link ar.com.weldevio.data.matcher.ParameterMatcheable
 * ParameterMatcheable} to link parameters with a parameter annotation and
 * define an annotation.
 * 
 * Puede crear instancias de
 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable} para
 * relacionar los parametros con una definicion de anotacion y asociarlo a una
 * anotation.
 * 
 * 
 */
public class ParameterMatcheableRegistry {

	/** The register of parameter matcheables. */
	private List<ParameterMatcheable> parameterMatcheables;

	/**
	 * Constructs the register with the parameter matcheable implementation
	 * instances.
	 * 
	 * Construye el registro con loas instancias de las implementaciones de
	 * parametros comparables.
	 * 
	 * @param parameterMatcheables
	 *            Las implementaciones de parametros compables.
	 */
	public ParameterMatcheableRegistry(ParameterMatcheable... parameterMatcheables) {
		// A null or empty varargs array leaves an empty, mutable list; a list keeps duplicates and
		// registration order, unlike the file type and strategy registries.
		if (parameterMatcheables != null && parameterMatcheables.length > 0) {
			setParameterMatcheables(new ArrayList<ParameterMatcheable>(Arrays.asList(parameterMatcheables)));
		} else {
			setParameterMatcheables(new ArrayList<ParameterMatcheable>());
		}
	}

	/**
	 * Retrieves the ParameterMatcheable implementation instances.
	 * 
	 * Retorna las implementaciones de parametros compables.
	 * 
	 * @return la lista de las implementaciones ParameterMatcheable.
	 */
	protected List<ParameterMatcheable> getParameterMatcheables() {
		return parameterMatcheables;
	}

	/**
	 * Retrieves the sorted ParameterMatcheable implementations instances. Sort
	 * criteria is given by {@link SortableComparator}.
	 * 
	 * Retorna una coleccion ordenada de las implementaciones de parametros
	 * compables. El criterio de ordenamiento esta dado por
	 * {@link SortableComparator}.
	 * 
	 * @return Una coleccion de implementaciones de parametros ordenadas por
	 *         posicion.
	 */
	public ParameterMatcheable[] getParameterMatcheablesSorted() {
		// Sorts a copy, so the registered list keeps insertion order and callers of register and
		// remove are unaffected by sorting.
		Collection<ParameterMatcheable> matcheables = new ArrayList<ParameterMatcheable>();
		matcheables.addAll(getParameterMatcheables());
		ParameterMatcheable[] sortableArray = matcheables.toArray(new ParameterMatcheable[matcheables.size()]);
		// Arrays.sort on objects is stable, so matchers that compare equal under
		// SortableComparator keep their registration order.
		Arrays.sort(sortableArray, new SortableComparator());
		return sortableArray;
	}

	/**
	 * Store the list of ParameterMatcheable.
	 * 
	 * @param parameterMatcheables
	 *            la lista de parametros compables.
	 */
	protected void setParameterMatcheables(List<ParameterMatcheable> parameterMatcheables) {
		this.parameterMatcheables = parameterMatcheables;
	}

	/**
	 * Registra una nueva instancia de implementacion para la comparacion de
	 * parametros. Register a new instance implementation for match a parameter
	 * of import callback component.
	 * 
	 * @param parameterMatcheable
	 *            Objeto de implementacion para la comparacion de parametros.
	 */
	public void register(ParameterMatcheable parameterMatcheable) {
		// Registering the same instance twice adds it twice; remove deletes only the first
		// occurrence.
		getParameterMatcheables().add(parameterMatcheable);
	}

	/**
	 * Removes a registered implementation for match parameter of import
	 * callback component.
	 * 
	 * Remueve una instancia registrada de implementacion para la comparacion de
	 * parametros del componente de callback de la importacion.
	 * 
	 * @param parameterMatcheable
	 *            el objeto con la implementacion que es removida.
	 */
	public void remove(ParameterMatcheable parameterMatcheable) {
		// Uses equals and removes a single occurrence; a matcher that is not present leaves the
		// list unchanged.
		getParameterMatcheables().remove(parameterMatcheable);
	}

	/**
	 * Retrieves the
	 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}
	 * that match the parameter type and the annotations given. Retrieve
	 * <code>null</code> if no
	 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}
	 * matches into the registry.
	 * 
	 * Retorna el
	 * {@link ar.com.weldevio.data.matcher.ParameterMatcheable ParameterMatcheable}
	 * que coincida con el tipo de parametros y la asociacion de anotaciones, sino
	 * devuelve nulo.
	 * 
	 * @param parameterType
	 *            Tipo de parametro de entrada del metodo del componente de callback.
	 * @param annotationsImportBean
	 *            Las anotacion que marcan el uso del callback component.
	 * @param filaArchivo
	 *            las columnas con los valores del archivo valor.
	 * @param parameterPosition
	 *            la posicion del parametro dentro del conjutno de parametros.
	 * @param importContext
	 * 			  El contexto de importacion.        
	 * @return Objeto con la implementacion que sobre carga el matcheo de
	 *         parametros.
	 */
	public ParameterMatcheable getParameterMatcheable(ImportContext importContext, Class<?> parameterType, Annotation[] annotationsImportBean, ImportRow filaArchivo, int parameterPosition) {
		// A new sorted copy is built on every lookup, so the cost grows with the number of
		// matchers each time a parameter is resolved.
		for (ParameterMatcheable matcheable : getParameterMatcheablesSorted()) {
			// The first matcher in sorted order that applies wins, so a matcher with a lower sort
			// position takes precedence over later ones for the same parameter.
			if (matcheable.appliesMatching(importContext, parameterType, annotationsImportBean, filaArchivo, parameterPosition)) {
				return matcheable;
			}
		}
		// Returns null instead of throwing, so callers must handle a parameter that no matcher
		// resolves.
		return null;
	}
}
