/*
 * Binds one statistics row: an ItemScenic item fills four text views, and clicks on the root
 * layout go to the navigator. Setters mark a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes the texts when the item
 * bit or the full-invalidate bit is set. The click listener is attached only on the
 * full-invalidate bit set by the constructor, and it reads mItem and mNavigator at click time.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tz.mzd.R;

public class ItemStatisticsBindingImpl extends ItemStatisticsBinding implements com.tz.mzd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline and arrow have ids but no expressions, so they get fixed slots 5 and 6 of
        // the seven-slot array; slots 1 to 4 are the text views and slot 0 is the root.
        sViewsWithIds.put(R.id.guide_line3, 5);
        sViewsWithIds.put(R.id.item_arrow, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemStatisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStatisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: check, deal, guideLine3, itemArrow,
        // name, ticket.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.check.setTag(null);
        this.deal.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.ticket.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.tz.mzd.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets all flags to just 0x4, which both masks in executeBindings contain, so
                // the first pass sets every text and the listener.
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
        if (com.tz.mzd.BR.item == variableId) {
            setItem((com.tz.mzd.main.statistics.bean.ItemScenic) variable);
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
    public void setItem(@Nullable com.tz.mzd.main.statistics.bean.ItemScenic Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5, so the texts refresh on the next pass while the listener
            // is left as is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tz.mzd.BR.item);
        super.requestRebind();
    }
    @Override
    public void setNavigator(@Nullable com.tz.mzd.util.IAdapter.ItemNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 0x2 is in no mask, so no view changes; the new navigator is used on the next
            // click.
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
        synchronized(this) {
            // Copying and then clearing under the lock keeps any bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.main.statistics.bean.ItemScenic item = mItem;
        java.lang.String stringValueOfItemTicketNum = null;
        int itemTicketNum = 0;
        java.lang.String itemSellerName = null;
        java.lang.String stringValueOfItemUseNum = null;
        java.lang.String itemOrderNum = null;
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        java.lang.String stringValueOfItemOrderNum = null;
        java.lang.String itemUseNum = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // Example: ticket_num 12, order_num "5" and use_num "3" show "12", "5" and "3".
                // With a null item, ticket shows "0" and name is set to null. Deal and check show
                // "null", because String.valueOf of a null String reference returns "null".
                if (item != null) {
                    // read item.ticket_num
                    itemTicketNum = item.getTicket_num();
                    // read item.order_num
                    itemOrderNum = item.getOrder_num();
                    // read item.seller_name
                    itemSellerName = item.getSeller_name();
                    // read item.use_num
                    itemUseNum = item.getUse_num();
                }


                // read String.valueOf(item.ticket_num)
                stringValueOfItemTicketNum = java.lang.String.valueOf(itemTicketNum);
                // read String.valueOf(item.order_num)
                stringValueOfItemOrderNum = java.lang.String.valueOf(itemOrderNum);
                // read String.valueOf(item.use_num)
                stringValueOfItemUseNum = java.lang.String.valueOf(itemUseNum);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.check, stringValueOfItemUseNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deal, stringValueOfItemOrderNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemSellerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticket, stringValueOfItemTicketNum);
        }
        // Attaching only on the full-invalidate bit is enough, because the callback looks up its
        // targets when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no navigator is ignored; the item is passed as is, null included.
        com.tz.mzd.util.IAdapter.ItemNavigator navigator = mNavigator;
        com.tz.mzd.main.statistics.bean.ItemScenic item = mItem;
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
