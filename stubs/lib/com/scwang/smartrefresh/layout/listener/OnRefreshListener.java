// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (not served): only what the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    /** The user pulled the list down from its top; the layout is handed back for finishRefresh. */
    void onRefresh(SmartRefreshLayout refreshLayout);
}
