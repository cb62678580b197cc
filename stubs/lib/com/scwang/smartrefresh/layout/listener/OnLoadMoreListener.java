// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (not served): only what the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    /** The user pulled the list up past its end; the layout is handed back for finishLoadMore. */
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
