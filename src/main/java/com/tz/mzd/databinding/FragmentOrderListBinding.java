/*
 * Holds typed references to the views of the fragment_order_list layout and the GueViewModel bound
 * to it, and offers static inflate and bind entry points. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default one. Every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout resource, so the returned
 * object is the concrete subclass the binding library maps to that layout. setModel is abstract:
 * the subclass stores the model, marks it dirty and schedules a rebind.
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
import com.tz.mzd.guemain.viewmodel.GueViewModel;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final ConstraintLayout noDataLayout;
    @NonNull
    public final TextView noDataTxt;
    @NonNull
    public final RecyclerView orderListRec;
    @NonNull
    public final SmartRefreshLayout refresh;
    /**
     * Read through getModel and assigned only by the subclass's setModel, so it stays null until a
     * model is supplied.
     */
    @Bindable
    protected GueViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * subclass constructor takes each view argument from its mapped view array.
     */
    protected FragmentOrderListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt, RecyclerView orderListRec, SmartRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
        this.orderListRec = orderListRec;
        this.refresh = refresh;
    }

    @Nullable
    public GueViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable GueViewModel model);

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout resource mapping to this binding type. The method is meant
        // for a view that was already inflated from fragment_order_list.
        return (FragmentOrderListBinding)bind(bindingComponent, view, R.layout.fragment_order_list);
    }
}
