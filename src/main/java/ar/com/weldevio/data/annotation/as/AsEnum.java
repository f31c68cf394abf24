/*
 * Runtime parameter annotation that names an enum class through its required value element.
 */
package ar.com.weldevio.data.annotation.as;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsEnum {

	// The bound admits only enum classes.
	Class<? extends Enum<?>> value();
	
}
