/*
 * Exposes inflate and bind helpers for the search-code layout. The shorter overloads supply
 * DataBindingUtil's default component and call the longer ones. The longer ones resolve
 * R.layout.activity_search_code through DataBindingUtil or ViewDataBinding.bind and cast to this
 * class. Callers get back the binding, whose root view they add or use.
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
 * Binding for R.layout.activity_search_code. It declares no variables and no view fields: the host finds its views
 * by id.
 */
public abstract class ActivitySearchCodeBinding extends ViewDataBinding {
    /**
     * Subclasses decide the local field count; the subclass shown passes 0 since no observable
     * fields exist.
     */
    protected ActivitySearchCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySearchCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with an optional parent; when attachToRoot is false, root contributes layout
        // params only and the view is not added.
        return (ActivitySearchCodeBinding)DataBindingUtil.<ActivitySearchCodeBinding>inflate(inflater, R.layout.activity_search_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container.
        return (ActivitySearchCodeBinding)DataBindingUtil.<ActivitySearchCodeBinding>inflate(inflater, R.layout.activity_search_code, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySearchCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view whose tree came from R.layout.activity_search_code; the result is cast to
        // this type.
        return (ActivitySearchCodeBinding)bind(bindingComponent, view, R.layout.activity_search_code);
    }
}
