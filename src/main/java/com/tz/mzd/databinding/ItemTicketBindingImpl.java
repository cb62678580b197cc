/*
 * Binds one ticket row from a TypeBean: one text shows the name joined to the count, the other
 * shows the time. setItem sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and updates both texts when either bit
 * is set. There is no click handling and no navigator.
 */
package com.tz.mzd.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemTicketBindingImpl extends ItemTicketBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only slots are needed, because the array below holds only the root and the two
        // bound texts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemTicketBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is nameCount and 2 is time, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTicketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameCount.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of mask 0x3, so this call from the constructor makes the first
                // pass fill both texts.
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
        if (com.tz.mzd.BR.item == variableId) {
            setItem((com.tz.mzd.main.statistics.bean.TypeBean) variable);
        }
        else {
            // Only BR.item is accepted. Anything else returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tz.mzd.main.statistics.bean.TypeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 also falls in mask 0x3, so passing null still triggers a refresh.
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
        synchronized(this) {
            // Copy and clear under the lock, so a setItem racing with this pass stays pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemNum = 0;
        java.lang.String stringValueOfItemNum = null;
        com.tz.mzd.main.statistics.bean.TypeBean item = mItem;
        java.lang.String javaLangStringStringValueOfItemNum = null;
        java.lang.String itemTime = null;
        java.lang.String itemName = null;
        java.lang.String itemNameJavaLangStringStringValueOfItemNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: name "Adult", num 2 and time "10:00" give "Adult*2" and "10:00". A null
                // item gives "null*0", because a null String in concatenation becomes "null", and
                // time is set to null.
                if (item != null) {
                    // read item.num
                    itemNum = item.getNum();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.name
                    itemName = item.getName();
                }


                // read String.valueOf(item.num)
                stringValueOfItemNum = java.lang.String.valueOf(itemNum);
                // read ("*") + (String.valueOf(item.num))
                javaLangStringStringValueOfItemNum = ("*") + (stringValueOfItemNum);
                // read (item.name) + (("*") + (String.valueOf(item.num)))
                itemNameJavaLangStringStringValueOfItemNum = (itemName) + (javaLangStringStringValueOfItemNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameCount, itemNameJavaLangStringStringValueOfItemNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
