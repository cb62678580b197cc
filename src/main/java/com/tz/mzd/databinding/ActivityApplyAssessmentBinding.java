/*
 * Declares the typed handle for the activity_apply_assessment layout: ten view references filled
 * once at construction and one bindable Comment, plus static factories that inflate the layout or
 * attach to a view already inflated from it. Each factory funnels into DataBindingUtil with the
 * same layout id and casts the result, so the concrete subclass registered for that layout decides
 * what is returned. setItem is left to that subclass, which pushes the Comment's fields into the
 * views.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.mzd.R;
import com.tz.mzd.guemain.order.bean.Comment;

public abstract class ActivityApplyAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar applyToolbar;

  @NonNull
  public final EditText assessmentContent;

  @NonNull
  public final RecyclerView assessmentImgRec;

  @NonNull
  public final TextView itemAssessmentContent;

  @NonNull
  public final TextView itemAssessmentTime;

  @NonNull
  public final TextView itemRoomType;

  @NonNull
  public final ImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final View line18;

  @NonNull
  public final TextView score;

  @Bindable
  protected Comment mItem;

  /**
   * localFieldCount is the number of observable slots the subclass can register. The view
   * arguments arrive already located in the inflated tree and are stored unchanged in the final
   * fields.
   */
  protected ActivityApplyAssessmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Toolbar applyToolbar, EditText assessmentContent,
      RecyclerView assessmentImgRec, TextView itemAssessmentContent, TextView itemAssessmentTime,
      TextView itemRoomType, ImageView itemUserImg, TextView itemUserName, View line18,
      TextView score) {
    super(bindingComponent, root, localFieldCount);
    this.applyToolbar = applyToolbar;
    this.assessmentContent = assessmentContent;
    this.assessmentImgRec = assessmentImgRec;
    this.itemAssessmentContent = itemAssessmentContent;
    this.itemAssessmentTime = itemAssessmentTime;
    this.itemRoomType = itemRoomType;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.line18 = line18;
    this.score = score;
  }

  public abstract void setItem(@Nullable Comment item);

  @Nullable
  public Comment getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityApplyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent. With
    // attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityApplyAssessmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_apply_assessment, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityApplyAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false means the returned tree has no parent, so the caller
    // must place getRoot() into a container itself.
    return (ActivityApplyAssessmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_apply_assessment, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityApplyAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyAssessmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from activity_apply_assessment, and the cast assumes that
    // layout maps to this binding class.
    return (ActivityApplyAssessmentBinding)bind(bindingComponent, view, R.layout.activity_apply_assessment);
  }
}
