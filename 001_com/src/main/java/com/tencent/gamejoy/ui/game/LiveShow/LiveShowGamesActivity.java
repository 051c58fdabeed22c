/*
 * Shows a pull-to-refresh list of games whose footer holds a grid of anchor rooms, and fills both
 * from two event streams. onCreate builds the views and wraps the game adapter in a HeaderAdapter
 * that carries the hidden footer. It then registers for "GameLiveShowEvent" and "VideoLive" events
 * and sends one room list request through VideoLiveManager. onNotify routes each event by source
 * name and code: game data goes to the game adapter, room data goes to the grid adapter, and a
 * failure in either can widen the refresh mode. Pulling down sends the room list request again and
 * nothing else.
 */
package com.tencent.gamejoy.ui.game.LiveShow;

import TelreZo.TGameVideoPlayInfoListRsp;
import TelreZo.TGetNormalGameAnchorRoomListRsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.video.VideoLiveManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.ExpandableHeightGridView;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetLiveRoomListRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.SourceType;

/**
 * 游戏区，游戏直播页面.
 */
public class LiveShowGamesActivity extends TActivity implements Observer, PullToRefreshBase.OnRefreshListener2<ListView> {

    private static final String TAG = LiveShowGamesActivity.class.getSimpleName();

    private QQGamePullToRefreshListView listView;

    private LiveShowGamesAdapter gamesAdapter = null;
    private HeaderAdapter<LiveShowGamesAdapter> headerAdapter = null;
    private View footerView = null;
    private LiveShowGamesZhiBoAdapter zhiBoAdapter = null;
    private ExpandableHeightGridView zhiBoGridView = null;

    private QQGameEmptyView emptyView;

    private int page = 0;
    private TGetNormalGameAnchorRoomListRsp anchorRoomListRsp = null;

    private boolean isLoadingMore = false;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * Starts this screen from any context. A null context does nothing, and a failure to start is
     * only printed, never rethrown.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LiveShowGamesActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_live_show_listview);
        getTitlebar().getMidTextView().setText(R.string.game_live_show_title);
        getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.main_color_title));
        // TextView.setTextSize with one float argument treats the value as scaled pixels, so 18
        // here means 18sp.
        getTitlebar().getMidTextView().setTextSize(18);

        listView = (QQGamePullToRefreshListView) findViewById(R.id.game_live_show_listview);

        listView.setOnRefreshListener(this);
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        emptyView = (QQGameEmptyView) findViewById(R.id.game_live_show_emptyview);
        emptyView.setMessage("还没有相关数据哦");

        // The empty view is attached to the inner ListView, not the pull-to-refresh wrapper, so
        // the ListView itself shows it when its adapter reports no rows.
        listView.getRefreshableView().setEmptyView(emptyView);

        gamesAdapter = new LiveShowGamesAdapter(this);
        // The list is given headerAdapter, not gamesAdapter, so the game rows and the room footer
        // scroll as one list.
        headerAdapter = new HeaderAdapter<LiveShowGamesAdapter>(gamesAdapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.game_normal_live_show, null);
        zhiBoGridView = (ExpandableHeightGridView) footerView.findViewById(R.id.noraml_live_show_zhibo_gridview);
        zhiBoGridView.setExpanded(true);
        // Layout type 1 marks this as the footer grid; the per-row grids in LiveShowGamesAdapter
        // are built with 0.
        zhiBoAdapter = new LiveShowGamesZhiBoAdapter(this, 1);
        zhiBoGridView.setAdapter(zhiBoAdapter);

        // 默认不显示（等待数据的返回）
        footerView.setVisibility(View.GONE);
        headerAdapter.addFooter(footerView);
        listView.getRefreshableView().setAdapter(headerAdapter);

        // Codes 3 and 4 are registered, but onNotify has no case for them. They only reach the
        // setRefreshComplete(true) call that runs for every GameLiveShowEvent.
        EventCenter.getInstance().addUIObserver(this, "GameLiveShowEvent", 1, 2);
        EventCenter.getInstance().addUIObserver(this, "GameLiveShowEvent", 3, 4);
        // 监听主播房间列表的回调
        EventCenter.getInstance().addUIObserver(this, "VideoLive", 13, 14);
        // The room list is requested with the logged-in uin and the MORE source type. Its answer
        // is handled as VideoLive code 13 or 14 in onNotify.
        VideoLiveManager.getInstance().buildRoomListRequest(MainLogicCtrl.sybLoginManager.getUin(), SourceType.MORE.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onNotify(Event event) {
        // Events are told apart by the name of their source, ignoring case. A null event or any
        // other source is ignored.
        if (event != null && "GameLiveShowEvent".equalsIgnoreCase(event.source.name)) {
            // Runs before the switch, so every GameLiveShowEvent ends the refresh with true unless
            // a case calls it again.
            listView.setRefreshComplete(true);

            switch (event.what) {
                case 1:
                    Object[] array = null;
                    TGameVideoPlayInfoListRsp rsp = null;

                    // Params must be an Object[] whose first entry is a TGameVideoPlayInfoListRsp.
                    // Any other shape leaves rsp null, which clears the game list below.
                    if (event.params != null && (event.params instanceof Object[])) {
                        array = (Object[]) event.params;
                        if (array != null && array[0] != null && array[0] instanceof TGameVideoPlayInfoListRsp) {
                            rsp = (TGameVideoPlayInfoListRsp) array[0];
                        }
                    }

                    if (rsp != null) {
                        gamesAdapter.setDatas(rsp.liveShowInfos);
                    } else {
                        gamesAdapter.setDatas(null);
                    }

                    break;

                case 2:
                    // The list switches to BOTH only when both the game list and the room grid are
                    // empty, which lets the user pull either way to retry. Otherwise the current
                    // mode stays.
                    if (zhiBoAdapter != null && zhiBoAdapter.getCount() == 0
                            && gamesAdapter != null && gamesAdapter.getCount() == 0) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }

                    // Called after the true call at the top of this branch, so a code 2 event ends
                    // with false.
                    listView.setRefreshComplete(false);

                    break;
            }

        }else if(event != null && "VideoLive".equalsIgnoreCase(event.source.name)){
            // The cast assumes params is an Object[] or null; any other type throws
            // ClassCastException here.
            Object[] array = (Object[]) event.params;
            switch (event.what) {
                case 13:
                    GetLiveRoomListRsp rsp = null;

                    // A reply with rooms shows the footer. An empty room list, or no params at
                    // all, detaches the footer from headerAdapter instead of only hiding it.
                    if (array != null && array.length > 0) {
                        // array[0] is cast directly, so a non-null first entry of another type
                        // throws. A null first entry skips the update but still ends the refresh
                        // below.
                        rsp = (GetLiveRoomListRsp) array[0];
                        if (rsp != null) {
                            zhiBoAdapter.setDatas(rsp.room_list);
                            if (footerView != null) {
                                if (zhiBoAdapter.getCount() <= 0) {
                                    headerAdapter.removeFooter(footerView);
                                }else{
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else{
                        zhiBoAdapter.setDatas(null);
                        if (footerView != null) {
                            headerAdapter.removeFooter(footerView);
                        }
                    }

                    listView.setRefreshComplete(true);
                    break;
                // Code 14 clears the room grid and detaches the footer, then applies the same
                // both-empty check as game code 2.
                case 14:
                    zhiBoAdapter.setDatas(null);
                    if (footerView != null) {
                        headerAdapter.removeFooter(footerView);
                    }

                    if (zhiBoAdapter != null && zhiBoAdapter.getCount() == 0
                            && gamesAdapter != null && gamesAdapter.getCount() == 0) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }

                    listView.setRefreshComplete(false);
                    break;
            }

        }
    }


    @Override
    public String hasBaseApplication() {
        return "2050";
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the room list is requested again; the flag reset below is the only other effect.
        VideoLiveManager.getInstance().buildRoomListRequest(MainLogicCtrl.sybLoginManager.getUin(), SourceType.MORE.getValue());
        isLoadingMore = false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up sends no request and only resets the flag.
        isLoadingMore = false;
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the room user-number request held by VideoLiveManager when the screen is
        // destroyed.
        VideoLiveManager.getInstance().cancelRoomUserNumRequest();
    }
}
