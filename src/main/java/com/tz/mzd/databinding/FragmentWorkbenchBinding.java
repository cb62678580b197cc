/*
 * Gives typed access to the views of the fragment_workbench layout and to the two view models that
 * screen displays, and offers inflate and bind factories that go through DataBindingUtil with that
 * layout id. A subclass implements the two setters, and the getters only return the protected
 * fields those setters fill. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its twin. Every factory path therefore ends in one
 * DataBindingUtil call followed by a cast to this type.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.mzd.R;
import com.tz.mzd.guemain.viewmodel.GueViewModel;
import com.tz.mzd.login.viewmodel.UserViewModel;

/**
 * The class is abstract so the concrete binding decides how setting a model marks views for
 * rebinding. Every view field is final and is assigned once in the constructor.
 */
public abstract class FragmentWorkbenchBinding extends ViewDataBinding {
  @NonNull
  public final TextView assess;

  @NonNull
  public final TextView cancelCount;

  @NonNull
  public final LinearLayout cancelCountLay;

  @NonNull
  public final ConstraintLayout countLay;

  @NonNull
  public final TextView dealCount;

  @NonNull
  public final LinearLayout dealCountLay;

  /**
   * The separator views are held as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line15;

  @NonNull
  public final View line16;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView scanCount;

  @NonNull
  public final LinearLayout scanCountLay;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView ticketGiveCount;

  @NonNull
  public final LinearLayout ticketGiveCountLay;

  @NonNull
  public final TextView ticketUseCount;

  @NonNull
  public final LinearLayout ticketUseCountLay;

  @NonNull
  public final TextView workbenchName;

  @NonNull
  public final TextView workbenchPhone;

  @NonNull
  public final TextView workbenchTime;

  @NonNull
  public final Toolbar workbenchToolbar;

  @Bindable
  protected GueViewModel mModel;

  @Bindable
  protected UserViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive in field declaration order and are stored unchanged.
   */
  protected FragmentWorkbenchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView assess, TextView cancelCount, LinearLayout cancelCountLay,
      ConstraintLayout countLay, TextView dealCount, LinearLayout dealCountLay, View line11,
      View line12, View line13, View line14, View line15, View line16, TextView reply,
      TextView scanCount, LinearLayout scanCountLay, TextView schedule, TextView ticketGiveCount,
      LinearLayout ticketGiveCountLay, TextView ticketUseCount, LinearLayout ticketUseCountLay,
      TextView workbenchName, TextView workbenchPhone, TextView workbenchTime,
      Toolbar workbenchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assess = assess;
    this.cancelCount = cancelCount;
    this.cancelCountLay = cancelCountLay;
    this.countLay = countLay;
    this.dealCount = dealCount;
    this.dealCountLay = dealCountLay;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.reply = reply;
    this.scanCount = scanCount;
    this.scanCountLay = scanCountLay;
    this.schedule = schedule;
    this.ticketGiveCount = ticketGiveCount;
    this.ticketGiveCountLay = ticketGiveCountLay;
    this.ticketUseCount = ticketUseCount;
    this.ticketUseCountLay = ticketUseCountLay;
    this.workbenchName = workbenchName;
    this.workbenchPhone = workbenchPhone;
    this.workbenchTime = workbenchTime;
    this.workbenchToolbar = workbenchToolbar;
  }

  /**
   * The subclass implements this setter; it also flags the statistics count views for rebinding.
   */
  public abstract void setModel(@Nullable GueViewModel model);

  @Nullable
  public GueViewModel getModel() {
    return mModel;
  }

  /**
   * The subclass implements this setter; it also flags the name and phone views for rebinding.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component. When attachToRoot is true, the inflated views are
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so that DataBindingUtil inflates and binds in one step, then casts the
   * result to this type.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentWorkbenchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_workbench, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent by delegating with the default component. The next overload then
   * passes a null root and attachToRoot false.
   */
  @Nullable
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent.
    return (FragmentWorkbenchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_workbench, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view that already holds this layout, using the default component.
   */
  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding.bind with the fragment_workbench layout id and casts the returned
    // binding.
    return (FragmentWorkbenchBinding)bind(bindingComponent, view, R.layout.fragment_workbench);
  }
}
