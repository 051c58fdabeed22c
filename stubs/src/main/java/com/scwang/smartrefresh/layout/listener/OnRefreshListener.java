// Stand-in for SmartRefreshLayout: told when a refresh starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void b(RefreshLayout refreshLayout);
}
