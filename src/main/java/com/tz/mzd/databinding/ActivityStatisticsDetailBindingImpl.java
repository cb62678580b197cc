/*
 * Implements the statistics detail binding. It accepts one variable, the ScenicViewModel, and has
 * no expressions that read it. Construction maps the root, stores this binding on it and sets bit
 * 0 dirty, and the scheduled rebind's executeBindings just clears it. setVariable routes the
 * BR.viewModel id to setViewModel, which stores the model and fires a property change. The dirty
 * flag is shared state under the instance lock.
 */
package com.tz.mzd.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * There are no expressions here: the binding holds the view model for the host and its tabs.
 */
public class ActivityStatisticsDetailBindingImpl extends ActivityStatisticsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityStatisticsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no includes or id map, so index 0 of the returned array is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared before this binding is stored on it for later lookup.
        setRootTag(root);
        // All-ones start value becomes 0x1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from invalidateAll until the next executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted; the variable is cast to ScenicViewModel, so an
        // object of another type throws ClassCastException, and null passes through as a null
        // model.
        if (com.tz.mzd.BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.main.statistics.viewmodel.ScenicViewModel) variable);
        }
        else {
            // Any other id leaves the model unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tz.mzd.main.statistics.viewmodel.ScenicViewModel ViewModel) {
        // Stores the reference; no expression in this layout reads it, so no dirty bit is set
        // here.
        this.mViewModel = ViewModel;
        // Tells property-change listeners on this binding that BR.viewModel changed.
        notifyPropertyChanged(com.tz.mzd.BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model are not tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; nothing from the model is written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
