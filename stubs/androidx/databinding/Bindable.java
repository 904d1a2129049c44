// Stand-in for androidx.databinding.Bindable of the AndroidX data binding runtime: marks a
// property of a binding or an observable as bindable. The stand-in build has no annotation
// processor, so the annotation only documents the property.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
