// Stand-in for the data binding 3.x runtime (not served): the type of the app's layout-to-binding table,
// com.tz.mzd.DataBinderMapperImpl. ViewDataBinding 1.3.1 reads TARGET_MIN_SDK from it.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The app's minSdkVersion, as AndroidManifest.xml gives it. */
    public static final int TARGET_MIN_SDK = 19;

    /** The binding over an inflated layout's root, or null for a layout that the table does not hold. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding over a merge layout's top-level views, or null for a layout that the table does not hold. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout resource that a root view's tag names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);
}
