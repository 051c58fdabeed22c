/*
 * Lists the logged-in user's channels so one can be picked, either to hand back to the caller or
 * to start recommending it. onCreate sets up the list with a header and an empty view. loadData
 * then asks ChannelManager for a cached copy and for the first page of 10. Both answers come back
 * through onRequestSuccess, which merges pages into briefInfos and tracks offset and hasMore for
 * later pull loads. A "ChannelPublish" event with code 4 closes the activity.
 */
package com.tencent.gamejoy.ui.channel.mine;

import PindaoProto.TGetUserPindaoRsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.ReportCtrl;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.category.ChannelCategoryActivity;
import com.tencent.gamejoy.ui.channel.ChannelManager;
import com.tencent.gamejoy.ui.channel.mine.module.MineChannelListAdapter;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineChannelListActivity extends TActivity implements Observer {
    private static final String logTag = MineChannelListActivity.class
            .getSimpleName();
    private View headerView;
    private View emptyView;
    private PullToRefreshListView listView;
    private MineChannelListAdapter adapter;

    /**
     * With comeFrom 1 the choice is returned as a result, with 2 the recommend publish screen
     * opens for channelId, and any other value only reports the tap.
     */
    private int comeFrom = 0;
    private long channelId = 0;
    private HeaderAdapter<MineChannelListAdapter> headerAdapter = null;
    private List<ChannelBriefInfo> briefInfos = new ArrayList<ChannelBriefInfo>();
    /**
     * Count of channels already fetched. It is the offset for the next page request and advances
     * only while the server says more remain.
     */
    int offset = 0;
    private boolean hasMore = false;

    /**
     * Event callbacks are forwarded to onNotify.
     */
    @Override
    public void receive(Event data) {
        onNotify(data);
    }

    public final static void start(Context context, long channelId,
            int comeFrom) {
        Intent intent = new Intent(context, MineChannelListActivity.class);
        intent.putExtra("channel_from_channelid", channelId);
        intent.putExtra("come_from", comeFrom);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no task to join.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final static void startForResult(Activity host, long channelId, int comeFrom) {
        Intent intent = new Intent(host, MineChannelListActivity.class);
        intent.putExtra("channel_from_channelid", channelId);
        intent.putExtra("come_from", comeFrom);
        // Request code 22212 identifies this pick in the host's onActivityResult. With comeFrom 1
        // the chosen channel comes back under "channel_info_result".
        host.startActivityForResult(intent, 22212);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave channelId and comeFrom at 0, which gives the my-channels title and
        // no action on tap.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.channelId = getIntent().getExtras().getLong(
                    "channel_from_channelid", 0);
            this.comeFrom = getIntent().getExtras().getInt("come_from", 0);
        }
        setContentView(R.layout.activity_mine_channel_list);
        listView = (PullToRefreshListView) findViewById(R.id.mine_channel_list);
        listView.setMode(2);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setWillNotCacheDrawing(true);
        listView.getRefreshableView().setDrawingCacheEnabled(false);
        listView.setEmptyViewMode(1);
        listView.getRefreshableView().setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

                        // The inner adapter is indexed with the row id minus one, since initHeader
                        // puts one header view in front of it.
                        ChannelBriefInfo briefInfo = (ChannelBriefInfo) adapter
                                .getItem((int) id - 1);
                        onChannelChosen(briefInfo);
                    }
                });

        adapter = new MineChannelListAdapter(this);
        headerAdapter = new HeaderAdapter<MineChannelListAdapter>(adapter);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        listView.getRefreshableView().setAdapter(headerAdapter);

        // 首次进入，一个频道都没加入的空界面逻辑
        emptyView = LayoutInflater.from(this).inflate(
                R.layout.mychannel_empty_view, null);
        emptyView.findViewById(R.id.go_find_channel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelCategoryActivity.start(
                                MineChannelListActivity.this);
                        ReportCtrl.report(4031006, "recommendChannel");
                    }
                });
        ((TextView) emptyView.findViewById(R.id.textview_empty_text))
                .setText("你没有加入任何频道，无法进行推荐");
        listView.setEmptyView(emptyView);

        initTitleBar();
        initHeader();
        loadData();
        // Registers for "ChannelPublish" events with code 4, which onNotify answers by finishing.
        EventCenter.getInstance().addUIObserver(this, "ChannelPublish", 4);

        listView.setOnRefreshListener(new ListRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pulling for more requests the next 10 channels from offset. Once the last page
                // is in, the gesture is simply marked complete.
                if (hasMore) {
                    ChannelManager.getInstance().requestMyChannels(
                            MineChannelListActivity.this, offset, 10, 0L);
                } else {
                    listView.setRefreshComplete(true);
                }

            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        getTitlebar().getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineChannelListActivity.this.onBackPressed();
            }
        });
        getTitlebar().getRightLayout().setVisibility(View.GONE);
        if (comeFrom == 1 || comeFrom == 2) {
            getTitlebar().getMidTextView().setText("选择推荐的频道");
        } else {
            getTitlebar().getMidTextView().setText("我的频道");
        }
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(
                R.layout.channel_list_item_heard_model, null);
        TextView headText = (TextView) headerView.findViewById(R.id.head_text);
        headText.setText("我的频道");
        headerAdapter.addHeader(headerView);
    }

    private void loadData() {

        // The cache read uses action 3 and a key built from the logged-in uin, so each account has
        // its own cached list. The page request that follows restarts paging from an empty list at
        // offset 0.
        ChannelManager.getInstance().getCacheDataAsync(
                ChannelBriefInfo.class,
                "ChannelBriefInfo_mychannel"
                        + MainLogicCtrl.sybLoginManager.getUin(), 3, this);
        offset = 0;
        briefInfos.clear();
        ChannelManager.getInstance().requestMyChannels(this, offset, 10, 0L);
    }

    private void onChannelChosen(ChannelBriefInfo briefInfo) {
        if (briefInfo != null) {
            // The tap is reported before the mode switch, so it counts even when comeFrom selects
            // no action.
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
            
            switch (comeFrom) {
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("channel_info_result", briefInfo);
                    // The result is set before going back so that the caller of startForResult
                    // receives it.
                    setResult(Activity.RESULT_OK, intent);
                    MineChannelListActivity.this.onBackPressed();
                    break;
                case 2:
                    ChannelPublishBaseActivity.startRecommendChannelPublish(
                            this, channelId, briefInfo);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRequestSuccess(int action, Object result, BaseModuleManager.Datas datas) {
        // result is cast to a list of ChannelBriefInfo without checks, so every success must
        // deliver that type.
        if (result != null) {
            List<ChannelBriefInfo> list = (List<ChannelBriefInfo>) result;
            
            // A non-empty action-3 answer that arrives while offset is still 0 is shown directly
            // and kept out of briefInfos, so the paged list built later does not contain it twice.
            if (action == 3
                    && list != null && list.size() > 0 && offset == 0) {
                adapter.setDatas((List<ChannelBriefInfo>) result);
            } else {
                briefInfos.addAll(list);
                if (datas != null && datas.response != null) {
                    TGetUserPindaoRsp rsp = ((TGetUserPindaoRsp) datas.response
                            .getBusiResponse());
                    
                    if (rsp != null) {
                        // Paging follows the response's isEnd flag. For example, a first page of
                        // 10 with isEnd false gives hasMore true and offset 10, so the next pull
                        // asks from 10. With isEnd true, neither the offset nor further loading
                        // advances.
                        hasMore = !rsp.isEnd;
                        if (!rsp.isEnd && list != null) {
                            offset += list.size();
                        }
                    }

                    adapter.setDatas(briefInfos);
                }

                listView.setLoadMoreComplete(true, hasMore, null);
            }
        }

        // Action 3 ends the pull-refresh indicator whether or not its result was usable.
        if (action == 3) {
            listView.setRefreshComplete(true);
        }
    }

    @Override
    protected void onRequestFailed(int action, int errCode, String errString,
            BaseModuleManager.Datas datas) {
        // A failure leaves offset and hasMore unchanged, so the next pull asks for the same page
        // again.
        listView.setLoadMoreComplete(false, hasMore, errString);
    }

    @Override
    public void onNotify(Event event) {
        // Events are ignored once the activity is finishing, and null events are ignored too.
        if (isFinishing() || event == null) {
            return;
        }
        String from = event.source.name;
        if ("ChannelPublish".equalsIgnoreCase(from)) {
            switch (event.what) {
                case 4:
                    MineChannelListActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "401805";
    }
}
