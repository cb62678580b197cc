/*
 * Keeps the wait-apply RecyclerView in step with the view model's comment list. setViewModel and
 * change notifications from the observed list set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads getCommentList(),
 * re-registers that list as local field 0 and passes it to RecyclerViewBindings.setData. Change
 * notifications reach it through onFieldChange. The constructor maps the view tree once, clears
 * binding tags and forces a first full bind.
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

public class ActivityWaitApplyBindingImpl extends ActivityWaitApplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slot 0 is the root and slot 1 is
     * the RecyclerView, which has no entry here; the constructor clears its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: comment list changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.wait_apply_toolbar, 2);
        sViewsWithIds.put(R.id.fresh, 3);
        sViewsWithIds.put(R.id.no_data_layout, 4);
        sViewsWithIds.put(R.id.no_data_img, 5);
        sViewsWithIds.put(R.id.no_data_txt, 6);
    }

    public ActivityWaitApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six views, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWaitApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is needed, for the comment list registered as local field 0.
        super(bindingComponent, root, 1
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.Toolbar) bindings[2]
                );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing these tags and then calling setRootTag leaves the root tagged with this
        // binding, so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        this.waitApplyRec.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the list is bound on the first pass even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment overwrites other pending bits, but 0x4 lies inside the 0x7
                // mask, so executeBindings still redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag set until executeBindings swaps the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel ViewModel) {
        // Only the flag update is locked; notifyPropertyChanged then informs listeners of the
        // @Bindable viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the comment list registered in executeBindings; any other slot yields
                // false, so no rebind follows.
                return onChangeViewModelCommentList((android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentList(android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment> ViewModelCommentList, int fieldId) {
        // Only notifications carrying BR._all set 0x1; returning true tells the base class to
        // schedule a rebind.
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
            // Reading and clearing together under the lock means a change arriving mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment> viewModelCommentList = null;
        com.tz.mzd.guemain.viewmodel.GueViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any pending change comes here. For example, a list change
        // alone (0x1) still re-reads getCommentList().
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelCommentList = viewModel.getCommentList();
                }
                // Moves the slot-0 listener to the current list; when the list is null, this only
                // drops the listener from the old one.
                updateRegistration(0, viewModelCommentList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as above, so setData runs on every pass that had dirty bits and
            // receives null when no view model is set.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.waitApplyRec, viewModelCommentList);
        }
    }
}
