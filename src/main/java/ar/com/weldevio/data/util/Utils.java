package ar.com.weldevio.data.util;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.data.annotation.generator.OnErrorHandlerGenerator;
import ar.com.weldevio.data.annotation.generator.StaticAnnotations;
import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.exception.BeanPropertyNotFoundException;
import ar.com.weldevio.data.exception.IllegalAccessPropertyException;
import ar.com.weldevio.data.exception.InvalidArgumentPropertyException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Helpers shared by the import and export code.
 */
public final class Utils {

	/**
	 * Environment used when the configuration names none; resources are read from the working
	 * directory.
	 */
	public static final Enviroment DUMMY_ENVIROMENT = new Enviroment("DUMMY", ".");

	private Utils() {
	}

	/**
	 * <b>true</b> when one of the annotations, code-built literals included, is of the type.
	 */
	public static boolean containsAnnotationType(Annotation[] annotations, Class<? extends Annotation> annotationType) {
		return getAnnotation(annotations, annotationType) != null;
	}

	/**
	 * The first annotation of the type, or <b>null</b> when there is none or no array.
	 */
	public static <T extends Annotation> T getAnnotation(Annotation[] annotations, Class<T> annotationType) {
		if (annotations != null) {
			for (Annotation annotation : annotations) {
				// Compares annotationType(), which works for runtime proxies and hand-built
				// implementations alike; getClass() would match neither.
				if (annotationType.equals(annotation.annotationType())) {
					return annotationType.cast(annotation);
				}
			}
		}
		return null;
	}

	public static boolean isBooleanAssignable(Class<?> type) {
		return boolean.class.equals(type) || Boolean.class.equals(type);
	}

	public static boolean isNullArray(Object[] values) {
		return values == null || values.length == 0;
	}

	/**
	 * <b>true</b> when the text is null or blank.
	 */
	public static boolean isEmpty(String value) {
		return StringHelper.isEmpty(value);
	}

	public static boolean isEmptyONull(String value) {
		return isEmpty(value);
	}

	/**
	 * <b>true</b> when no stream source is set.
	 */
	public static boolean isEmptyONull(StreamSource streamSource) {
		// NONE counts as unset, the same as null.
		return streamSource == null || StreamSource.NONE.equals(streamSource);
	}

	/**
	 * The text after the last dot, as written: "people.CSV" gives "CSV", and a name without a dot
	 * gives "".
	 */
	public static String getFileExtension(String fileName) {
		// A null name also gives "". "a.tar.gz" gives "gz".
		return StringUtils.defaultString(StringUtils.substringAfterLast(fileName, "."));
	}

	public static DateFormat getDefaultDateFormat() {
		// A new instance on each call: SimpleDateFormat keeps parse state, so one instance must
		// not be shared between threads.
		return new SimpleDateFormat(Cell.DEFAULT_DATE_FORMAT);
	}

	/**
	 * The range in spreadsheet notation, columns and rows from 0: (0, 0, 2, 0) gives "A1:C1".
	 */
	public static String getRangeAddres(int fromColumn, int fromRow, int toColumn, int toRow) {
		// CellRangeAddress takes rows before columns, hence the reordered arguments.
		return new CellRangeAddress(fromRow, toRow, fromColumn, toColumn).formatAsString();
	}

	/**
	 * Sets the field of that name declared on the bean's class or a superclass, whatever its
	 * visibility.
	 */
	public static void setFieldValue(Object bean, String property, Object value) {
		// forceAccess true finds private fields and those declared on superclasses.
		Field field = FieldUtils.getField(bean.getClass(), property, true);
		if (field == null) {
			throw new BeanPropertyNotFoundException("Property [" + property + "] not found in [" + bean.getClass() + "].");
		}
		try {
			// Writes the field directly; no setter is called.
			FieldUtils.writeField(field, bean, value, true);
		} catch (IllegalAccessException e) {
			throw new IllegalAccessPropertyException("Cannot access property [" + property + "].", e);
		} catch (IllegalArgumentException e) {
			throw new InvalidArgumentPropertyException("Cannot set value [" + value + "] to property [" + property + "].", e);
		}
	}

	/**
	 * The public method whose StaticAnnotations value is the strategy name, else one whose value is
	 * empty, else <b>null</b>.
	 */
	public static Method getMethodWithStaticAnnotations(Class<?> type, String strategyName) {
		return getNamedMethod(type, StaticAnnotations.class, StaticAnnotations::value, strategyName);
	}

	/**
	 * The public OnErrorHandlerGenerator method whose name is the strategy name, else one whose
	 * name is empty, else <b>null</b>.
	 */
	public static Method getErrorHandlerMethod(Class<?> type, String strategyName) {
		return getNamedMethod(type, OnErrorHandlerGenerator.class, OnErrorHandlerGenerator::name, strategyName);
	}

	private static <A extends Annotation> Method getNamedMethod(Class<?> type, Class<A> annotationType,
			Function<A, String> nameOf, String strategyName) {
		Method unnamed = null;
		// An exact name returns at once, even after an unnamed method was seen.
		for (Method method : type.getMethods()) {
			A annotation = method.getAnnotation(annotationType);
			if (annotation != null) {
				String name = nameOf.apply(annotation);
				// A null strategyName matches nothing, so only the unnamed fallback can apply.
				if (name.equals(strategyName)) {
					return method;
				}
				// The first unnamed method in getMethods order is kept. That order is not fixed,
				// so with two unnamed handlers the pick is arbitrary.
				if (name.isEmpty() && unnamed == null) {
					unnamed = method;
				}
			}
		}
		return unnamed;
	}

}
