/*
 * Gives typed access to the views of the item_assessment layout, plus the Comment it shows and an
 * AssessmentItemNavigator. It offers inflate and bind factories keyed to that layout id. A
 * subclass implements the two setters, and the getters only return the protected fields. Overloads
 * without a DataBindingComponent forward to their twin with DataBindingUtil.getDefaultComponent(),
 * so each path ends in one DataBindingUtil call and a cast.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.mzd.R;
import com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator;
import com.tz.mzd.guemain.order.bean.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAssessmentBinding extends ViewDataBinding {
  /**
   * A list view nested inside each item; this class only exposes it and sets no adapter.
   */
  @NonNull
  public final RecyclerView assessmentImgRec;

  @NonNull
  public final TextView itemAssessmentContent;

  @NonNull
  public final TextView itemAssessmentTime;

  @NonNull
  public final TextView itemMerchantAssessment;

  @NonNull
  public final TextView itemReplyAssessment;

  @NonNull
  public final TextView itemRoomType;

  @NonNull
  public final CircleImageView itemUserImg;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final View line18;

  @NonNull
  public final TextView score;

  /**
   * Holds the Comment last passed to the subclass's setItem, returned by getItem.
   */
  @Bindable
  protected Comment mItem;

  /**
   * Holds the navigator last passed to setNavigator, returned by getNavigator.
   */
  @Bindable
  protected AssessmentItemNavigator mNavigator;

  /**
   * Stores each view argument once; _localFieldCount goes to the superclass, which tracks that
   * many observable slots.
   */
  protected ItemAssessmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assessmentImgRec, TextView itemAssessmentContent,
      TextView itemAssessmentTime, TextView itemMerchantAssessment, TextView itemReplyAssessment,
      TextView itemRoomType, CircleImageView itemUserImg, TextView itemUserName, View line18,
      TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentImgRec = assessmentImgRec;
    this.itemAssessmentContent = itemAssessmentContent;
    this.itemAssessmentTime = itemAssessmentTime;
    this.itemMerchantAssessment = itemMerchantAssessment;
    this.itemReplyAssessment = itemReplyAssessment;
    this.itemRoomType = itemRoomType;
    this.itemUserImg = itemUserImg;
    this.itemUserName = itemUserName;
    this.line18 = line18;
    this.score = score;
  }

  /**
   * The subclass implements this and decides how the new item reaches the views.
   */
  public abstract void setItem(@Nullable Comment item);

  @Nullable
  public Comment getItem() {
    return mItem;
  }

  public abstract void setNavigator(@Nullable AssessmentItemNavigator navigator);

  @Nullable
  public AssessmentItemNavigator getNavigator() {
    return mNavigator;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates item_assessment through DataBindingUtil and casts the binding to this type.
    return (ItemAssessmentBinding)DataBindingUtil.inflate(inflater, R.layout.item_assessment, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false returns a detached item view, as list adapters usually
    // need.
    return (ItemAssessmentBinding)DataBindingUtil.inflate(inflater, R.layout.item_assessment, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAssessmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssessmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the item_assessment layout id to ViewDataBinding.bind and casts the result.
    return (ItemAssessmentBinding)bind(bindingComponent, view, R.layout.item_assessment);
  }
}
