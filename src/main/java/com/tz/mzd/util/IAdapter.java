package com.tz.mzd.util;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter of every RecyclerView: each row is a data-binding layout whose item variable is set
 * from the list handed in by RecyclerViewBindings.setData.
 */
public abstract class IAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<IHolder<VB>> {
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract int getLayoutId(int viewType);

    public int getDataBRId(int viewType) {
        return com.tz.mzd.BR.item;
    }

    /**
     * Called once for each row binding, when the row is created.
     */
    public void convertListener(VB binding) {
    }

    /**
     * Called on each bind, after the item variable is set.
     */
    public void convert(VB binding, int position, @Nullable T data) {
    }

    @NonNull
    @Override
    public IHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        convertListener(binding);
        return new IHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IHolder<VB> holder, int position) {
        T item = data.get(position);
        holder.getBinding().setVariable(getDataBRId(getItemViewType(position)), item);
        holder.getBinding().executePendingBindings();
        convert(holder.getBinding(), position, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemNavigator<T> {
        void itemClick(@Nullable T item);
    }
}
