/*
 * Field-level runtime annotation with two optional strings and an integer order.
 */
package ar.com.weldevio.data.annotation.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD } )
public @interface ExportableField {

	String value() default "";

	String strategy() default "";

	// Reads as -1 when not set.
	int order() default -1;
	
}
