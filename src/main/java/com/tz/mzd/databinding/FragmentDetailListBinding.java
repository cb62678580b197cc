/*
 * Gives typed, final access to the views of the fragment_detail_list layout: the detail
 * RecyclerView, the refresh container and the empty-state image, layout and text. It also carries
 * a bindable ScenicViewModel. The static inflate and bind overloads all end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.fragment_detail_list and cast the
 * result to this type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setViewModel; getViewModel just
 * returns mViewModel.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.mzd.R;
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel;

public abstract class FragmentDetailListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView detailListRec;
    @NonNull
    public final SmartRefreshLayout freshLayout;
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final ConstraintLayout noDataLayout;
    @NonNull
    public final TextView noDataTxt;
    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel may return null.
     */
    @Bindable
    protected ScenicViewModel mViewModel;

    /**
     * Subclasses pass each view already cast to its type, plus the number of observable fields
     * they track as _localFieldCount.
     */
    protected FragmentDetailListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView detailListRec, SmartRefreshLayout freshLayout, ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailListRec = detailListRec;
        this.freshLayout = freshLayout;
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
    }

    /**
     * Implementations are expected to store the model in mViewModel; getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable ScenicViewModel viewModel);

    @Nullable
    public ScenicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; the cast relies on this
        // layout id mapping to this binding.
        return (FragmentDetailListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail_list, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any container, so no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The returned root is detached; the caller must add it to a parent before it is shown.
        return (FragmentDetailListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail_list, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from fragment_detail_list, since that layout id selects the binding
        // being cast.
        return (FragmentDetailListBinding) bind(bindingComponent, view, R.layout.fragment_detail_list);
    }
}
