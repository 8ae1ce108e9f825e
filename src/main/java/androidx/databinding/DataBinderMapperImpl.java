/*
 * The constructor registers two module mappers, and the merged base mapper answers each binding or
 * layout lookup from whichever registered mapper knows it.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates. It merges the app module's mapper
 * (com.selnerex.panda.DataBinderMapperImpl) and, through addMapper, the module mappers that it
 * lists in collectDependencies, each with its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selnerex.panda.DataBinderMapperImpl());
    addMapper(new com.selnerex.reading.DataBinderMapperImpl());
  }
}
