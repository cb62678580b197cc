package com.tz.mzd.util;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * "app:data": hands a view model's list to the RecyclerView's IAdapter and refreshes it.
 */
public class RecyclerViewBindings {
    @SuppressWarnings("unchecked")
    @BindingAdapter("app:data")
    public static void setData(RecyclerView recyclerView, List data) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof IAdapter) {
            ((IAdapter) adapter).setData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
