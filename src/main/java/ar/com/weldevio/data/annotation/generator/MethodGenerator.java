package ar.com.weldevio.data.annotation.generator;

import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.StreamSource;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method of a DataGenerator class as the strategy that imports one row per call.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface MethodGenerator {

	// Strategy name; empty means the method's own name.
	String name() default "";

	// NONE leaves the choice to the DataGenerator.
	BindMode bindMode() default BindMode.NONE;

	int order() default 0;

	// Read only when source is set; with StreamSource.NONE the DataGenerator's resource applies
	// instead.
	String resource() default "";

	// NONE means the DataGenerator's source, resource, header and description apply.
	StreamSource source() default StreamSource.NONE;

	// Likewise ignored while source is NONE.
	boolean hasHeader() default false;

	String description() default "";

	// Page numbers, from 1.
	int[] pages() default { 1 };

	// Property names for BindMode.BY_NAME, in parameter order.
	String[] parameterNames() default {};

}
