/*
 * Concrete binding that copies one Comment into the apply-assessment views. The constructor
 * locates all eleven views, clears their binding tags and marks everything dirty. setItem or
 * setVariable stores the Comment and sets a dirty bit; requestRebind later runs executeBindings,
 * which snapshots and clears the bits under the lock. It then reads every Comment field once and
 * writes them to the text views, the avatar image and the image list. Access to mDirtyFlags is
 * synchronized on this, so a setter on another thread and a pending rebind do not lose bits.
 */
package com.tz.mzd.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class ActivityApplyAssessmentBindingImpl extends ActivityApplyAssessmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an android:id get their slot index here, so slots 8 to 10 are
        // filled this way. The lower slots come from the layout's binding tags and are the ones
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_toolbar, 8);
        sViewsWithIds.put(R.id.line18, 9);
        sViewsWithIds.put(R.id.assessment_content, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityApplyAssessmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 11 views indexed by slot, which the
        // private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAssessmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are requested because Comment is read with plain getters and is
        // not registered for change notifications.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clear the binding marker tags on each bound view once it has been located.
        this.assessmentImgRec.setTag(null);
        this.itemAssessmentContent.setTag(null);
        this.itemAssessmentTime.setTag(null);
        this.itemRoomType.setTag(null);
        this.itemUserImg.setTag(null);
        this.itemUserName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        // Attaches this binding to root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Forces a first full bind, so the views are populated even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It is assigned rather than ORed because a
                // full refresh already covers the item bit.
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
        // Returns false for any id other than BR.item, so a caller setting a variable on many
        // bindings can tell that this layout does not use it.
        boolean variableSet = true;
        // variable id 1: item
        if (BR.item == variableId) {
            setItem((com.tz.mzd.guemain.order.bean.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tz.mzd.guemain.order.bean.Comment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable item property are told first. The views themselves change only
        // when the scheduled rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and then reset under the lock, so bits set by a setter during the bind are kept
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTime = null;
        java.lang.String itemUserimg = null;
        java.lang.String itemContent = null;
        java.util.ArrayList<com.tz.mzd.guemain.mine.AssessmentImgBean> itemApplyImgs = null;
        java.lang.String itemName = null;
        com.tz.mzd.guemain.order.bean.Comment item = mItem;
        int itemScore = 0;
        java.lang.String itemUsername = null;
        java.lang.String stringValueOfItemScore = null;

        // Mask 0x3 covers both the item bit and the full-refresh bit, so either one rereads all
        // fields. Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every string stays null and itemScore stays 0. The text views
                // are then blanked, and the score shows "0".
                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.userimg
                    itemUserimg = item.getUserimg();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.applyImgs
                    itemApplyImgs = item.getApplyImgs();
                    // read item.name
                    itemName = item.getName();
                    // read item.score
                    itemScore = item.getScore();
                    // read item.username
                    itemUsername = item.getUsername();
                }


                // read String.valueOf(item.score)
                stringValueOfItemScore = java.lang.String.valueOf(itemScore);
        }
        // Every view is written whenever either bit is set. When item is null,
        // RecyclerViewBindings.setData and GlideBindings.loadImage receive null as is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tz.mzd.util.RecyclerViewBindings.setData(this.assessmentImgRec, itemApplyImgs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssessmentContent, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssessmentTime, itemTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemRoomType, itemName);
            com.tz.mzd.util.GlideBindings.loadImage(this.itemUserImg, itemUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemUserName, itemUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, stringValueOfItemScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
