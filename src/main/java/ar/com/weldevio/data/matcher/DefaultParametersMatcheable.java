/*
 * Built-in strategies that turn one parameter of an importable method into an argument. Each
 * constant pairs an appliesMatching test with a matchParameter that builds the value from the
 * import row, from the running context or from a fresh object. Constants differ in whether they
 * consume a row cell (appliesAsParameter), whether their value is the domain bean
 * (matchDomainClass), and in getOrder, inherited through Sortable. The annotation-driven constants
 * need both a compatible parameter type and their annotation, and they read the annotation's value
 * to steer conversion. Failed conversions surface as InvalidConvertParameterTypeException.
 */
package ar.com.weldevio.data.matcher;

import ar.com.weldevio.common.converter.Converter;
import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.data.annotation.as.AsArray;
import ar.com.weldevio.data.annotation.as.AsBoolean;
import ar.com.weldevio.data.annotation.as.AsCustom;
import ar.com.weldevio.data.annotation.as.AsDate;
import ar.com.weldevio.data.annotation.as.AsEnum;
import ar.com.weldevio.data.annotation.as.AsInputStream;
import ar.com.weldevio.data.annotation.generator.BindParam;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.InvalidConvertParameterTypeException;
import ar.com.weldevio.data.exception.NotBeanCreatedException;
import ar.com.weldevio.data.util.BooleanFilter;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.StreamSource;
import ar.com.weldevio.data.util.Utils;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Default parameter matching algorithms
 * 
 */
public enum DefaultParametersMatcheable implements ParameterMatcheable {
	/**
	 * Instantiates the parameter class through its default constructor, and that instance becomes
	 * the bean the row fills. It consumes no cell, and its order of -10 is the smallest literal
	 * order in this enum.
	 */
	DOMAIN_BEAN("DOMAIN_BEAN") {
		
		@Override
		public boolean matchDomainClass() {
			return true;
		}
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// The test uses the type only; annotations, the row and the position are ignored.
			return !ReflectionHelper.isAJavaPrimitiveClass(parameterClass);
		}

		@Override
		public boolean appliesAsParameter() {
			return false;
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			Object bean = ReflectionHelper.createObject(parameterClass);
			// A null from the helper is taken to mean the class has no usable default constructor.
			if (bean == null) {
				throw new NotBeanCreatedException("Bean class [" + parameterClass + "] has not a default constructor.");
			}
			return bean;
		}
		
		@Override
		public int getOrder() {
			return -10;
		}

	}, ROW_FILE("ROW_FILE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// Hands over the whole row, not a cell.
			return ImportRow.class.isAssignableFrom(parameterClass);
		}

		@Override
		public boolean appliesAsParameter() {
			return false;
		}

		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return filaArchivo;
		}
		
		@Override
		public int getOrder() {
			return 20;
		}
		
	}, ROW_IMPORT("ROW_IMPORT") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// Only an explicitly empty array counts as unannotated; a null array fails this check
			// and then relies on BindParam being found.
			boolean hasNotAnnotations = annotations != null && annotations.length == 0;
			boolean hasBindParamAnnotation = Utils.containsAnnotationType(annotations, BindParam.class);
			// A null row passes this check. Otherwise the row must have a cell at this position: a
			// row of 3 cells allows positions 0 to 2, and position 3 fails.
			boolean hasRowFileImportPositions = filaArchivo == null || (filaArchivo != null && filaArchivo.cells() > parameterPosition); 
			return (hasNotAnnotations || hasBindParamAnnotation) && ReflectionHelper.isAJavaPrimitiveClass(parameterClass) && hasRowFileImportPositions;
		}

		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			Object importParameter = filaArchivo.getCellValueAt(parameterPosition);
			try {
				// The source type is the cell's runtime class, so a cell holding a Double is
				// converted from Double.class into, for example, int.class.
				return Converter.convert(importParameter.getClass(), importParameter, parameterClass);
			} catch (Exception e) {
				Class<?> importParameterType = importParameter.getClass();
				String errorMessage = "Error converting value [" + importParameter + "] from type [" + importParameterType + "] to type [" + parameterClass + "].";
				// The converter's exception is kept as the cause.
				throw new InvalidConvertParameterTypeException(errorMessage, e);
			}
		}
		
		@Override
		public int getOrder() {
			return 30;
		}
		
	}, DATE_TYPE("DATE_TYPE") {

		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// Both a Date-compatible type and AsDate are required; AsDate on any other type does
			// not apply.
			return Date.class.isAssignableFrom(parameterClass) && Utils.containsAnnotationType(annotations, AsDate.class);
		}

		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition) {
			AsDate asDate = Utils.getAnnotation(annotations, AsDate.class);
			Object value = rowFileImport.getCellValueAt(parameterPosition); 
			try {
				// The AsDate value is used as a SimpleDateFormat pattern. A new formatter is built
				// on every call, so this single shared constant holds no formatter state.
				DateFormat dateFormat = new SimpleDateFormat(asDate.value());
				// toString lets a non-String cell be parsed through its text form.
				return dateFormat.parse(value.toString());
			} catch (ParseException e) {
				throw new InvalidConvertParameterTypeException("Cannot parse [" + value + "] with date format [" + asDate.value() + "].",  e);
			}
		}

		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}

	}, STREAM_TYPE("STREAM_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return InputStream.class.isAssignableFrom(parameterClass) && Utils.containsAnnotationType(annotations, AsInputStream.class);
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow rowFileImport, int parameterPosition) {
			AsInputStream asInputStream = Utils.getAnnotation(annotations, AsInputStream.class);
			// The cell must hold a String location, or the cast throws ClassCastException.
			String location = (String)rowFileImport.getCellValueAt(parameterPosition);
			StreamSource fileContext = asInputStream.value();
			// The StreamSource from the annotation turns the location into the stream handed to
			// the method.
			return fileContext.getInputStream(location);
		}
		
		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}
		
	}, ARRAY_TYPE("ARRAY_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return ReflectionHelper.isAJavaPrimitiveArrayClass(parameterClass) && Utils.containsAnnotationType(annotations, AsArray.class);
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			AsArray asArray = Utils.getAnnotation(annotations, AsArray.class);
			// The cell text is split with the annotation's FieldSeparator. The resulting String[]
			// is then converted to the parameter's array class.
			String value = (String)filaArchivo.getCellValueAt(parameterPosition);
			FieldSeparator fieldSeparator = asArray.value();
			String[] splitValue = fieldSeparator.split(value);
			return Converter.convert(String[].class, splitValue, parameterClass);
		}
		
		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}
		
	}, CUSTOM_TYPE("CUSTOM_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// Any parameter type applies; the instance doing the work is made from the AsCustom
			// value.
			return Utils.containsAnnotationType(annotations, AsCustom.class);
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			AsCustom asCustom = Utils.getAnnotation(annotations, AsCustom.class);
			// A new instance of the AsCustom class is made on every call. The cast assumes that
			// class extends CustomParameterMatcheable, and a null from the helper means it could
			// not be instantiated.
			CustomParameterMatcheable customParameterMatcheable = (CustomParameterMatcheable)ReflectionHelper.createObject(asCustom.value());
			if (customParameterMatcheable != null) {
				// Delegates through the five-argument form, which reads the cell and calls the
				// subclass's value-level matchParameter. The default appliesAsParameter stays
				// true, so this constant consumes a cell.
				return customParameterMatcheable.matchParameter(importContext, parameterClass, annotations, filaArchivo, parameterPosition);
			} else {
				throw new InvalidConvertParameterTypeException("Cannot create custom parameter matcheable instance [" + asCustom.value() + "].");
			}
		}
		
		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}
		
	}, IMPORTER_CONTEXT_TYPE("IMPORTER_CONTEXT_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// Injects the running context.
			return ImportContext.class.isAssignableFrom(parameterClass);
		}

		@Override
		public boolean appliesAsParameter() {
			return false;
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return importContext;
		}
		
		@Override
		public int getOrder() {
			return 0;
		}
		
	}, BOOLEAN_TYPE("BOOLEAN_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return Utils.isBooleanAssignable(parameterClass) && Utils.containsAnnotationType(annotations, AsBoolean.class);
		}
		
		@Override
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			// The cell is read as a String. The annotation's filter compares it with the
			// annotation's value, and that boolean is the argument.
			String toTest = (String)filaArchivo.getCellValueAt(parameterPosition);
			AsBoolean asBoolean = Utils.getAnnotation(annotations, AsBoolean.class);
			BooleanFilter booleanFilter = asBoolean.filter();
			return booleanFilter.test(asBoolean.value(), toTest);
		}
		
		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}
		
	}, ENUM_TYPE("ENUM_TYPE") {
		
		@Override
		public boolean appliesMatching(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			return Enum.class.isAssignableFrom(parameterClass) && Utils.containsAnnotationType(annotations, AsEnum.class);
		}
		
		@Override
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public Object matchParameter(ImportContext importContext, Class<?> parameterClass, Annotation[] annotations, ImportRow filaArchivo, int parameterPosition) {
			String toTest = (String)filaArchivo.getCellValueAt(parameterPosition);
			AsEnum asEnum = Utils.getAnnotation(annotations, AsEnum.class);
			// The target enum class is read from AsEnum rather than from the parameter type.
			Class<Enum<?>> enumClass = (Class<Enum<?>>)(Class)asEnum.value();
			Enum<?>[] enumTypes = enumClass.getEnumConstants();
			// getEnumConstants returns null for a class that is not an enum. That case falls
			// through to the exception, as does a value with no matching constant.
			if (enumTypes != null && enumTypes.length > 0) {
				for (Enum<?> enumValue : enumTypes) {
					// Constants match by name, ignoring case, so a cell "red" selects a constant
					// RED. A null cell matches nothing, because equalsIgnoreCase(null) is false.
					if (enumValue.name().equalsIgnoreCase(toTest)) {
						return enumValue;
					}
				}
			}
			throw new InvalidConvertParameterTypeException("Cannot get enum instance [" + asEnum.value() + "] for value [" + toTest + "].");
		}
		
		@Override
		public int getOrder() {
			return HIGH_ORDER;
		}
		
	};

	/**
	 * Holds the same text as the constant's name and is only read back by getName.
	 */
	private String name;

	private DefaultParametersMatcheable(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Defaults shared by every constant; DOMAIN_BEAN overrides both, ROW_FILE and
	 * IMPORTER_CONTEXT_TYPE consume no cell either.
	 */
	@Override
	public boolean matchDomainClass() {
		return false;
	}
	
	@Override
	public boolean appliesAsParameter() {
		return true;
	}
	
}
