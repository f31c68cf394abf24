/*
 * Runtime parameter annotation naming a class that implements CustomParameterMatcheable.
 */
package ar.com.weldevio.data.annotation.as;

import ar.com.weldevio.data.matcher.CustomParameterMatcheable;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsCustom {

	// No default exists, so every use of the annotation must supply a class or the compiler
	// rejects it.
	Class<? extends CustomParameterMatcheable> value();
	
}
