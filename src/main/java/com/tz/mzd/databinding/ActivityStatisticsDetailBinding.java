/*
 * Declares the binding for the statistics detail layout, adding one bindable ScenicViewModel to
 * the usual inflate and bind helpers. The subclass implements the abstract setter and stores into
 * the protected field, which getViewModel reads back. The inflate and bind overloads without a
 * component use DataBindingUtil's default and forward to the overloads that pass
 * R.layout.activity_statistics_detail and cast the result.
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
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel;

/**
 * Binding for R.layout.activity_statistics_detail: it holds the ScenicViewModel that the host and its
 * detail tabs share; the host finds its views by id.
 */
public abstract class ActivityStatisticsDetailBinding extends ViewDataBinding {
    /**
     * Set through setViewModel in the subclass; getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected ScenicViewModel mViewModel;

    protected ActivityStatisticsDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and notify listeners of the change.
     */
    public abstract void setViewModel(@Nullable ScenicViewModel viewModel);

    @Nullable
    public ScenicViewModel getViewModel() {
        // Returns the stored reference as is, possibly null.
        return mViewModel;
    }

    @NonNull
    public static ActivityStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot false leaves the view detached, using root only for layout params; true
        // also adds it to root.
        return (ActivityStatisticsDetailBinding)DataBindingUtil.<ActivityStatisticsDetailBinding>inflate(inflater, R.layout.activity_statistics_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is supplied, so the caller attaches the returned root and parent layout params
        // are not applied.
        return (ActivityStatisticsDetailBinding)DataBindingUtil.<ActivityStatisticsDetailBinding>inflate(inflater, R.layout.activity_statistics_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityStatisticsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStatisticsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires a view inflated from R.layout.activity_statistics_detail so the cast to this
        // type holds.
        return (ActivityStatisticsDetailBinding)bind(bindingComponent, view, R.layout.activity_statistics_detail);
    }
}
