/*
 * Keeps the statistics screen in step with ScenicViewModel: three counter TextViews show totals
 * from scenicList's Title, and staRec receives scenicArrayList. Two observables are registered,
 * slot 0 for the ObservableField holding a ScenicBean and slot 1 for the ObservableArrayList.
 * Their callbacks, setViewModel and invalidateAll each set one bit of mDirtyFlags under the
 * instance lock. executeBindings snapshots and clears those bits, then uses mask 0xd for the text
 * path and 0xe for the list path, so a change to one observable does not redo the other's work. A
 * replaced view model or invalidateAll sets a bit in both masks.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131231218, 5);
        sViewsWithIds.put(R.id.sta_toolbar, 6);
        sViewsWithIds.put(R.id.sta_time, 7);
        sViewsWithIds.put(R.id.sta_print, 8);
        sViewsWithIds.put(R.id.deal_count_lay, 9);
        sViewsWithIds.put(R.id.donate_count_lay, 10);
        sViewsWithIds.put(R.id.check_count_lay, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.guide_line3, 13);
        sViewsWithIds.put(R.id.deal, 14);
        sViewsWithIds.put(R.id.ticket, 15);
        sViewsWithIds.put(R.id.check, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(2131230918, 18);
        sViewsWithIds.put(R.id.no_data_layout, 19);
        sViewsWithIds.put(R.id.no_data_img, 20);
        sViewsWithIds.put(R.id.no_data_txt, 21);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 is viewModel.scenicList and 1 is
        // viewModel.scenicArrayList. Each cast reads a fixed slot, so every index must match the
        // table above; for example, slot 3 becomes checkCount and slot 4 becomes staRec.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.checkCount.setTag(null);
        this.dealCount.setTag(null);
        this.donateCount.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.staRec.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which is in both 0xd and 0xe, so the first pass fills the counters and the
        // list even with no view model. In that case the counters read 0 and setData receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits instead of ORing them. Because 0x8 hits both masks,
                // nothing is skipped.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted. Other ids return false and leave state unchanged, and a
        // value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.main.statistics.viewmodel.ScenicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tz.mzd.main.statistics.viewmodel.ScenicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model was replaced. Example: 0x4 & 0xd = 0x4 and 0x4 & 0xe =
            // 0x4, so both the totals and the list are re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScenicList((android.databinding.ObservableField<com.tz.mzd.main.statistics.bean.ScenicBean>) object, fieldId);
            case 1 :
                return onChangeViewModelScenicArrayList((android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.ItemScenic>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScenicList(android.databinding.ObservableField<com.tz.mzd.main.statistics.bean.ScenicBean> ViewModelScenicList, int fieldId) {
        // Bit 0x1 is set only for BR._all; other fieldIds return false, so no rebind is requested.
        // Only the field and the list are registered, so changes inside ScenicBean or its Title go
        // unseen unless the field is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScenicArrayList(android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.ItemScenic> ViewModelScenicArrayList, int fieldId) {
        // Bit 0x2 marks a list change. Example: 0x2 & 0xd = 0, so the counters are left alone,
        // while 0x2 & 0xe = 0x2 refreshes staRec.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing inside the lock keeps any bit set during this pass for the following one.
            mDirtyFlags = 0;
        }
        com.tz.mzd.main.statistics.viewmodel.ScenicViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelScenicListGetTitleTicketTotal = null;
        java.lang.String stringValueOfViewModelScenicListGetTitleOrderTotal = null;
        java.lang.String stringValueOfViewModelScenicListGetTitleUseTotal = null;
        com.tz.mzd.main.statistics.bean.ScenicBean viewModelScenicListGet = null;
        android.databinding.ObservableArrayList<com.tz.mzd.main.statistics.bean.ItemScenic> viewModelScenicArrayList = null;
        android.databinding.ObservableField<com.tz.mzd.main.statistics.bean.ScenicBean> viewModelScenicList = null;
        com.tz.mzd.main.statistics.bean.Title viewModelScenicListGetTitle = null;
        // The three totals start at 0. A null at any link of viewModel, scenicList, get() or title
        // therefore makes the counters show "0" instead of their earlier text.
        int viewModelScenicListGetTitleOrderTotal = 0;
        int viewModelScenicListGetTitleUseTotal = 0;
        int viewModelScenicListGetTitleTicketTotal = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scenicList
                        viewModelScenicList = viewModel.getScenicList();
                    }
                    // Moves the slot-0 listener from the previous ObservableField to the current
                    // one, or stops listening when the view model is null. Later set calls on a
                    // discarded field then no longer trigger rebinds.
                    updateRegistration(0, viewModelScenicList);


                    if (viewModelScenicList != null) {
                        // read viewModel.scenicList.get()
                        viewModelScenicListGet = viewModelScenicList.get();
                    }


                    if (viewModelScenicListGet != null) {
                        // read viewModel.scenicList.get().title
                        viewModelScenicListGetTitle = viewModelScenicListGet.getTitle();
                    }


                    if (viewModelScenicListGetTitle != null) {
                        // read viewModel.scenicList.get().title.use_total
                        viewModelScenicListGetTitleUseTotal = viewModelScenicListGetTitle.getUse_total();
                        // read viewModel.scenicList.get().title.order_total
                        viewModelScenicListGetTitleOrderTotal = viewModelScenicListGetTitle.getOrder_total();
                        // read viewModel.scenicList.get().title.ticket_total
                        viewModelScenicListGetTitleTicketTotal = viewModelScenicListGetTitle.getTicket_total();
                    }


                    // read String.valueOf(viewModelScenicListGetTitleUseTotal)
                    stringValueOfViewModelScenicListGetTitleUseTotal = java.lang.String.valueOf(viewModelScenicListGetTitleUseTotal);
                    // read String.valueOf(viewModelScenicListGetTitleOrderTotal)
                    stringValueOfViewModelScenicListGetTitleOrderTotal = java.lang.String.valueOf(viewModelScenicListGetTitleOrderTotal);
                    // read String.valueOf(viewModelScenicListGetTitleTicketTotal)
                    stringValueOfViewModelScenicListGetTitleTicketTotal = java.lang.String.valueOf(viewModelScenicListGetTitleTicketTotal);
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scenicArrayList
                        viewModelScenicArrayList = viewModel.getScenicArrayList();
                    }
                    // Does the same for the list in slot 1. Re-registering on each list-path pass
                    // keeps the listener on whatever list getScenicArrayList returns now.
                    updateRegistration(1, viewModelScenicArrayList);
                }
        }
        // Uses the same 0xd mask as the read block, so the three strings set here were all
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // checkCount gets use_total, dealCount gets order_total, and donateCount gets
            // ticket_total.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkCount, stringValueOfViewModelScenicListGetTitleUseTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealCount, stringValueOfViewModelScenicListGetTitleOrderTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.donateCount, stringValueOfViewModelScenicListGetTitleTicketTotal);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no view model, because viewModelScenicArrayList then
            // stays null.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.staRec, viewModelScenicArrayList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scenicList
        flag 1 (0x2L): viewModel.scenicArrayList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
