/*
 * Contract for attaching, by property name, annotations that describe how a value is read as an
 * enum, array, boolean, custom matcher type, date or input stream. Overloads without the extra
 * argument leave its choice to the implementation.
 */
package ar.com.weldevio.data.builder;

import ar.com.weldevio.data.matcher.CustomParameterMatcheable;
import ar.com.weldevio.data.util.BooleanFilter;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.StreamSource;

public interface StaticAnnotationsBuilder {

	public abstract void addAsEnum(String propertyName, Class<? extends Enum<?>> type);

	public abstract void addAsArray(String propertyName, FieldSeparator fieldSeparator);

	public abstract void addAsArray(String propertyName);

	public abstract void addAsBoolean(String propertyName, String trueValue, BooleanFilter booleanFilter);

	public abstract void addAsBoolean(String propertyName);

	public abstract void addAsCustom(String propertyName, Class<? extends CustomParameterMatcheable> matcheableType);

	public abstract void addAsDate(String propertyName, String dateFormat);

	public abstract void addAsDate(String propertyName);

	public abstract void addAsInputStream(String propertyName, StreamSource streamSource);

	public abstract void addAsInputStream(String propertyName);

}
