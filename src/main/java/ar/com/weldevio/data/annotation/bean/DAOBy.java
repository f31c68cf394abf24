/*
 * Class-level runtime annotation with an optional string element and an optional class element.
 */
package ar.com.weldevio.data.annotation.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE } )
public @interface DAOBy {

	String value() default "";

	// Object.class is what reflection reports when type is omitted.
	Class<?> type() default Object.class;
	
}
