package android.databinding;

/**
 * The app's merged mapper, as the data binding compiler generates it: the app module's mapper and,
 * through its collectDependencies, the mappers of the libraries it uses. The app's mapper is added
 * by name, so the bindings work as soon as it is in the build.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("info.zalvevan.fbsp.DataBinderMapperImpl");
    }
}
