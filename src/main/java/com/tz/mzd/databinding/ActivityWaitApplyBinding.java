/*
 * Gives typed, final access to the views of the activity_wait_apply layout (refresh container,
 * empty-state image, layout and text, list and toolbar), together with the bindable GueViewModel.
 * Every static inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.activity_wait_apply and casts the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). ActivityWaitApplyBindingImpl supplies
 * setViewModel, which stores mViewModel and schedules a rebind; getViewModel only reads that
 * field.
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

public abstract class ActivityWaitApplyBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout fresh;
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final ConstraintLayout noDataLayout;
    @NonNull
    public final TextView noDataTxt;
    @NonNull
    public final RecyclerView waitApplyRec;
    @NonNull
    public final Toolbar waitApplyToolbar;
    /**
     * Stays null until setViewModel runs, so callers of getViewModel must allow for null.
     */
    @Bindable
    protected GueViewModel mViewModel;

    /**
     * The subclass picks each view out of its mapped bindings array and passes 1 as
     * _localFieldCount, the number of observable slots the base class tracks.
     */
    protected ActivityWaitApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout fresh, ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt, RecyclerView waitApplyRec, Toolbar waitApplyToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fresh = fresh;
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
        this.waitApplyRec = waitApplyRec;
        this.waitApplyToolbar = waitApplyToolbar;
    }

    public abstract void setViewModel(@Nullable GueViewModel viewModel);

    @Nullable
    public GueViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWaitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding class DataBindingUtil builds, and the cast relies on
        // that class being this one.
        return (ActivityWaitApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wait_apply, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityWaitApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must place the returned root
        // itself, for example through setContentView.
        return (ActivityWaitApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wait_apply, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWaitApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_wait_apply, since that layout id selects
        // the binding being cast.
        return (ActivityWaitApplyBinding) bind(bindingComponent, view, R.layout.activity_wait_apply);
    }
}
