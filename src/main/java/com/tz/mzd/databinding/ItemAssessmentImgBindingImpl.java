/*
 * Loads one assessment photo into itemImg. setItem stores an AssessmentImgBean and sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings joins the bean's baseUrl and
 * url and hands the result to GlideBindings.loadImage. There are no click listeners or observed
 * fields.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAssessmentImgBindingImpl extends ItemAssessmentImgBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both slots, the root layout at 0 and the image at 1, are
        // found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAssessmentImgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root layout and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAssessmentImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.itemImg.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings covers both it
                // and the item bit.
                mDirtyFlags = 0x2L;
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
        // Only the item variable exists here; any other id returns false.
        if (com.tz.mzd.BR.item == variableId) {
            setItem((com.tz.mzd.guemain.mine.AssessmentImgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tz.mzd.guemain.mine.AssessmentImgBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tz.mzd.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setItem during the pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBaseUrlItemUrl = null;
        java.lang.String itemBaseUrl = null;
        java.lang.String itemUrl = null;
        com.tz.mzd.guemain.mine.AssessmentImgBean item = mItem;

        // Java string concatenation turns a null part into "null": baseUrl "base/" and url "a.jpg"
        // give "base/a.jpg", while a null item gives "nullnull", which is still passed on to
        // loadImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.baseUrl
                    itemBaseUrl = item.getBaseUrl();
                    // read item.url
                    itemUrl = item.getUrl();
                }


                // read (item.baseUrl) + (item.url)
                itemBaseUrlItemUrl = (itemBaseUrl) + (itemUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tz.mzd.util.GlideBindings.loadImage(this.itemImg, itemBaseUrlItemUrl);
        }
    }
}
