/*
 * Stand-in for the maker's ar.com.weldevio.common library, which no registry serves: only the
 * members that ar.com.weldevio.data calls.
 */
package ar.com.weldevio.common.helper;

import java.lang.annotation.Annotation;

/**
 * Annotation lookups.
 */
public final class AnnotationHelper {

	private AnnotationHelper() {
	}

	/**
	 * <b>true</b> when the type carries the annotation, inherited ones included.
	 */
	public static boolean hasAnnotation(Class<?> type, Class<? extends Annotation> annotationType) {
		return type.isAnnotationPresent(annotationType);
	}

}
