/*
 * Typed handle for the activity_assessment layout, exposing the toolbar, the list, the refresh
 * container and the empty-state views, plus a bindable GueViewModel. The static inflate and bind
 * factories all route to DataBindingUtil with the same layout id and cast to this type. The
 * concrete subclass supplies setViewModel and the wiring of the view model's comment list into the
 * RecyclerView.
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

public abstract class ActivityAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar assessmentCenterToolbar;

  @NonNull
  public final RecyclerView assessmentRec;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final SmartRefreshLayout refresh;

  @Bindable
  protected GueViewModel mViewModel;

  /**
   * The subclass passes 1 for localFieldCount because it observes one collection from the view
   * model. The views are stored exactly as the subclass located them.
   */
  protected ActivityAssessmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Toolbar assessmentCenterToolbar, RecyclerView assessmentRec,
      ImageView noDataImg, ConstraintLayout noDataLayout, TextView noDataTxt,
      SmartRefreshLayout refresh) {
    super(bindingComponent, root, localFieldCount);
    this.assessmentCenterToolbar = assessmentCenterToolbar;
    this.assessmentRec = assessmentRec;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTxt = noDataTxt;
    this.refresh = refresh;
  }

  public abstract void setViewModel(@Nullable GueViewModel viewModel);

  @Nullable
  public GueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAssessmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_assessment, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root means the returned tree has no parent and no container-derived layout
    // parameters.
    return (ActivityAssessmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_assessment, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssessmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_assessment so that its binding tags match
    // this class.
    return (ActivityAssessmentBinding)bind(bindingComponent, view, R.layout.activity_assessment);
  }
}
