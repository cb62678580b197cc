package com.tz.mzd.util;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * The view holder of IAdapter: one row and its binding.
 */
public class IHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public IHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
