package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, as the data-binding compiler writes it: it hands every
 * layout on to the app's own com.jaldevan.DataBinderMapperImpl (which adds the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jaldevan.DataBinderMapperImpl());
  }
}
