/*
 * Gives typed ways to inflate or bind R.layout.fragment_order. Every overload reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The returned binding is cast to
 * this abstract type.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.mzd.R;

/**
 * Binding for R.layout.fragment_order. It declares no variables and no view fields: the host finds its views
 * by id.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
    /**
     * Forwards the observed-field count to ViewDataBinding; the concrete subclass decides its
     * value.
     */
    protected FragmentOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)DataBindingUtil.<FragmentOrderBinding>inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attach, so the root has no layout params from a parent.
        return (FragmentOrderBinding)DataBindingUtil.<FragmentOrderBinding>inflate(inflater, R.layout.fragment_order, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view. It should be the root of fragment_order, because this
        // layout id decides the binding class.
        return (FragmentOrderBinding)bind(bindingComponent, view, R.layout.fragment_order);
    }
}
