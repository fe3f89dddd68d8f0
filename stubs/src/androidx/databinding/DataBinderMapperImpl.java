// Stand-in for the mapper the data-binding compiler generates for the app (the compiler is not
// run; see README): DataBindingUtil asks it for bindings, and it hands over to the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenrevel.tv.DataBinderMapperImpl());
    }
}
