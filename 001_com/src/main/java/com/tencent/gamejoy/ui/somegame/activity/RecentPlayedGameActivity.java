/*
 * Shows the recent-games list from CampGameManager with pull-to-refresh and no paging. onCreate
 * fills the adapter with the manager's cached recent games, requests a fresh list and subscribes
 * to "CampGameInfo" events 3 and 4. onNotify, reached through receive, acts on the event's what
 * code alone. It replaces the list with params[0] on event 3 or clears it on event 4, and ends the
 * refresh in both cases.
 */
package com.tencent.gamejoy.ui.somegame.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.somegame.module.UserPlayedGameUIAdapter;

import java.util.ArrayList;

/**
 * 最近玩游戏-二级列表页
 *
 */
public class RecentPlayedGameActivity extends TActivity implements Observer {

    private static final String	tag	= RecentPlayedGameActivity.class.getSimpleName();

    private QQGamePullToRefreshListView	 listView;

    private QQGameTitlebar				titleBar			= null;

    private UserPlayedGameUIAdapter		adapter				= null;

    @Override
    public void receive(Event object) {
        onNotify(object);
    }

    /**
     * 启动本界面
     *
     * @param context
     */
    public static void start(Context context) {
        // The intent carries no extras, because this screen takes no parameters.
        context.startActivity(new Intent(context, RecentPlayedGameActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_playgame_layout);
        listView = (QQGamePullToRefreshListView) findViewById(R.id.listview_recentplay);
        adapter = new UserPlayedGameUIAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setPullAnimationEnabled(false);
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage("空空如也");
        listView.setShowViewWhilePull(true);
        listView.setShowViewWhileRefreshing(true);
        // Load-more is off, so pull-to-refresh is the only way to reload.
        listView.setLoadMoreEnabled(false);
        listView.setOnRefreshListener(new RecentPlayedGameRefreshListener(this));
        // The observer is registered before requestRecentGames is called, so the reply to that
        // request can reach onNotify.
        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 3, 4);

        ArrayList<RecentGameDbData> cachedRecent = CampGameManager.getInstance().getRecentGames();

        // Cached entries appear immediately; a later event 3 replaces them.
        adapter.setDatas(cachedRecent);
        CampGameManager.getInstance().requestRecentGames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    protected void onTitlebarReady() {
        super.onTitlebarReady();
        titleBar = getTitlebar();
        if (titleBar != null) {
            titleBar.getMidTextView().setText("最近爱玩");
            titleBar.getMidTextView().setTextColor(getResources().getColor(R.color.CT1));
            titleBar.getMidTextView().setTextSize(18);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNotify(Event versionEvent) {
        // The cases branch on what alone; the event's source name is not examined.
        Object[] objs = (Object[]) versionEvent.params;

        switch (versionEvent.what) {
        case 3:
            // Event 3 shows params[0]; if params is missing or empty, the list is cleared instead.
            if (objs != null && objs.length > 0) {
                ArrayList<RecentGameDbData> recents =(ArrayList<RecentGameDbData>) objs[0];
                adapter.setDatas(recents);
            } else {
                adapter.setDatas(null);
            }
            listView.setRefreshComplete(true);
            break;
        case 4:
            // Event 4 also clears the list and ends the refresh with true, the same call used on
            // success.
            adapter.setDatas(null);
            listView.setRefreshComplete(true);
            break;

        default:
            break;
        }
    }

    @Override
    public String hasBaseApplication() {
        return "";
    }
}
