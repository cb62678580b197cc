/*
 * Static factories that inflate R.layout.activity_commit, or attach to a view already inflated
 * from it, and return the result typed as this binding. Each overload without a
 * DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and delegates, so only three
 * methods do real work.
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
 * Binding for R.layout.activity_commit. It declares no variables and no view fields: the host finds its views
 * by id.
 */
public abstract class ActivityCommitBinding extends ViewDataBinding {
    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
     * it. The generated subclass passes 0.
     */
    protected ActivityCommitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class for this layout id via the app's mapper. When
        // attachToRoot is true, the inflated tree is also added to root.
        return (ActivityCommitBinding)DataBindingUtil.<ActivityCommitBinding>inflate(inflater, R.layout.activity_commit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the tree unattached, and the inflater builds no parent
        // layout params for its root view.
        return (ActivityCommitBinding)DataBindingUtil.<ActivityCommitBinding>inflate(inflater, R.layout.activity_commit, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind resolves the binding by this layout id, so the view must be the
        // root of a tree inflated from this layout.
        return (ActivityCommitBinding)bind(bindingComponent, view, R.layout.activity_commit);
    }
}
