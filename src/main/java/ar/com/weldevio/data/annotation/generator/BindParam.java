/*
 * Runtime parameter annotation with a required string and an optional class.
 */
package ar.com.weldevio.data.annotation.generator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface BindParam {

	String value();

	// Defaults to Object.class when omitted.
	Class<?> impl() default Object.class;
	
}
