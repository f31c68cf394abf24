package ar.com.weldevio.data.annotation.generator;

import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.StreamSource;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose MethodGenerator methods import rows; its values apply to every method that
 * does not set its own.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE } )
public @interface DataGenerator {

	// How the matched cells are bound onto the domain bean.
	BindMode bindMode() default BindMode.NONE;

	// Generator classes whose strategies must run before these.
	Class<?>[] dependencies() default {};

	// Where the resource is read from.
	StreamSource source() default StreamSource.FILE;

	// Location of the file, relative to the environment's base location.
	String resource() default "";

	// Whether the resource's first row is a header.
	boolean hasHeader() default false;

	String description() default "";

	// Row-error security the strategy declares; the import itself follows its context's.
	boolean isSecurityFileError() default true;

	// Rows the strategy declares may fail, -1 for no limit; the import follows its context's.
	int maximumNoProcess() default -1;

}
