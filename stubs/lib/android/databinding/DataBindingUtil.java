// Stand-in for the data binding 3.x runtime (not served): makes the binding for a layout that the app
// inflates (BaseFragment, IAdapter, the generated bindings) or sets as an activity's content (BaseActivity),
// through the app's android.databinding.DataBinderMapperImpl. ViewDataBinding 1.3.1 calls the two
// package-level bind methods for included layouts.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper LAYOUTS = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Nothing here sets a component: the app's bindings need none, so they are handed null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        if (parent == null || !attachToParent) {
            return bind(component, inflater.inflate(layoutId, parent, false), layoutId);
        }
        // Attached, inflate answers the parent itself; the layout is what it added.
        int childrenBefore = parent.getChildCount();
        inflater.inflate(layoutId, parent, true);
        return bindAddedChildren(component, parent, childrenBefore, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindAddedChildren(getDefaultComponent(), content, 0, layoutId);
    }

    /** The children of parent from index first on are the layout: one root, or a merge layout's views. */
    private static <T extends ViewDataBinding> T bindAddedChildren(DataBindingComponent component, ViewGroup parent,
            int first, int layoutId) {
        View[] added = new View[parent.getChildCount() - first];
        for (int i = 0; i < added.length; i++) {
            added[i] = parent.getChildAt(first + i);
        }
        return added.length == 1 ? bind(component, added[0], layoutId) : bind(component, added, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) LAYOUTS.getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        return (T) LAYOUTS.getDataBinder(component, roots, layoutId);
    }
}
