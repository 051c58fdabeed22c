/*
 * Hosts a pull-to-refresh list built from four UI modules: recent games, hot games, game
 * categories and this week's new games. Refresh is turned off on each module. Instead,
 * onPullToRefresh gathers each module's protocol request and sends them together through
 * SomeGameManager. A delayed task starts the refreshing state after the view is created, and
 * consumeScroll reports whether the list sits at its top.
 */
package com.tencent.gamejoy.ui.somegame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.somegame.module.GameCategoryUIModule;
import com.tencent.gamejoy.ui.somegame.module.HotGameUIModule;
import com.tencent.gamejoy.ui.somegame.module.RecentGameUIModule;
import com.tencent.gamejoy.ui.somegame.module.WeekGameUIModule;

import java.util.ArrayList;
import java.util.List;

public class SomeGameFragment extends ListModuleFragment
        implements
            IViewPageScroll {
    /**
     * Package-private so SomeGameRefreshTask can call setRefreshing on it.
     */
    QQGamePullToRefreshListView listView;

    private List modules;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root view and the list setup are built only on the first call, and later calls reuse
        // them.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_somegame, null);

            listView = (QQGamePullToRefreshListView) rootView
                    .findViewById(R.id.somegame_view);
            listView.getRefreshableView()
                    .setSelector(android.R.color.transparent);
            listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            // 不能加载下一页
            listView.setLoadMoreEnabled(false);
            // 设置下一页不能加载
            listView.setOnLoadMoreListener(null);
        }

        // Unlike the root view, the module list is rebuilt on every call, replacing the earlier
        // module instances.
        modules = new ArrayList();

        // 最近常用玩
        RecentGameUIModule recentUIModule = new RecentGameUIModule(this);
        recentUIModule.refreshDisabled = true;
        modules.add(recentUIModule);
        // 热门游戏
        HotGameUIModule hotGameUIModule = new HotGameUIModule(this);
        hotGameUIModule.refreshDisabled = true;
        modules.add(hotGameUIModule);
        // 游戏分类
        GameCategoryUIModule gameCategoryUIModule = new GameCategoryUIModule(
                this);
        gameCategoryUIModule.refreshDisabled = true;
        modules.add(gameCategoryUIModule);

        // 本周上新
        WeekGameUIModule weekGameUIModule = new WeekGameUIModule(this, false);
        weekGameUIModule.refreshDisabled = true;
        modules.add(weekGameUIModule);

        // After 500 ms the list is put into its refreshing state; listView is assigned above on
        // the first call, before this task is posted.
        DLApp.postDelayed(new SomeGameRefreshTask(this), 500);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置下一页不能加载
        if (null != listView) {
            // The null check covers a call made before onCreateView assigned listView.
            listView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onPullToRefresh(PullToRefreshBase refreshView) {
        if (null != modules) {
            // Collects one request per module and skips null modules and null requests. With four
            // modules where one returns null, a three-element array is sent, and if every request
            // is null an empty array is still sent.
            List requests = new ArrayList();

            for (Object object : modules) {
                UIModule uiModule = (UIModule) object;
                if (null != uiModule) {
                    QQGameProtocolRequest request = uiModule
                            .getProtocolRequest();
                    if (null != request) {
                        requests.add(request);
                    }
                }
            }

            SomeGameManager.getInstance().sendRequests(
                    (QQGameProtocolRequest[]) requests
                            .toArray(new QQGameProtocolRequest[requests.size()]));
        }
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List getModules() {
        return modules;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 上报模块ID
        MainLogicCtrl.statics.reportEvent(318);
    }

    @Override
    public boolean consumeScroll() {
        if (null != listView) {
            int firstPosition = listView.getRefreshableView()
                    .getFirstVisiblePosition();
            // True only when the first visible row is row 0, that is, the list is at its top;
            // false before the view exists.
            return firstPosition == 0;
        }
        return false;
    }

}
