/*
 * Pull-to-refresh listener that reloads every module of the fragment and then tells the fragment
 * itself. Null entries and modules with refreshDisabled set are skipped.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.Iterator;
import java.util.List;

class ListModuleRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ListModuleFragment fragment;

    ListModuleRefreshListener(ListModuleFragment listmodulefragment) {
        fragment = listmodulefragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase) {
        List list = fragment.getModules();
        if (list != null && list.size() > 0) {
            UIModule uimodule;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                uimodule = (UIModule) iterator.next();
                if (uimodule != null && !uimodule.refreshDisabled) {
                    uimodule.reload();
                }
            }
        }

        // Runs after the reload loop has called every eligible module, and also when the fragment
        // has no modules at all.
        fragment.onPullToRefresh(pulltorefreshbase);
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase pulltorefreshbase) {
    }
}
