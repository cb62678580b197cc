/*
 * Declares three text views and the NoticeBean item and ItemNavigator variables for the
 * item_message layout, with static factories that inflate or bind that layout.
 * ItemMessageBindingImpl supplies the setters, fills the title and time, and forwards row clicks
 * to the navigator. The getters return the values the setters last stored, which may be null.
 * Overloads without a DataBindingComponent use DataBindingUtil's default one.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemMessageBinding extends android.databinding.ViewDataBinding {
    /**
     * In the implementation, dot is found by view id rather than by tag, and no binding writes to
     * it.
     */
    @NonNull
    public final TextView dot;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @Bindable
    protected com.tz.mzd.gt.bean.NoticeBean mItem;
    /**
     * Read when a click happens rather than during binding, so replacing it takes effect on the
     * next click.
     */
    @Bindable
    protected com.tz.mzd.util.IAdapter.ItemNavigator mNavigator;
    protected ItemMessageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int localFieldCount
        , TextView dot, TextView time, TextView title) {
        super(_bindingComponent, _root, localFieldCount);
        this.dot = dot;
        this.time = time;
        this.title = title;
    }
    /**
     * The implementation stores the notice and sets a dirty bit so the title and time are redrawn
     * on the next pass.
     */
    public abstract void setItem(@Nullable com.tz.mzd.gt.bean.NoticeBean Item);
    public abstract void setNavigator(@Nullable com.tz.mzd.util.IAdapter.ItemNavigator Navigator);
    @Nullable
    public com.tz.mzd.gt.bean.NoticeBean getItem() {
        return mItem;
    }
    @Nullable
    public com.tz.mzd.util.IAdapter.ItemNavigator getNavigator() {
        return mNavigator;
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMessageBinding>inflate(inflater, com.tz.mzd.R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the caller must add the returned root to a parent.
        return android.databinding.DataBindingUtil.<ItemMessageBinding>inflate(inflater, com.tz.mzd.R.layout.item_message, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an item_message layout for the cast to hold.
        return (ItemMessageBinding)bind(bindingComponent, view, com.tz.mzd.R.layout.item_message);
    }
}
