package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: the app module's mapper, whose
 * collectDependencies brings in every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selnerex.panda.DataBinderMapperImpl());
  }
}
