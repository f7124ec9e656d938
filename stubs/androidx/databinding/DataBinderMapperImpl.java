package androidx.databinding;

/**
 * Stands in for the app-level mapper the data-binding compiler generates, which DataBindingUtil
 * loads by this name. Each module's mapper is added by package and loaded when first needed, so a
 * module left out of the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fennenex.lib_ganghood");
    addMapper("com.calnevio.base");
  }
}
