// The root data binding mapper (a real build generates it): DataBindingUtil asks it for every
// layout. It joins the app's mapper, which brings in its dependency mappers (by name, as a real build
// does for a feature module, so that the root mapper builds before every app binding is joined).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create the root mapper; the app's
     * mapper is added once, when it is constructed.
     */
    DataBinderMapperImpl() {
        addMapper("com.zenlemex.xcapp");
    }
}
