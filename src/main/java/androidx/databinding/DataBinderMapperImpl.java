// The root data binding mapper (a real build generates it): DataBindingUtil asks it for every
// layout. It joins the app's mapper, which brings in its dependency mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlemex.xcapp.DataBinderMapperImpl());
    }
}
