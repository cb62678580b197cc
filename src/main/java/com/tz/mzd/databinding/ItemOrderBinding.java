/*
 * Declares the views and the Order item and ItemNavigator variables for the item_order layout:
 * five text views for times, id, name and status, a time count, a round avatar and a plain View.
 * Static factories inflate or bind item_order and return it typed as this class. A concrete
 * subclass supplies setItem and setNavigator, and the getters return whatever those setters last
 * stored in mItem and mNavigator. Overloads without a DataBindingComponent use DataBindingUtil's
 * default one.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tz.mzd.guemain.order.bean.Order;
import com.tz.mzd.util.IAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemOrderBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView itemInTime;
    @NonNull
    public final TextView itemLeaveTime;
    @NonNull
    public final TextView itemOrderId;
    @NonNull
    public final CircleImageView itemOrderImg;
    @NonNull
    public final TextView itemOrderName;
    @NonNull
    public final TextView itemOrderStatus;
    @NonNull
    public final TextView itemTimeCount;
    /**
     * A plain View rather than a TextView, so no text is bound to it.
     */
    @NonNull
    public final View line17;
    @Bindable
    protected Order mItem;
    @Bindable
    protected IAdapter.ItemNavigator mNavigator;
    /**
     * localFieldCount goes straight to ViewDataBinding, and each view argument is kept as-is in
     * its public final field.
     */
    protected ItemOrderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int localFieldCount
        , TextView itemInTime, TextView itemLeaveTime, TextView itemOrderId, CircleImageView itemOrderImg, TextView itemOrderName, TextView itemOrderStatus, TextView itemTimeCount, View line17) {
        super(_bindingComponent, _root, localFieldCount);
        this.itemInTime = itemInTime;
        this.itemLeaveTime = itemLeaveTime;
        this.itemOrderId = itemOrderId;
        this.itemOrderImg = itemOrderImg;
        this.itemOrderName = itemOrderName;
        this.itemOrderStatus = itemOrderStatus;
        this.itemTimeCount = itemTimeCount;
        this.line17 = line17;
    }
    /**
     * Both setters are left to the subclass, which decides how a new value reaches the views.
     */
    public abstract void setItem(@Nullable Order Item);
    public abstract void setNavigator(@Nullable IAdapter.ItemNavigator Navigator);
    @Nullable
    public Order getItem() {
        return mItem;
    }
    @Nullable
    public IAdapter.ItemNavigator getNavigator() {
        return mNavigator;
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderBinding>inflate(inflater, com.tz.mzd.R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
        // parent itself.
        return android.databinding.DataBindingUtil.<ItemOrderBinding>inflate(inflater, com.tz.mzd.R.layout.item_order, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an item_order layout for the cast to this type to hold.
        return (ItemOrderBinding)bind(bindingComponent, view, com.tz.mzd.R.layout.item_order);
    }
}
