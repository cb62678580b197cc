/*
 * Binds the fragment_check layout, which has no variables or observed fields. The constructor
 * places the seven views into their fields from the array filled by mapBindings, clears the root's
 * binding tag and requests one rebind. executeBindings then only clears the dirty flags, so every
 * view keeps what the layout itself set.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.R;

public class FragmentCheckBindingImpl extends FragmentCheckBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; the constructor's invalidateAll narrows it to 0x1, the only bit this binding
     * uses.
     */
    private long mDirtyFlags = -1;
    static {
        // Slot numbers here must match the indices cast in the private constructor; slot 0 is the
        // root, content.
        sViewsWithIds.put(R.id.guide_line3, 1);
        sViewsWithIds.put(R.id.check_tip_lay, 2);
        sViewsWithIds.put(R.id.input_code, 3);
        sViewsWithIds.put(R.id.guide_line4, 4);
        sViewsWithIds.put(R.id.scan_code_lay, 5);
        sViewsWithIds.put(R.id.scan_ic, 6);
    }

    public FragmentCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.support.constraint.Guideline) bindings[1]
                , (android.support.constraint.Guideline) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                );
        this.content.setTag(null);
        // Clearing the tag on content, then calling setRootTag, leaves the root tagged with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 stands for a full rebind; executeBindings just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between a rebind request and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set while storing nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so no change can cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consuming the flags is all that happens, which turns hasPendingBindings back to
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
