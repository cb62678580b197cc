/*
 * Holds typed references to the 21 views of the fragment_statistics layout and the ScenicViewModel
 * bound to it, with the same inflate and bind entry points as the order list binding. Overloads
 * without a DataBindingComponent supply DataBindingUtil's default. Every path resolves through the
 * fragment_statistics resource, so callers get the concrete subclass the library registers for
 * that layout. The views are final and set once in the constructor; afterwards only the view model
 * changes, through the abstract setViewModel.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.mzd.R;
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView check;
    /**
     * Shows the title's use_total as text. Like dealCount and donateCount, it is rewritten by the
     * subclass on each pass that covers the view model or scenicList.
     */
    @NonNull
    public final TextView checkCount;
    @NonNull
    public final LinearLayout checkCountLay;
    @NonNull
    public final TextView deal;
    @NonNull
    public final TextView dealCount;
    @NonNull
    public final LinearLayout dealCountLay;
    @NonNull
    public final TextView donateCount;
    @NonNull
    public final LinearLayout donateCountLay;
    @NonNull
    public final SmartRefreshLayout freshLayout;
    @NonNull
    public final Guideline guideLine3;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final ConstraintLayout noDataLayout;
    @NonNull
    public final TextView noDataTxt;
    @NonNull
    public final ConstraintLayout someLay;
    @NonNull
    public final TextView staPrint;
    /**
     * Receives the view model's scenicArrayList through RecyclerViewBindings.setData.
     */
    @NonNull
    public final RecyclerView staRec;
    @NonNull
    public final TextView staTime;
    @NonNull
    public final Toolbar staToolbar;
    @NonNull
    public final TextView ticket;
    /**
     * Null until setViewModel is called. The subclass then reads scenicList and scenicArrayList
     * from it on the next binding pass.
     */
    @Bindable
    protected ScenicViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name, so adding a view shifts the position of
     * every view after it. _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected FragmentStatisticsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView check, TextView checkCount, LinearLayout checkCountLay, TextView deal, TextView dealCount, LinearLayout dealCountLay, TextView donateCount, LinearLayout donateCountLay, SmartRefreshLayout freshLayout, Guideline guideLine3, TextView name, ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt, ConstraintLayout someLay, TextView staPrint, RecyclerView staRec, TextView staTime, Toolbar staToolbar, TextView ticket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.check = check;
        this.checkCount = checkCount;
        this.checkCountLay = checkCountLay;
        this.deal = deal;
        this.dealCount = dealCount;
        this.dealCountLay = dealCountLay;
        this.donateCount = donateCount;
        this.donateCountLay = donateCountLay;
        this.freshLayout = freshLayout;
        this.guideLine3 = guideLine3;
        this.name = name;
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
        this.someLay = someLay;
        this.staPrint = staPrint;
        this.staRec = staRec;
        this.staTime = staTime;
        this.staToolbar = staToolbar;
        this.ticket = ticket;
    }

    @Nullable
    public ScenicViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ScenicViewModel viewModel);

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentStatisticsBinding>inflate(inflater, R.layout.fragment_statistics, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the view gets no parent and no parent layout
        // params.
        return DataBindingUtil.<FragmentStatisticsBinding>inflate(inflater, R.layout.fragment_statistics, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the fragment_statistics resource mapping to this binding type. The
        // method is meant for a view that was already inflated from that layout.
        return (FragmentStatisticsBinding)bind(bindingComponent, view, R.layout.fragment_statistics);
    }
}
