/*
 * Field annotation holding a description string, kept at runtime so reflection can read it, and
 * empty by default.
 */
package app.style;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldDescription {
    String value() default "";
}
