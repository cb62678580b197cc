package android.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: it holds the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tz.mzd.DataBinderMapperImpl());
    }
}
