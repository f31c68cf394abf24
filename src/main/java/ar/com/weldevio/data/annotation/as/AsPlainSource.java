/*
 * Class-level runtime annotation with two optional settings: a FieldSeparator and a fixed-width
 * flag.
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
@Target( { ElementType.TYPE } )
public @interface AsPlainSource {

	// COMMA unless set.
	FieldSeparator value() default FieldSeparator.COMMA;
	
	// False unless set; this flag and the separator are separate elements, so both can be given
	// together.
	boolean fixedWidth() default false;
	
}
