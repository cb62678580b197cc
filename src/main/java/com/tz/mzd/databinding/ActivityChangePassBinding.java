/*
 * Typed handle for the activity_change_pass layout, holding direct references to a toolbar, four
 * text views, two edit texts, three plain views and a constraint layout. It declares no bindable
 * variables, so it serves only as a view lookup. The inflate and bind factories route to
 * DataBindingUtil with this layout id and cast the result to this type.
 */
package com.tz.mzd.databinding;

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
import android.widget.EditText;
import android.widget.TextView;

import com.tz.mzd.R;

public abstract class ActivityChangePassBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar changePasToolbar;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView sureChange;

  @NonNull
  public final TextView tip86;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ConstraintLayout verifyCodeLay;

  /**
   * The references arrive already located by the subclass and are stored unchanged. With no
   * observable fields, the subclass passes 0 for localFieldCount.
   */
  protected ActivityChangePassBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Toolbar changePasToolbar, TextView changePhone, TextView getVerifyCode,
      View line5, View line6, View line7, EditText newPassword, TextView sureChange,
      TextView tip86, EditText verifyCode, ConstraintLayout verifyCodeLay) {
    super(bindingComponent, root, localFieldCount);
    this.changePasToolbar = changePasToolbar;
    this.changePhone = changePhone;
    this.getVerifyCode = getVerifyCode;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.newPassword = newPassword;
    this.sureChange = sureChange;
    this.tip86 = tip86;
    this.verifyCode = verifyCode;
    this.verifyCodeLay = verifyCodeLay;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangePassBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_pass, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must place getRoot() into a container.
    return (ActivityChangePassBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_pass, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_change_pass, reusing its existing children.
    return (ActivityChangePassBinding)bind(bindingComponent, view, R.layout.activity_change_pass);
  }
}
