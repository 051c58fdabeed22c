// Stand-in for SmartRefreshLayout: the layout as its header and listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
