/*
 * Typed handle for R.layout.activity_message that exposes the messageRec RecyclerView and a
 * GueViewModel variable. setModel is left abstract so the concrete class can set its dirty bit and
 * schedule a rebind. getModel returns whatever that setter last stored in mModel. The static
 * inflate and bind overloads fill in the default DataBindingComponent when none is given and pass
 * the layout id to DataBindingUtil, casting the result.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.mzd.R;
import com.tz.mzd.guemain.viewmodel.GueViewModel;

/**
 * Binding for R.layout.activity_message: the GueViewModel whose notice list fills messageRec.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped views in the constructor and never null afterwards.
     */
    @NonNull
    public final RecyclerView messageRec;
    @Bindable
    protected GueViewModel mModel;

    /**
     * The RecyclerView comes in as an argument, so the subclass decides which mapped slot supplies
     * it.
     */
    protected ActivityMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView messageRec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageRec = messageRec;
    }

    /**
     * Implementations must write mModel, because getModel reads that field directly.
     */
    public abstract void setModel(@Nullable GueViewModel model);

    @Nullable
    public GueViewModel getModel() {
        // Null until setModel is called, and null again if null is set.
        return mModel;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree joins root; a null root leaves it detached.
        return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view, for example as the
        // activity content.
        return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_message; the layout id chooses the binding class.
        return (ActivityMessageBinding)bind(bindingComponent, view, R.layout.activity_message);
    }
}
