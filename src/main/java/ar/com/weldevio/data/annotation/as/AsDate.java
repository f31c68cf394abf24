package ar.com.weldevio.data.annotation.as;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.PARAMETER } )
public @interface AsDate {

	// Date pattern; HH is the 24-hour field, so afternoon times keep their hour.
	String value() default "dd-MM-yyyy HH:mm:ss";

}
