// Stand-in for SmartRefreshLayout: makes the header of every layout that was given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader a(Context context, RefreshLayout layout);
}
