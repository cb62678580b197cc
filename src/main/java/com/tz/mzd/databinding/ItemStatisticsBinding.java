/*
 * Declares the view fields and bindable variables of the item_statistics row, plus the static
 * factories that create it. An ItemScenic item and an ItemNavigator are held in mItem and
 * mNavigator. Their setters are left to the subclass, so it can mark them dirty and schedule a
 * rebind. Every inflate and bind overload goes through DataBindingUtil or ViewDataBinding.bind
 * with R.layout.item_statistics, using the default binding component when none is given.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.mzd.R;
import com.tz.mzd.main.statistics.bean.ItemScenic;
import com.tz.mzd.util.IAdapter;

public abstract class ItemStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final TextView check;
    @NonNull
    public final TextView deal;
    @NonNull
    public final Guideline guideLine3;
    @NonNull
    public final ImageView itemArrow;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView ticket;
    @Bindable
    protected ItemScenic mItem;
    @Bindable
    protected IAdapter.ItemNavigator mNavigator;

    /**
     * Receives views the subclass has already found and only stores them, so the order of
     * arguments is the sole link between each field and its view.
     */
    protected ItemStatisticsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView check
        , TextView deal
        , Guideline guideLine3
        , ImageView itemArrow
        , TextView name
        , TextView ticket
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.deal = deal;
        this.guideLine3 = guideLine3;
        this.itemArrow = itemArrow;
        this.name = name;
        this.ticket = ticket;
    }
    public abstract void setItem(@Nullable ItemScenic Item);
    @Nullable
    public ItemScenic getItem() {
        return mItem;
    }

    public abstract void setNavigator(@Nullable IAdapter.ItemNavigator Navigator);
    @Nullable
    public IAdapter.ItemNavigator getNavigator() {
        return mNavigator;
    }

    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStatisticsBinding)DataBindingUtil.<ItemStatisticsBinding>inflate(inflater, R.layout.item_statistics, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent here, so the row is neither attached nor given layout parameters from
        // a container.
        return (ItemStatisticsBinding)DataBindingUtil.<ItemStatisticsBinding>inflate(inflater, R.layout.item_statistics, null, false, bindingComponent);
    }
    @NonNull
    public static ItemStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from item_statistics, without inflating anything
        // new.
        return (ItemStatisticsBinding)bind(bindingComponent, view, R.layout.item_statistics);
    }
}
