/*
 * Holds the two FrameLayouts of the scan_layout layout and offers static factories that inflate it
 * or bind an existing view. There are no bindable variables, so the binding only gives typed
 * access to the two frames.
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
import android.widget.FrameLayout;

import com.tz.mzd.R;

public abstract class ScanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout activitySecond;
    @NonNull
    public final FrameLayout flMyContainer;

    /**
     * Only stores the views handed in by the subclass; the local field count is passed on
     * unchanged.
     */
    protected ScanLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout activitySecond
        , FrameLayout flMyContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySecond = activitySecond;
        this.flMyContainer = flMyContainer;
    }
    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated frame is added to root; when root is non-null,
        // it supplies layout parameters.
        return (ScanLayoutBinding)DataBindingUtil.<ScanLayoutBinding>inflate(inflater, R.layout.scan_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the layout detached, with no parent.
        return (ScanLayoutBinding)DataBindingUtil.<ScanLayoutBinding>inflate(inflater, R.layout.scan_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ScanLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated scan_layout view instead of inflating a new one.
        return (ScanLayoutBinding)bind(bindingComponent, view, R.layout.scan_layout);
    }
}
