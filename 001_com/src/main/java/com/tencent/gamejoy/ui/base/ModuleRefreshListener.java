package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;

import java.util.List;

/**
 * A pull-down on the activity's list reloads every module of the activity.
 */
class ModuleRefreshListener implements OnRefreshListener {
    private final ListModuleActivity activity;

    ModuleRefreshListener(ListModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshPrepare(PullToRefreshBase refreshView) {
        List modules = activity.getModules();
        if (modules != null) {
            for (Object module : modules) {
                if (module != null && !((UIModule) module).refreshDisabled) {
                    ((UIModule) module).reload();
                }
            }
        }
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullProgress(PullToRefreshBase refreshView, boolean toLeft) {
    }

    @Override
    public void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state, RefreshBaseIndicator indicator) {
    }

    @Override
    public void onLoading(PullToRefreshBase refreshView) {
    }

    @Override
    public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData) {
    }

    @Override
    public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView) {
    }

    @Override
    public void onPullEvent(byte object, RefreshBaseIndicator indicator) {
    }
}
