/*
 * Gives typed, final access to the views of the activity_wait_sure_order layout (empty-state
 * image, layout and text, refresh container, order list and toolbar) plus a bindable GueViewModel
 * named model. The static inflate and bind overloads all end in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_wait_sure_order and cast the result to this type.
 * Those without a component use DataBindingUtil.getDefaultComponent().
 * ActivityWaitSureOrderBindingImpl implements setModel to store mModel and request a rebind;
 * getModel just returns the field.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.mzd.R;
import com.tz.mzd.guemain.viewmodel.GueViewModel;

public abstract class ActivityWaitSureOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final ConstraintLayout noDataLayout;
    @NonNull
    public final TextView noDataTxt;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView waitSureOrderRec;
    @NonNull
    public final Toolbar waitSureOrderToolbar;
    /**
     * Null until setModel is called; getModel hands back this reference as is.
     */
    @Bindable
    protected GueViewModel mModel;

    /**
     * The subclass passes views taken from its bindings array in the order of these parameters,
     * and passes 1 as _localFieldCount for its one observed list.
     */
    protected ActivityWaitSureOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt, SmartRefreshLayout refresh, RecyclerView waitSureOrderRec, Toolbar waitSureOrderToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
        this.refresh = refresh;
        this.waitSureOrderRec = waitSureOrderRec;
        this.waitSureOrderToolbar = waitSureOrderToolbar;
    }

    public abstract void setModel(@Nullable GueViewModel model);

    @Nullable
    public GueViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityWaitSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes R.layout.activity_wait_sure_order produces this binding class.
        return (ActivityWaitSureOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wait_sure_order, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityWaitSureOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container given, the result is inflated without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitSureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null root and false attach means the caller must add the returned root to the
        // window or a parent.
        return (ActivityWaitSureOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wait_sure_order, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWaitSureOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitSureOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_wait_sure_order; the layout id picks the
        // binding class being cast.
        return (ActivityWaitSureOrderBinding) bind(bindingComponent, view, R.layout.activity_wait_sure_order);
    }
}
