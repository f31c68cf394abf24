/*
 * Stand-in for the maker's ar.com.weldevio.common library, which no registry serves: only the
 * members that ar.com.weldevio.data calls.
 */
package ar.com.weldevio.common.helper;

import org.apache.commons.lang3.ClassUtils;

/**
 * Reflection helpers for the types a cell value binds to.
 */
public final class ReflectionHelper {

	private ReflectionHelper() {
	}

	/**
	 * <b>true</b> for primitives, their wrappers and String: the types a cell value binds to
	 * directly.
	 */
	public static boolean isAJavaPrimitiveClass(Class<?> type) {
		return ClassUtils.isPrimitiveOrWrapper(type) || String.class.equals(type);
	}

	/**
	 * <b>true</b> for an array whose elements are {@link #isAJavaPrimitiveClass(Class)} types.
	 */
	public static boolean isAJavaPrimitiveArrayClass(Class<?> type) {
		return type.isArray() && isAJavaPrimitiveClass(type.getComponentType());
	}

	/**
	 * An instance made with the no-argument constructor, or <b>null</b> when none can be made.
	 */
	public static <T> T createObject(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

}
