package android.databinding;

/**
 * The app's merged mapper, as the data binding compiler generates it: the app module's mapper and,
 * through its collectDependencies, the mappers of the libraries it uses.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new info.zalvevan.fbsp.DataBinderMapperImpl());
    }
}
