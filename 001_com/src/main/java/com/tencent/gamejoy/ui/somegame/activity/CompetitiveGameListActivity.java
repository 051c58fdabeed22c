/*
 * Shows a pull-to-refresh list of games from FindGameManager. onCreate fills the adapter from the
 * manager's cache, asks it to refresh, and subscribes to "FindGame" events 1 and 2. Events arrive
 * through receive, which forwards to onNotify: event 1 carries the game list in params[0], and
 * event 2 carries a failure message in params[1]. Both outcomes end the refresh and set load-more
 * from whether the manager reports further pages. The observer is removed in onDestroy.
 */
package com.tencent.gamejoy.ui.somegame.activity;

import android.os.Bundle;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.somegame.FindGameManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.somegame.module.CompetitiveGameAdapter;

import java.util.ArrayList;

/**
 * 腾讯精品专区
 *
 */
public class CompetitiveGameListActivity extends TActivity implements Observer {

    static final String tag = CompetitiveGameListActivity.class.getSimpleName();
    private QQGamePullToRefreshListView listView;
    private CompetitiveGameAdapter adapter;
    private QQGameTitlebar titleBar = null;
	private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener =  new CompetitiveGameLoadMoreListener(this);
    @Override
    public void receive(Event object) {
        onNotify(object);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitive_game_list);

        listView = (QQGamePullToRefreshListView) findViewById(R.id.messagecenter_view);

        adapter = new CompetitiveGameAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);

        listView.setPullAnimationEnabled(false);
        // The empty view starts disabled; onNotify enables it only when a successful result
        // contains no games.
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage("空空如也");
        listView.setShowViewWhilePull(true);
        listView.setShowViewWhileRefreshing(true);
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnRefreshListener(new CompetitiveGameRefreshListener(this));
        // Cached games fill the list at once, before the refresh requested next reports back
        // through onNotify.
        adapter.setDatas(FindGameManager.getInstance().getCachedGames());
        FindGameManager.getInstance().refreshGames();
        // Event codes 1 and 2 match the success and failure cases handled in onNotify.
        EventCenter.getInstance().addUIObserver(this, "FindGame", 1, 2);
    }

    @Override
    protected void onDestroy() {
        // Removing the observer here stops EventCenter from delivering events to this activity
        // once it is destroyed.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroy();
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
            titleBar.getMidTextView().setText("腾讯精品手游大全");
            titleBar.getMidTextView().setTextColor(getResources().getColor(R.color.main_color_title));
            titleBar.getMidTextView().setTextSize(18);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNotify(Event versionEvent) {

        // Null events and events from other sources are ignored, and params is cast to Object[]
        // only after this check.
        if (versionEvent == null || !"FindGame".equalsIgnoreCase(versionEvent.source.name)) {
            return;
        }
        Object[] objs = (Object[]) versionEvent.params;

        // The flag is read once per event, so both branches pass the same page state to
        // setLoadMoreComplete.
        boolean hasMoreInforFlow = FindGameManager.getInstance().hasMorePages();
        DLog.debug(tag,"hasMoreInforFlow>>>"+hasMoreInforFlow);
        switch (versionEvent.what) {

            // On failure, params[1] is cast to String and shown as the refresh failure message.
            case 2:
                DLog.debug(tag, "REQUEST FAILED");
                listView.setRefreshComplete(false, (String) objs[1]);
                listView.setLoadMoreComplete(hasMoreInforFlow);
                break;

            case 1:
                // params[0] is taken as a raw ArrayList; only a non-empty list replaces the
                // adapter's data.
                ArrayList datas = (ArrayList) objs[0];

                // An empty result keeps the current list and enables the empty view.
                if (datas != null && datas.size() > 0) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
    				listView.setRefreshComplete(true);
    				listView.setLoadMoreComplete(hasMoreInforFlow);
                } else {
                	listView.setEmptyEnabled(true);
                	listView.setRefreshComplete(true);
                	listView.setLoadMoreComplete(hasMoreInforFlow);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public String hasBaseApplication() {
        return "3004";
    }
}
