/*
 * Runtime parameter annotation carrying a StreamSource constant.
 */
package ar.com.weldevio.data.annotation.as;

import ar.com.weldevio.data.util.StreamSource;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsInputStream {

	// Falls back to FILE when the annotation is written without an argument, as in a bare
	// @AsInputStream.
	StreamSource value() default StreamSource.FILE;
	
}
