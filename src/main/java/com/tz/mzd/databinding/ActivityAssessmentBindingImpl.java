/*
 * Concrete binding that feeds the view model's comment list into the RecyclerView and keeps it in
 * sync. setViewModel sets one dirty bit. executeBindings reads getCommentList and registers a
 * listener on that list in slot 0, so later list mutations arrive in onFieldChange, set another
 * bit and trigger a fresh bind. Every bind hands the current list, or null, to
 * RecyclerViewBindings.setData. Dirty bits are read and written under the lock on this.
 */
package com.tz.mzd.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class ActivityAssessmentBindingImpl extends ActivityAssessmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are reached by android:id. Slot 1, the list, comes from its binding tag
        // because it carries an expression.
        sViewsWithIds.put(R.id.assessment_center_toolbar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.no_data_layout, 4);
        sViewsWithIds.put(R.id.no_data_img, 5);
        sViewsWithIds.put(R.id.no_data_txt, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityAssessmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views indexed by slot, with slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the comment-list registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.assessmentRec.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, which the 0x7 mask in executeBindings treats like
                // any other change.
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
        // variable id 4: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel ViewModel) {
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
                // Slot 0 is the only registration, so any notification reaching here comes from
                // the comment list.
                return onChangeViewModelCommentList((android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentList(android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment> ViewModelCommentList, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole list changed
            case BR._all: {
                synchronized(this) {
                        // Marks the list as dirty, and returning true makes the base class
                        // schedule a rebind. Other field ids return false and cause no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        android.databinding.ObservableArrayList<com.tz.mzd.guemain.order.bean.Comment> viewModelCommentList = null;
        com.tz.mzd.guemain.viewmodel.GueViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.commentList
                    viewModelCommentList = viewModel.getCommentList();
                }
                // This runs even when viewModel is null. Passing null drops the listener from the
                // previous list, and passing a different list moves the listener to it, so an old
                // list stops driving this view.
                updateRegistration(0, viewModelCommentList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called with the same list after each mutation, and with null when there is no view
            // model.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.assessmentRec, viewModelCommentList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
