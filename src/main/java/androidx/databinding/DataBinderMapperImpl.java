package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates. It merges the module mappers that the app
 * module's mapper (com.selnerex.panda.DataBinderMapperImpl) lists in collectDependencies; each
 * mapper added also brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.tellefen.common.DataBinderMapperImpl());
    addMapper(new com.tellefen.home.DataBinderMapperImpl());
    addMapper(new com.tellefen.model.DataBinderMapperImpl());
    addMapper(new com.selnerex.config.DataBinderMapperImpl());
    addMapper(new com.selnerex.book.DataBinderMapperImpl());
    addMapper(new com.tellefen.login.DataBinderMapperImpl());
    addMapper(new com.tellefen.usercenter.DataBinderMapperImpl());
    addMapper(new com.tellefen.payment.DataBinderMapperImpl());
    addMapper(new com.selnerex.read.DataBinderMapperImpl());
  }
}
