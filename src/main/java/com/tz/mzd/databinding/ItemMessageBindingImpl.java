/*
 * Shows a NoticeBean's title and creation time in a message row and sends clicks on the row to an
 * ItemNavigator. The setters store the variable, set bit 0x1 for the item or 0x2 for the
 * navigator, and request a rebind; invalidateAll sets 0x4. executeBindings takes and clears the
 * bits, attaches the single click listener on a full refresh, and sets the texts when the item bit
 * or the full-refresh bit is set. The click handler reads the current item and navigator when the
 * click happens.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements com.tz.mzd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The dot view is found by its id at slot 3; slots 0 to 2 (root, title, time) are found by
        // tag.
        sViewsWithIds.put(R.id.dot, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, title, time and dot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tz.mzd.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which the 0x5 and 0x4 masks both include, so one pass redoes the
                // texts and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false; a value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.tz.mzd.gt.bean.NoticeBean) variable);
        }
        else if (BR.navigator == variableId) {
            setNavigator((com.tz.mzd.util.IAdapter.ItemNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tz.mzd.gt.bean.NoticeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setNavigator(@Nullable com.tz.mzd.util.IAdapter.ItemNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // executeBindings tests no mask that includes 0x2, so this only matters through the
            // click handler reading mNavigator later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navigator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during the pass marks
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.gt.bean.NoticeBean item = mItem;
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemTitle = null;

        // 0x5 means the item changed or a full refresh was asked for; with a null item both texts
        // stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.created_at
                    itemCreatedAt = item.getCreated_at();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Only the full-refresh bit attaches the listener, because the same listener object serves
        // every item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // created_at and title are shown exactly as the bean returns them, with no formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // callback listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tz.mzd.gt.bean.NoticeBean item = mItem;
        // navigator
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;



        navigatorJavaLangObjectNull = (navigator) != (null);
        // A null navigator makes the click a no-op; the item is passed as is and may be null.
        if (navigatorJavaLangObjectNull) {



            navigator.itemClick(item);
        }
    }
}
