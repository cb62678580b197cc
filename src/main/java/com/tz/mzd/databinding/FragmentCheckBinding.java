/*
 * Gives typed, final access to the views of the fragment_check layout: the content container, two
 * guidelines, the check-tip and scan-code rows, the input-code text and the scan icon. It declares
 * no bindable variables, so it only supplies views. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.fragment_check and casts the
 * result, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tz.mzd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.mzd.R;

public abstract class FragmentCheckBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout checkTipLay;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final Guideline guideLine3;
    @NonNull
    public final Guideline guideLine4;
    @NonNull
    public final TextView inputCode;
    @NonNull
    public final LinearLayout scanCodeLay;
    @NonNull
    public final ImageView scanIc;

    /**
     * FragmentCheckBindingImpl passes 0 for _localFieldCount because nothing in this layout is
     * observed, and passes content as both the root slot and a field.
     */
    protected FragmentCheckBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout checkTipLay, ConstraintLayout content, Guideline guideLine3, Guideline guideLine4, TextView inputCode, LinearLayout scanCodeLay, ImageView scanIc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkTipLay = checkTipLay;
        this.content = content;
        this.guideLine3 = guideLine3;
        this.guideLine4 = guideLine4;
        this.inputCode = inputCode;
        this.scanCodeLay = scanCodeLay;
        this.scanIc = scanIc;
    }

    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation happens inside DataBindingUtil; the cast relies on fragment_check mapping to
        // this binding.
        return (FragmentCheckBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_check, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no container and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root comes back detached; a fragment would normally prefer the container overload so
        // layout params are applied.
        return (FragmentCheckBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_check, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from fragment_check for the cast to hold.
        return (FragmentCheckBinding) bind(bindingComponent, view, R.layout.fragment_check);
    }
}
