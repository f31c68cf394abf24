/*
 * Type-level runtime annotation holding an array of StaticGenerator entries; because it is
 * @Inherited, subclasses report it too when queried through getAnnotation.
 */
package ar.com.weldevio.data.annotation.generator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE } )
public @interface StaticGenerators {

	StaticGenerator[] values();

}
