/*
 * Keeps messageRec in step with the notice list of the bound GueViewModel. Setting the model, or a
 * change on the watched list, ORs a bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings takes the flags, re-reads model.getNoticeList(), re-registers slot 0 on
 * that list and hands it to RecyclerViewBindings.setData. The constructor calls invalidateAll
 * after all views are tagged, so the first pass always runs.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the notice list of the GueViewModel into messageRec.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: notice list changed, 0x2: model set, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the LinearLayout root and index 1 the RecyclerView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 tracks the notice list.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[1]
                );
        // The root is held only so its tag can be cleared; no expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageRec.setTag(null);
        setRootTag(root);
        // Must come last: it replaces the -1 start value with 0x4 and requests the first pass with
        // every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops bits 0x1 and 0x2, but 0x4 alone still passes the 0x7 test in
                // executeBindings, so the same work runs.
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
        // BR.model is the only known id; any other id returns false, so callers can tell that the
        // variable is not in this layout.
        if (com.tz.mzd.BR.model == variableId) {
            setModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel Model) {
        // The field is written before the flag is set, so a pass that follows sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the property to listeners on this binding, then schedules a rebind; setting
        // the same model again still causes a full pass.
        notifyPropertyChanged(com.tz.mzd.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNoticeList((android.databinding.ObservableArrayList<com.tz.mzd.gt.bean.NoticeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNoticeList(android.databinding.ObservableArrayList<com.tz.mzd.gt.bean.NoticeBean> ModelNoticeList, int fieldId) {
        // Only a change reported as BR._all sets 0x1; any other field id returns false and no
        // rebind follows.
        if (fieldId == com.tz.mzd.BR._all) {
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
            // Copying and zeroing inside one lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.guemain.viewmodel.GueViewModel model = mModel;
        android.databinding.ObservableArrayList<com.tz.mzd.gt.bean.NoticeBean> modelNoticeList = null;

        // All three flags lead to the same work, so one mask covers them; for example 0x2 & 0x7 is
        // 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the list stays null, and that null is both registered and
                // passed to setData.
                if (model != null) {
                    modelNoticeList = model.getNoticeList();
                }
                // Re-registering on each pass moves the listener to the list the model holds now,
                // so only that list can set 0x1.
                updateRegistration(0, modelNoticeList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty pass, including changes inside the list, so setData may receive
            // the same list instance again.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.messageRec, modelNoticeList);
        }
    }
}
