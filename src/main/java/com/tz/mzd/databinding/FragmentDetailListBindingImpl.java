/*
 * Connects a ScenicViewModel's detail list to the detailListRec RecyclerView through the
 * "app:data" adapter RecyclerViewBindings.setData. Both setViewModel and a change to the observed
 * list set a dirty bit and ask for a rebind. executeBindings then takes and clears the flags under
 * the lock, reads getDetailList() again, registers that list as observed field 0 and hands it to
 * the adapter. The setters, the list listener and executeBindings all share the flags, which is
 * why each access is synchronized.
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

/**
 * Binds the detail list of the ScenicViewModel into detailListRec. The refresh and empty-state
 * views are only held for the fragment.
 */
public class FragmentDetailListBindingImpl extends FragmentDetailListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1, the root and the recycler, are absent here. They are located by tag, and the
     * constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: detail list changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.fresh_layout, 2);
        sViewsWithIds.put(R.id.no_data_layout, 3);
        sViewsWithIds.put(R.id.no_data_img, 4);
        sViewsWithIds.put(R.id.no_data_txt, 5);
    }

    public FragmentDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the recycler at 1, and ids 2 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 tracks the detail list.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // These tags are cleared once mapBindings has used them to fill slots 0 and 1.
        this.mboundView0.setTag(null);
        this.detailListRec.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.main.statistics.viewmodel.ScenicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tz.mzd.main.statistics.viewmodel.ScenicViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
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
                // Slot 0 is the only registered field, so any other local id falls through to
                // false.
                return onChangeViewModelDetailList((android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.TypeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailList(android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.TypeBean> ViewModelDetailList, int fieldId) {
        // Only BR._all sets 0x1. A change reported under any other field id returns false and
        // requests no rebind.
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
            mDirtyFlags = 0;
        }
        com.tz.mzd.main.statistics.viewmodel.ScenicViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.TypeBean> viewModelDetailList = null;

        // Any of the three bits triggers the read. For example, setViewModel sets 0x2, and 0x2 &
        // 0x7 is 2, so the list is read and registered again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the list stays null, so updateRegistration(0, null)
                // leaves slot 0 observing nothing. setData then hands null to the adapter, and
                // IAdapter.setData turns it into an empty list.
                if (viewModel != null) {
                    viewModelDetailList = viewModel.getDetailList();
                }
                updateRegistration(0, viewModelDetailList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read, so every rebind replaces the adapter data and calls
            // notifyDataSetChanged, whichever bit was set.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.detailListRec, viewModelDetailList);
        }
    }
}
