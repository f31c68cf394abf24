/*
 * Tags a method parameter with a string and a BooleanFilter that reflection can read at runtime;
 * both elements are optional.
 */
package ar.com.weldevio.data.annotation.as;

import ar.com.weldevio.data.util.BooleanFilter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsBoolean {

	// Defaults to the text "true" when unset.
	String value() default "true";

	// Defaults to EQUALS.
	BooleanFilter filter() default BooleanFilter.EQUALS;
	
}
