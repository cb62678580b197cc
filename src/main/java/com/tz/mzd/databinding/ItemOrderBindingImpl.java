/*
 * Binds one order row: an Order item fills four text views, and a navigator receives clicks on the
 * row's root layout. Setters record a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose inputs
 * changed. The click listener is attached once, on the full-invalidate bit. At click time it reads
 * whatever item and navigator are current, so swapping the navigator needs no view refresh.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.R;

public class ItemOrderBindingImpl extends ItemOrderBinding implements com.tz.mzd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 5 to 9 of the ten-slot array from
        // mapBindings; slots 0 to 4 hold the root and the expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_order_num, 5);
        sViewsWithIds.put(R.id.line17, 6);
        sViewsWithIds.put(R.id.item_name, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.time_value, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; a wrong slot index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.itemOrderId.setTag(null);
        this.itemOrderName.setTag(null);
        this.itemTimeCount.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.tz.mzd.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests 0x5 and 0x4, both of which contain
                // it, so every text and the listener are set again.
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
        // Unknown ids give false; a matching id paired with an object of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (com.tz.mzd.BR.item == variableId) {
            setItem((com.tz.mzd.guemain.order.bean.Order) variable);
        }
        else if (com.tz.mzd.BR.navigator == variableId) {
            setNavigator((com.tz.mzd.util.IAdapter.ItemNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tz.mzd.guemain.order.bean.Order Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so a new item, null included, refreshes the four texts on
            // the next pass but leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tz.mzd.BR.item);
        super.requestRebind();
    }
    @Override
    public void setNavigator(@Nullable com.tz.mzd.util.IAdapter.ItemNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 0x2 is in no mask, so no view changes; the callback picks up the new navigator
            // by reading mNavigator when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tz.mzd.BR.navigator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so bits set by a setter in the meantime wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemTotalCost = null;
        java.lang.String stringValueOfItemDayJavaLangString = null;
        int itemDay = 0;
        com.tz.mzd.guemain.order.bean.Order item = mItem;
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        java.lang.String itemOrderNo = null;
        java.lang.String itemTotalCost = null;
        java.lang.String itemRoomname = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.order_no
                    itemOrderNo = item.getOrder_no();
                    // read item.total_cost
                    itemTotalCost = item.getTotal_cost();
                    // read item.roomname
                    itemRoomname = item.getRoomname();
                    // read item.day
                    itemDay = item.getDay();
                }
                // read ("¥") + (item.total_cost)
                javaLangStringItemTotalCost = ("¥") + (itemTotalCost);
                // read String.valueOf(item.day)
                java.lang.String stringValueOfItemDay = java.lang.String.valueOf(itemDay);
                // read ((String.valueOf(item.day)) + ("晚"))
                stringValueOfItemDayJavaLangString = (stringValueOfItemDay) + ("晚");
        }
        // Example: day 2 and total_cost "30" give "2晚" and "¥30". A null item leaves day 0 and
        // cost null, giving "0晚" and "¥null", and the order number and room name are set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderId, itemOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderName, itemRoomname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTimeCount, stringValueOfItemDayJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, javaLangStringItemTotalCost);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time and passed on even when null; with no navigator set, the
        // click does nothing.
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        com.tz.mzd.guemain.order.bean.Order item = mItem;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;



        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {




            navigator.itemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): navigator
        flag 2 (0x4L): null
    flag mapping end*/
}
