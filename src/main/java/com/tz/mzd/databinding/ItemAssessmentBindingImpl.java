/*
 * Binds a Comment and an AssessmentItemNavigator to an assessment row, filling its text views,
 * avatar, photo list and two status-dependent views. The setters store the variable, set a bit in
 * mDirtyFlags and request a rebind: 0x1 for the item, 0x2 for the navigator, 0x4 for a full
 * refresh. executeBindings then takes and clears those bits and applies only the groups whose mask
 * they hit. Clicks on the root or the reply view come back through _internalCallbackOnClick, which
 * reads the item and navigator at click time and calls reply or itemClick.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class ItemAssessmentBindingImpl extends ItemAssessmentBinding implements com.tz.mzd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 of the bindings array is found by this view id rather than by tag, and it
        // becomes the plain View passed as the last view argument to the superclass constructor.
        sViewsWithIds.put(R.id.line18, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 goes on the root layout and mCallback2 on the reply view; their ids, 1 and 2, are
     * the cases _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAssessmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 9 hold the tagged views and slot 10 the
        // view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAssessmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the tag is free again
        // once the view is held in a field.
        this.assessmentImgRec.setTag(null);
        this.itemAssessmentContent.setTag(null);
        this.itemAssessmentTime.setTag(null);
        this.itemMerchantAssessment.setTag(null);
        this.itemReplyAssessment.setTag(null);
        this.itemRoomType.setTag(null);
        this.itemUserImg.setTag(null);
        this.itemUserName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tz.mzd.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tz.mzd.generated.callback.OnClickListener(this, 1);
        // Only 0x4 is set here, but both masks tested in executeBindings include 0x4, so the first
        // pass fills the content and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, which drops any pending bits; nothing is
                // lost because 0x4 alone re-applies every group.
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
        // Returns false for an id this layout does not declare, so callers can tell that the
        // variable was not taken; a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.tz.mzd.guemain.order.bean.Comment) variable);
        }
        else if (BR.navigator == variableId) {
            setNavigator((com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tz.mzd.guemain.order.bean.Comment Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits already pending, so setting the item and then the navigator before a
            // pass leaves 0x3 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setNavigator(@Nullable com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new navigator changes no view; the click
            // handlers pick it up by reading mNavigator when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navigator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so there are no observed objects and no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        int itemStatus = 0;
        java.lang.String itemUserimg = null;
        java.lang.String itemContent = null;
        java.lang.String stringValueOfItemScore = null;
        int itemScore = 0;
        com.tz.mzd.guemain.order.bean.Comment item = mItem;
        java.util.ArrayList<com.tz.mzd.guemain.mine.AssessmentImgBean> itemApplyImgs = null;
        java.lang.String itemName = null;
        int itemStatusInt2ViewVISIBLEViewGONE = 0;
        com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator navigator = mNavigator;
        int itemStatusInt2ViewGONEViewVISIBLE = 0;
        java.lang.String itemUsername = null;

        // 0x5 means the item changed or a full refresh was asked for. With a null item every value
        // keeps its default: null texts, score 0 shown as "0", and status 0, which shows the reply
        // view and hides the merchant view.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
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


                // read item.status == 2
                boolean itemStatusInt2 = (itemStatus) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStatusInt2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(item.score)
                stringValueOfItemScore = java.lang.String.valueOf(itemScore);


                // read item.status == 2 ? View.VISIBLE : View.GONE
                itemStatusInt2ViewVISIBLEViewGONE = ((itemStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.status == 2 ? View.GONE : View.VISIBLE
                itemStatusInt2ViewGONEViewVISIBLE = ((itemStatusInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, status 2 shows itemMerchantAssessment and hides itemReplyAssessment; any
        // other status, such as 1, does the reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0x5L) != 0) {

            // The photo list and the avatar go through the project's own binding helpers, which
            // receive null when the item is null.
            com.tz.mzd.util.RecyclerViewBindings.setData(this.assessmentImgRec, itemApplyImgs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssessmentContent, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssessmentTime, itemTime);
            this.itemMerchantAssessment.setVisibility(itemStatusInt2ViewVISIBLEViewGONE);
            this.itemReplyAssessment.setVisibility(itemStatusInt2ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemRoomType, itemName);
            com.tz.mzd.util.GlideBindings.loadImage(this.itemUserImg, itemUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemUserName, itemUsername);
            // The int score is shown through String.valueOf, so a score of 4 becomes the text "4".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, stringValueOfItemScore);
        }
        // The click listeners are fixed objects made in the constructor, so they are attached only
        // on a full refresh and not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemReplyAssessment.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 2 for the reply
        // view, 1 for the root layout.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                com.tz.mzd.guemain.order.bean.Comment item = mItem;
                // navigator
                com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator navigator = mNavigator;

                boolean navigatorNotNull = false;
                // navigator != null
                navigatorNotNull = (navigator) != (null);
                // A null navigator makes the click a no-op; the item is passed on as is and may be
                // null.
                if (navigatorNotNull) {




                    // Passes the item held when the click happens, not the one that was bound when
                    // the listener was attached.
                    navigator.reply(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.tz.mzd.guemain.order.bean.Comment item = mItem;
                // navigator
                com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator navigator = mNavigator;

                boolean navigatorNotNull = false;
                // navigator != null
                navigatorNotNull = (navigator) != (null);
                if (navigatorNotNull) {




                    navigator.itemClick(item);
                }
                break;
            }
        }
    }
}
