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

	// Date pattern; hh is the 12-hour field, so times keep no AM/PM marker.
	String value() default "dd-MM-yyyy hh:mm:ss";

}
