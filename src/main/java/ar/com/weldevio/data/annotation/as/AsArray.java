/*
 * Marks a method parameter with a FieldSeparator that reflection can read at runtime, because
 * retention is RUNTIME.
 */
package ar.com.weldevio.data.annotation.as;

import ar.com.weldevio.data.util.FieldSeparator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsArray {

	// Omitting the element yields COMMA.
	FieldSeparator value() default FieldSeparator.COMMA;
	
}
