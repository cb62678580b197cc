/*
 * Declares the two text fields and the bindable TypeBean item of the item_ticket layout, plus
 * static factories that inflate or bind it. The item setter is abstract so the subclass can mark
 * it dirty before a rebind. Every factory called without a component passes the library's default
 * one.
 */
package com.tz.mzd.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.mzd.R;
import com.tz.mzd.main.statistics.bean.TypeBean;

public abstract class ItemTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameCount;
    @NonNull
    public final TextView time;
    @Bindable
    protected TypeBean mItem;

    /**
     * The subclass passes in views it has located; these assignments fix which view each public
     * field refers to.
     */
    protected ItemTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView nameCount
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameCount = nameCount;
        this.time = time;
    }
    public abstract void setItem(@Nullable TypeBean Item);
    @Nullable
    public TypeBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_ticket; attachToRoot decides whether the new view is added to
        // root.
        return (ItemTicketBinding)DataBindingUtil.<ItemTicketBinding>inflate(inflater, R.layout.item_ticket, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the row is created detached and without parent layout parameters.
        return (ItemTicketBinding)DataBindingUtil.<ItemTicketBinding>inflate(inflater, R.layout.item_ticket, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_ticket rather than inflating a new one.
        return (ItemTicketBinding)bind(bindingComponent, view, R.layout.item_ticket);
    }
}
