package ar.com.weldevio.data.annotation.generator;

import ar.com.weldevio.data.util.StreamSource;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A strategy that fills one bean of beanClass per row, binding the cells to the named properties
 * in order; used inside StaticGenerators.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( {} )
public @interface StaticGenerator {

	// The OnErrorHandlerGenerator method is looked up by this name.
	String name();

	Class<?> beanClass();

	// Bean properties, one per cell, in column order.
	String[] parameters() default {};

	int order() default 0;

	// Page numbers, from 1.
	int[] pages() default { 1 };

	String resource() default "";

	// Defaults to FILE, unlike MethodGenerator, whose NONE falls back to its DataGenerator.
	StreamSource source() default StreamSource.FILE;

	boolean hasHeader() default false;

	String description() default "";

}
