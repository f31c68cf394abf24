/*
 * Keeps an ordered list of property slots, each holding the annotations recorded for it, so a
 * caller can fetch the annotations for position i with getAnnotationsAt. Slots are created by
 * addProperty, addProperties or addEmptyProperty, and each addAs* call then finds its slot by
 * case-insensitive name and appends an annotation instance built from its arguments. A property
 * must therefore be added before any addAs* call names it. The one-argument overloads fill in
 * fixed defaults: "true" with EQUALS, COMMA, and FILE.
 */
package ar.com.weldevio.data.builder.impl;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.data.annotation.as.impl.AsArrayImpl;
import ar.com.weldevio.data.annotation.as.impl.AsBooleanImpl;
import ar.com.weldevio.data.annotation.as.impl.AsCustomImpl;
import ar.com.weldevio.data.annotation.as.impl.AsDateImpl;
import ar.com.weldevio.data.annotation.as.impl.AsEnumImpl;
import ar.com.weldevio.data.annotation.as.impl.AsInputStreamImpl;
import ar.com.weldevio.data.builder.StaticAnnotationsBuilder;
import ar.com.weldevio.data.matcher.CustomParameterMatcheable;
import ar.com.weldevio.data.util.BooleanFilter;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.StreamSource;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class StaticAnnotationsBuilderImpl implements StaticAnnotationsBuilder {

	private String strategyName;
	private List<StaticPropertyAnnotations> staticAnnotations;

	public StaticAnnotationsBuilderImpl(String strategyName) {
		this.strategyName = strategyName;
		this.staticAnnotations = new ArrayList<>();
	}

	public String getStrategyName() {
		return strategyName;
	}

	protected List<StaticPropertyAnnotations> getStaticAnnotations() {
		return staticAnnotations;
	}

	/**
	 * The index is the slot's insertion position; an index outside the list throws
	 * IndexOutOfBoundsException from List.get.
	 */
	public Annotation[] getAnnotationsAt(int index) {
		StaticPropertyAnnotations strategyAnnotations = getStaticAnnotations().get(index);

		return (strategyAnnotations != null ? strategyAnnotations.getAnnotationsArray() : new Annotation[] {});
	}

	protected class StaticPropertyAnnotations {

		private String propertyName;
		private List<Annotation> annotations;

		public StaticPropertyAnnotations(String propertyName) {
			this.propertyName = propertyName;
			this.annotations = new ArrayList<>();
		}

		public String getPropertyName() {
			return propertyName;
		}

		public void addAnnotation(Annotation annotation) {
			this.annotations.add(annotation);
		}

		public List<Annotation> getAnnotations() {
			return annotations;
		}

		/**
		 * Matching ignores case, so "Name" and "NAME" select the same slot.
		 */
		public boolean hasPropertyName(String propertyName) {
			return getPropertyName().equalsIgnoreCase(propertyName);
		}

		/**
		 * Returns a new array on each call, in the order the annotations were added.
		 */
		public Annotation[] getAnnotationsArray() {
			return annotations.toArray(new Annotation[annotations.size()]);
		}

	}

	/**
	 * Linear search returning the first match; with duplicate names later slots are never reached,
	 * and an unknown name yields null.
	 */
	protected StaticPropertyAnnotations getPropertyAnnotations(String propertyName) {

		for (StaticPropertyAnnotations propertyAnnotation : getStaticAnnotations()) {
			if (propertyAnnotation.hasPropertyName(propertyName)) {
				return propertyAnnotation;
			}
		}

		return null;
	}

	@Override
	public void addAsEnum(String propertyName, Class<? extends Enum<?>> type) {
		// An unknown name gives null here, so the next line throws NullPointerException; the same
		// holds for every addAs* method that looks up a slot.
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsEnumImpl(type));
	}

	@Override
	public void addAsArray(String propertyName, FieldSeparator value) {
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsArrayImpl(value));
	}

	public void addProperty(String propertyName) {
		// No duplicate check: adding the same name twice creates a second slot and shifts the
		// positions of later properties.
		getStaticAnnotations().add(new StaticPropertyAnnotations(propertyName));
	}

	public void addProperties(String... propertyNames) {
		// Null or empty arrays add nothing, and names that StringHelper.isNotEmpty rejects are
		// skipped, so they take no position.
		if (propertyNames != null && propertyNames.length > 0) {
			for (String propertyName : propertyNames) {
				if (StringHelper.isNotEmpty(propertyName)) {
					addProperty(propertyName);
				}
			}
		}
	}

	/**
	 * Reserves a position with an empty name, so later properties keep their index without this
	 * one being named.
	 */
	public void addEmptyProperty() {
		addProperty("");
	}

	@Override
	public void addAsBoolean(String propertyName, String value, BooleanFilter booleanFilter) {
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsBooleanImpl(value, booleanFilter));

	}

	@Override
	public void addAsBoolean(String propertyName) {
		addAsBoolean(propertyName, "true", BooleanFilter.EQUALS);
	}

	@Override
	public void addAsArray(String propertyName) {
		addAsArray(propertyName, FieldSeparator.COMMA);
	}

	@Override
	public void addAsCustom(String propertyName, Class<? extends CustomParameterMatcheable> customType) {
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsCustomImpl(customType));

	}

	@Override
	public void addAsDate(String propertyName, String dateFormat) {
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsDateImpl(dateFormat));
	}

	@Override
	public void addAsDate(String propertyName) {
		// Default format uses HH, the 24-hour clock, as AsDate's default does.
		addAsDate(propertyName, "dd-MM-yyyy HH:mm:ss");
	}

	@Override
	public void addAsInputStream(String propertyName, StreamSource streamSource) {
		StaticPropertyAnnotations propertyAnnotations = getPropertyAnnotations(propertyName);
		propertyAnnotations.addAnnotation(new AsInputStreamImpl(streamSource));
	}

	@Override
	public void addAsInputStream(String propertyName) {
		addAsInputStream(propertyName, StreamSource.FILE);
	}

}
