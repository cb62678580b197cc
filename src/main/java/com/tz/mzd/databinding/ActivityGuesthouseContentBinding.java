/*
 * Typed entry points for inflating or binding R.layout.activity_guesthouse_content. Each overload
 * that takes no DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and forwards
 * to its full form. The full forms pass the layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind and cast the result to this type. The constructor only forwards its
 * arguments to ViewDataBinding.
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
 * Binding for R.layout.activity_guesthouse_content. It declares no variables and no view fields: the host finds its views
 * by id.
 */
public abstract class ActivityGuesthouseContentBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the concrete subclass watches; this
     * class adds none.
     */
    protected ActivityGuesthouseContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityGuesthouseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component decides which binding adapters apply; use the four-argument form
        // to supply a different one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuesthouseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root means the inflated tree has no parent to attach to and no layout params from
        // one.
        return (ActivityGuesthouseContentBinding)DataBindingUtil.<ActivityGuesthouseContentBinding>inflate(inflater, R.layout.activity_guesthouse_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGuesthouseContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuesthouseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the caller must place the returned root
        // view itself.
        return (ActivityGuesthouseContentBinding)DataBindingUtil.<ActivityGuesthouseContentBinding>inflate(inflater, R.layout.activity_guesthouse_content, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityGuesthouseContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuesthouseContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_guesthouse_content; the layout id
        // selects the binding class that is built for it.
        return (ActivityGuesthouseContentBinding)bind(bindingComponent, view, R.layout.activity_guesthouse_content);
    }
}
