package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name; it hands every layout on to the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velbebex.guitarchords.DataBinderMapperImpl());
  }
}
