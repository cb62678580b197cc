/*
 * Shows one order from the bound GueViewModel in eleven views: ten texts and one image. setModel
 * sets 0x2, and a change on the model's orderDetail field sets 0x1; both happen under the instance
 * lock and are followed by a rebind request. executeBindings takes the flags, re-reads
 * model.getOrderDetail().get(), re-registers slot 0 on that field and builds the logo, cost and
 * day strings. It then writes every view. Null anywhere along model, field or order leaves the
 * values at null or 0 rather than failing.
 */
package com.tz.mzd.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds model.orderDetail into the detail texts and the logo. Slots 1 to 11 are the tagged views; the views the
 * host drives by id are not held here.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are mapped: the root at index 0 and the eleven bound views after it.
        // sViewsWithIds is null, so views without bound expressions are not collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 follows model.orderDetail.
        super(bindingComponent, root, 1);
        // Each bindings[i] is cast to its widget type and stored as mboundView i; a type that does
        // not match at any index throws ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Index 2 is the only ImageView and receives the logo; slots 1 and 3 to 11 receive text.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Runs after every view is cast and untagged, so the first pass finds all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops 0x1 and 0x2, but 0x4 alone passes the 0x7 test, so a full
                // pass still follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised; other ids return false to show that the variable is not
        // declared here.
        if (com.tz.mzd.BR.model == variableId) {
            setModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel Model) {
        // The field is written before the flag is set, so a pass that follows reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the property to listeners on this binding, then schedules a rebind even when
        // the same model is set again.
        notifyPropertyChanged(com.tz.mzd.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change.
                return onChangeModelOrderDetail((android.databinding.ObservableField<com.tz.mzd.guemain.order.bean.OrderDetailBean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOrderDetail(android.databinding.ObservableField<com.tz.mzd.guemain.order.bean.OrderDetailBean.Order> ModelOrderDetail, int fieldId) {
        // Only a change reported as BR._all sets 0x1 and asks for a rebind; other field ids are
        // ignored.
        if (fieldId == com.tz.mzd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change that arrives mid-pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.guemain.viewmodel.GueViewModel Model = mModel;
        android.databinding.ObservableField<com.tz.mzd.guemain.order.bean.OrderDetailBean.Order> ModelOrderDetail = null;
        com.tz.mzd.guemain.order.bean.OrderDetailBean.Order ModelOrderDetailGet = null;
        java.lang.String ModelOrderDetailZhStatus = null;
        java.lang.String ModelOrderDetailLogo = null;
        java.lang.String ModelOrderDetailRoomname = null;
        java.lang.String ModelOrderDetailTotalCost = null;
        java.lang.String ModelOrderDetailOrderNo = null;
        java.lang.String ModelOrderDetailArrivalTime = null;
        java.lang.String ModelOrderDetailDepartureTime = null;
        int ModelOrderDetailDay = 0;
        java.lang.String ModelOrderDetailName = null;
        java.lang.String ModelOrderDetailTel = null;
        java.lang.String ModelOrderDetailTime = null;
        java.lang.String logoUrl = null;
        java.lang.String costStr = null;
        java.lang.String dayStr = null;

        // Every flag in use leads to the same work; for example, a field change alone gives 0x1 &
        // 0x7 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no model, ModelOrderDetail stays null and the registration below is made
                // with null.
                if (Model != null) {
                    // read Model.orderDetail
                    ModelOrderDetail = Model.getOrderDetail();
                }
                // Registering slot 0 on the current field means a later set() on it reaches
                // onFieldChange and sets 0x1.
                updateRegistration(0, ModelOrderDetail);

                // A null field, or one holding null, leaves every detail value at its starting
                // null or 0.
                if (ModelOrderDetail != null) {
                    // read Model.orderDetail.get()
                    ModelOrderDetailGet = ModelOrderDetail.get();
                }

                // All getters are read together from one Order, so every view in a pass reflects
                // the same object.
                if (ModelOrderDetailGet != null) {
                    ModelOrderDetailZhStatus = ModelOrderDetailGet.getZh_status();
                    ModelOrderDetailLogo = ModelOrderDetailGet.getLogo();
                    ModelOrderDetailRoomname = ModelOrderDetailGet.getRoomname();
                    ModelOrderDetailTotalCost = ModelOrderDetailGet.getTotal_cost();
                    ModelOrderDetailOrderNo = ModelOrderDetailGet.getOrder_no();
                    ModelOrderDetailArrivalTime = ModelOrderDetailGet.getArrival_time();
                    ModelOrderDetailDepartureTime = ModelOrderDetailGet.getDeparture_time();
                    // day is an int, so it defaults to 0 instead of null and is turned into text
                    // with String.valueOf; for example, 3 becomes "3" followed by the suffix.
                    ModelOrderDetailDay = ModelOrderDetailGet.getDay();
                    ModelOrderDetailName = ModelOrderDetailGet.getName();
                    ModelOrderDetailTel = ModelOrderDetailGet.getTel();
                    ModelOrderDetailTime = ModelOrderDetailGet.getTime();
                }

                // read ("https://hotel.example") + (Model.orderDetail.get().logo)
                logoUrl = ("https://hotel.example") + (ModelOrderDetailLogo);
                // read ("¥") + (Model.orderDetail.get().total_cost)
                costStr = ("¥") + (ModelOrderDetailTotalCost);
                // read (String.valueOf(Model.orderDetail.get().day)) + ("晚")
                dayStr = (java.lang.String.valueOf(ModelOrderDetailDay)) + ("晚");
        }
        // Same mask as above: every pass writes all eleven views, even if only one value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null status clears the text to empty rather than showing "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelOrderDetailZhStatus);
            // The logo path is joined to a fixed host prefix; with no order loaded, the path part
            // is the literal text null, not an empty string.
            com.tz.mzd.util.GlideBindings.loadImage(this.mboundView2, logoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelOrderDetailRoomname);
            // For example, a total_cost of "128" shows as ¥128; a missing order shows ¥ followed
            // by null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, costStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelOrderDetailOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ModelOrderDetailArrivalTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ModelOrderDetailDepartureTime);
            // With no order loaded, day is 0, so this view shows 0 plus the suffix instead of
            // staying empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dayStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ModelOrderDetailName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ModelOrderDetailTel);
            // The remaining texts are passed as read; a null value gives an empty view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ModelOrderDetailTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.orderDetail
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
