package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding build
 * generates it into the app and the runtime AAR leaves it out. It merges the app's mapper, which
 * brings in the library mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seltevex.recruit.DataBinderMapperImpl());
    }
}
