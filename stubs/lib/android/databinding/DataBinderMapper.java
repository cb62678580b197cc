// Stand-in for the data binding 3.x runtime (not served): the mapper base class that the app's generated
// DataBinderMapperImpl extends; 1.3.1's ViewDataBinding reads TARGET_MIN_SDK from it.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
