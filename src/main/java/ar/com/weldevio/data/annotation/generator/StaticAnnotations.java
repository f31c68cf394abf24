/*
 * Marks methods with one optional string element that reflection can read at runtime.
 */
package ar.com.weldevio.data.annotation.generator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface StaticAnnotations {

	// Empty when no value is written.
	String value() default "";

}
