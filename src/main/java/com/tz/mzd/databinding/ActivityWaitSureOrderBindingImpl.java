/*
 * Feeds the order list of a GueViewModel into the wait-sure-order RecyclerView and keeps it
 * current. Setting the model or a notification from the registered ObservableArrayList ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then consumes the flags, fetches
 * getOrderList(), moves the slot-0 listener onto that list and calls RecyclerViewBindings.setData.
 * Construction maps all seven views in one pass, clears their binding tags and calls invalidateAll
 * so the first bind always happens.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class ActivityWaitSureOrderBindingImpl extends ActivityWaitSureOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids placed in fixed slots of the bindings array; slots 0 (root) and 1 (the list) are
     * not listed here, and the constructor clears both tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: order list changed, 0x2: model set, 0x4: full rebind
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.wait_sure_order_toolbar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.no_data_layout, 4);
        sViewsWithIds.put(R.id.no_data_img, 5);
        sViewsWithIds.put(R.id.no_data_txt, 6);
    }

    public ActivityWaitSureOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 entries, the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWaitSureOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index here must match the one assigned in sViewsWithIds, or the casts pick the
        // wrong view.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.Toolbar) bindings[2]
                );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitSureOrderRec.setTag(null);
        // Tags the root with this binding after the per-view binding tags have been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit; the 0x7 check in executeBindings
                // treats it like any other change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable this layout declares; other ids report false.
        if (BR.model == variableId) {
            setModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel Model) {
        // Stores the model before flagging it, so the next executeBindings reads the new
        // reference.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of the @Bindable model property know it changed, then asks for a rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 always holds whatever list executeBindings last registered.
                return onChangeModelOrderList((android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOrderList(android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order> ModelOrderList, int fieldId) {
        // A BR._all notification marks 0x1 and returns true so a rebind is scheduled; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock lets changes made while binding queue a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.guemain.viewmodel.GueViewModel model = mModel;
        android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order> modelOrderList = null;

        // Any of the three bits leads here. For example, setModel alone gives 0x2, and 0x2 & 0x7
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    modelOrderList = model.getOrderList();
                }
                // With a null model the list is null, and registering null just detaches the
                // listener from the previous list.
                updateRegistration(0, modelOrderList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter update always follows re-registration and receives null when there is no
            // model.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.waitSureOrderRec, modelOrderList);
        }
    }
}
