/*
 * Binds GueViewModel's order list to the RecyclerView in fragment_order_list. setModel and changes
 * to the observed ObservableArrayList each set a bit in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits, re-reads
 * model.getOrderList(), moves the list listener to that list and passes the list to
 * RecyclerViewBindings.setData. The public constructor maps the views into a six-slot array first,
 * because the private one needs them for the superclass fields, and it ends with invalidateAll so
 * the first pass runs.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the bindings array. Slots 0 and 1, the root and orderListRec, have
     * no entry here. mapBindings fills them anyway, and the constructor then clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.no_data_layout, 3);
        sViewsWithIds.put(R.id.no_data_img, 4);
        sViewsWithIds.put(R.id.no_data_txt, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0, model.orderList, is the only observable tracked.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderListRec.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pushes data even if setModel is never called.
        // In that case setData receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x4 alone still falls
                // inside the 0x7 mask, so the whole binding is redone.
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
        // Unknown ids return false and change nothing. A value of another type fails the cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 means the model was replaced. Example: 0x2 & 0x7 = 0x2, so the next pass
            // re-reads getOrderList() from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOrderList((android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOrderList(android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order> ModelOrderList, int fieldId) {
        // Bit 0x1 is set only for BR._all. Any other fieldId returns false, and no rebind is
        // requested.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit set while this pass runs, so it is handled by
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.tz.mzd.guemain.viewmodel.GueViewModel model = mModel;
        android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Order> modelOrderList = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.orderList
                    modelOrderList = model.getOrderList();
                }
                // Moves the slot-0 listener onto the current list and drops the previous one. With
                // a null model it receives null, and listening stops.
                updateRegistration(0, modelOrderList);


                if ((dirtyFlags & 0x7L) != 0) {
                    com.tz.mzd.util.RecyclerViewBindings.setData(this.orderListRec, modelOrderList);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.orderList
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
