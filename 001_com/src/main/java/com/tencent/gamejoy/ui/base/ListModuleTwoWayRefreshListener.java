/*
 * Two-way refresh listener for module lists. Pulling down reloads every non-null module whose
 * refreshDisabled is false and then calls the fragment's onPullToRefresh. Pulling up only looks at
 * the last module to decide whether the refresh can end at once.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.Iterator;
import java.util.List;

class ListModuleTwoWayRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ListModuleFragment fragment;

    ListModuleTwoWayRefreshListener(ListModuleFragment listmodulefragment) {
        fragment = listmodulefragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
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

        fragment.onPullToRefresh(pulltorefreshbase);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        List list = fragment.getModules();
        if (list != null && list.size() > 0) {
            UIModule uimodule = (UIModule) list.get(list.size() - 1);
            if (uimodule != null) {
                // The refresh is ended at once only when the last module reports no more data;
                // otherwise, or with no modules or a null last entry, this method leaves the
                // pull-up refresh running.
                if (!uimodule.hasMoreData()) {
                    pulltorefreshbase.setRefreshComplete(true);
                }
            }
        }
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase pulltorefreshbase) {
    }

}
