/*
 * Declares the image view and the item variable for the item_assessment_img layout, with static
 * factories that inflate or bind that layout and return the binding typed as this class.
 * ItemAssessmentImgBindingImpl supplies setItem and the pass that loads the picture. The overloads
 * without a DataBindingComponent use DataBindingUtil's default component, and the ones without a
 * parent inflate with a null parent and no attaching.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemAssessmentImgBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView itemImg;
    /**
     * Written by the subclass setter; getItem returns whatever was stored last, and may return
     * null.
     */
    @Bindable
    protected com.tz.mzd.guemain.mine.AssessmentImgBean mItem;
    protected ItemAssessmentImgBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int localFieldCount
        , ImageView itemImg
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.itemImg = itemImg;
    }
    /**
     * The implementation stores the bean and schedules a rebind that loads its image.
     */
    public abstract void setItem(@Nullable com.tz.mzd.guemain.mine.AssessmentImgBean Item);
    @Nullable
    public com.tz.mzd.guemain.mine.AssessmentImgBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemAssessmentImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssessmentImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAssessmentImgBinding>inflate(inflater, com.tz.mzd.R.layout.item_assessment_img, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemAssessmentImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssessmentImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a parent and must be added to one by the caller.
        return android.databinding.DataBindingUtil.<ItemAssessmentImgBinding>inflate(inflater, com.tz.mzd.R.layout.item_assessment_img, null, false, bindingComponent);
    }
    @NonNull
    public static ItemAssessmentImgBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssessmentImgBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an item_assessment_img layout for the cast to this type to
        // hold.
        return (ItemAssessmentImgBinding)bind(bindingComponent, view, com.tz.mzd.R.layout.item_assessment_img);
    }
}
