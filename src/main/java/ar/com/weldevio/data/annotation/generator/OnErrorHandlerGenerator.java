/*
 * Method-level runtime annotation with an optional name string and a BindMode setting.
 */
package ar.com.weldevio.data.annotation.generator;

import ar.com.weldevio.data.util.BindMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface OnErrorHandlerGenerator {

	String name() default "";

	// NONE unless set; name likewise defaults to an empty string.
	BindMode bindMode() default BindMode.NONE;
	
}
