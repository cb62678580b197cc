/*
 * Typed handle for R.layout.activity_order_detail with one GueViewModel variable and no public
 * view fields. setModel is abstract, so the concrete class can set its dirty bit and schedule the
 * order detail to be re-read. getModel returns the last value stored in mModel. The static inflate
 * and bind overloads supply DataBindingUtil.getDefaultComponent() when no component is given, pass
 * the layout id to DataBindingUtil and cast the result.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.mzd.R;
import com.tz.mzd.guemain.viewmodel.GueViewModel;

/**
 * Binding for R.layout.activity_order_detail. It declares the model variable and no view fields: the host finds the
 * views it drives (toolbar, buttons, countdown) by id.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @Bindable
    protected GueViewModel mModel;

    /**
     * The subclass passes the number of observable fields it watches; this class forwards it
     * unchanged.
     */
    protected ActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value in mModel, because getModel reads that field directly.
     */
    public abstract void setModel(@Nullable GueViewModel model);

    @Nullable
    public GueViewModel getModel() {
        // Null until setModel is called, or after null is set; the concrete binding then leaves
        // every detail view blank or at default text.
        return mModel;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the adapters applied are those DataBindingUtil holds as
        // the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; a null root leaves it unattached.
        return (ActivityOrderDetailBinding)DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the caller must place the returned root view.
        return (ActivityOrderDetailBinding)DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_order_detail; the layout id selects which binding
        // class is built.
        return (ActivityOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }
}
