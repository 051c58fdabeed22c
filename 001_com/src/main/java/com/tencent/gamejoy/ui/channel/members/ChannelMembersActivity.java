/*
 * Shows the members of one channel in a sectioned pull-to-refresh list and lets the user change
 * the sort order. onCreate reads the channel id and member count from the launch intent, registers
 * for manager events, builds the views and asks ChannelMembersManager for cached members. The
 * manager answers through onSuccess: action 1 carries cached data and 28110 a server page, and
 * memberData is either replaced or merged before the adapter is updated. The sort sheet sets
 * sortType and calls loadMembers, and a manager event with what 1 refreshes in the current order.
 * Action 28600 delivers a finished disable-publish request, whose member's gag flag is flipped and
 * re-cached.
 */
package com.tencent.gamejoy.ui.channel.members;

import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshPinnedHeaderListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.ChannelDisablePublishRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.ChannelActionSheetV2;
import com.tencent.gamejoy.ui.channel.ChannelActionSheetV2.ItemSheet;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberData;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelMembersActivity extends TActivity implements Observer, BaseModuleManager.ManagerCallback, ChannelActionSheetV2.OnSheetItemClickListener
{
    PullToRefreshPinnedHeaderListView refreshListView;
    private ChannelMembersAdapter adapter;
    /**
     * Value passed in by launch; it is only the title's count until a response carries a positive
     * channelUserCount.
     */
    private int channelCount = 0;
    /**
     * Null until the first successful load; onSuccess then replaces it with cached data or merges
     * server pages into it.
     */
    private ChannelMemberData memberData = null;

    /**
     * 频道ID
     */
    long channelId;

    /**
     * 下一次拉取的起始位置
     */
    int nextIndex = 0;

    ChannelActionSheetV2 actionSheet = null;
    /**
     * 0 is the default order, and 1 and 2 come from sheet tags 101 and 102 in onClick; the value
     * is passed with every member request.
     */
    int sortType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_members);

        Intent startIntent = getIntent();
        // Keys must match those written by launch; a missing channel id falls back to 0.
        channelId = startIntent.getLongExtra("__channel_id", 0);
        channelCount = getIntent().getIntExtra("__channel_count", 0);
        // Registered before any load so that a manager event with what 1 can reach refreshMembers
        // through receive and onNotify.
        EventCenter.getInstance().addUIObserver(this, "channel_member_manager", 1);
        setupViews();
        setMemberCountTitle(channelCount);

        // The cached result comes back through onSuccess with action 1, which replaces memberData
        // outright.
        ChannelMembersManager.getInstance().loadCachedMembers(channelId, this);
        sortType = 0;
    }

    public static void launch(Context context, long channelId, int userCount)
    {
        // A null context is ignored and nothing is started.
        if (context != null)
        {
            Intent intent = new Intent(context, ChannelMembersActivity.class);
            intent.putExtra("__channel_id", channelId);
            intent.putExtra("__channel_count", userCount);
            context.startActivity(intent);
        }

    }

    private void setupViews()
    {
        actionSheet = new ChannelActionSheetV2(this);
        actionSheet.setItemClickListener(this);
        initSortSheet();
        getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
        ImageView sortView = getTitlebar().getRightImageView();
        sortView.setVisibility(View.VISIBLE);
        sortView.setImageDrawable(getResources().getDrawable(R.drawable.titlebar_btn_sort));
        sortView.setOnClickListener(new SortButtonListener(this));

        refreshListView = (PullToRefreshPinnedHeaderListView) findViewById(R.id.cm_container);
        refreshListView.setMode(3);
        refreshListView.getRefreshableView().setSelector(android.R.color.transparent);
        refreshListView.getRefreshableView().setWillNotCacheDrawing(true);
        refreshListView.getRefreshableView().setDrawingCacheEnabled(false);
        refreshListView.setOnRefreshListener(new RefreshListener(this));
        refreshListView.setRefreshing(true);
        refreshListView.setEmptyViewMode(1);
        refreshListView.setDefaultEmptyMessage("当前无任何内容");
        // memberData is still null here, so updateData ignores it and the list stays empty until
        // the first onSuccess.
        adapter = new ChannelMembersAdapter(this);
        adapter.updateData(memberData);
        refreshListView.setAdapter(adapter);
    }

    /**
     * Tags 100 to 102 map to sortType 0 to 2 in onClick; if the cancel tag 103 reaches onClick,
     * sortType is kept but loadMembers still runs.
     */
    private void initSortSheet()
    {
        List<ItemSheet> sheets = new ArrayList<ItemSheet>();
        ItemSheet normalSort = ChannelActionSheetV2.createItem(100, "默认排序", null);
        ItemSheet levelSort = ChannelActionSheetV2.createItem(101, "成员等级", null);
        ItemSheet timeSort = ChannelActionSheetV2.createItem(102, "最后活跃时间", null);

        ItemSheet cancelSheet = ChannelActionSheetV2.createItem(103, "取消", null);
        cancelSheet.isCancelButton = true;

        sheets.add(normalSort);
        sheets.add(levelSort);
        sheets.add(timeSort);
        sheets.add(cancelSheet);

        actionSheet.setItems(sheets);
    }

    private void setMemberCountTitle(int userCount)
    {
        setTitleText(String.format("频道成员（%s人）", userCount));
    }

    /**
     * 加载成员数据
     */
    final void loadMembers()
    {
        if (sortType == 0)
        {
            ChannelMembersManager.getInstance().refreshMembers(channelId, sortType, this);
        }
        else
        {
            if (this.memberData != null)
            {
                this.memberData.sectionList.clear();
            }
            ChannelMembersManager.getInstance().requestMembers(channelId, sortType, this);
        }
    }

    @Override
    public void onSuccess(int action, Object data, BaseModuleManager.Datas datas)
    {
        // Defaults to true, so a response that comes with no Datas replaces memberData instead of
        // being merged.
        boolean isCacheAction = true;
        switch (action)
        {
            case 1:
                // Reset before falling into the shared handling, so a null cached result leaves
                // paging at the start.
                nextIndex = 0;
                // fall through to handle the loaded list
            case 28110:
                if (datas != null)
                {
                    isCacheAction = datas.isCacheAction();
                }

                ChannelMemberData sectionGroup = (ChannelMemberData) data;
                if (sectionGroup != null)
                {

                    if (sectionGroup.channelUserCount > 0)
                    {
                        setMemberCountTitle(sectionGroup.channelUserCount);
                    }
                    nextIndex = sectionGroup.nextIndex;
                }
                // Cached results replace the whole model, while server pages are merged. For
                // example, a page with groupId 1 and 3 sections appends its members to an existing
                // group-1 section and adds group 3 as a new section.
                if (isCacheAction)
                {
                    this.memberData = sectionGroup;
                }
                else
                {
                    if (this.memberData == null)
                    {
                        this.memberData = new ChannelMemberData();
                    }
                    ChannelMembersManager.getInstance().mergeMemberData(this.memberData, sectionGroup);
                }
                this.adapter.updateData(memberData);
                this.adapter.notifyDataSetChanged();

                refreshListView.setRefreshComplete(true);
                // Load-more stays enabled unless the server returned -1 as the next index:
                // nextIndex 10 keeps it on, and -1 turns it off.
                refreshListView.setLoadMoreComplete(true, nextIndex == -1 ? false : true);
                break;
            case 28600:
                // The request object travels in datas, so this case needs a non-null datas.
                ChannelDisablePublishRequest req = (ChannelDisablePublishRequest) datas.request;
                if (req != null)
                {
                    DLog.debug("jdoe",
                        "channel member activity disable publish success:" + req.getDisableFlag() + "# cid:" + req.getPindaoId()
                                + "# uid:" + req.getUserId());

                    ChannelMemberInfo member = req.getMemberInfo();
                    if (member != null)
                    {
                        // The toast is chosen from the flag before it is flipped, so a member who
                        // was already gagged has just been un-gagged.
                        if (member.gag)
                        {
                            showToast("取消禁言成功！");
                        }
                        else
                        {
                            showToast("禁言成功！");
                        }

                        // Flips the flag on the request's own member object and writes it to this
                        // channel's members cache, so the next cached load shows the new state.
                        member.gag = member.gag ? false : true;

                        ChannelMembersManager.getInstance().updateCacheAsync(ChannelMemberInfo.class,
                            ChannelMembersManager.getMembersCacheKey(channelId), member);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int action, int errorCode, String errorDesc, BaseModuleManager.Datas datas)
    {
        // Every failure shows the server's message. Only the member-list action 28110 also stops
        // the indicators, reporting failure while leaving load-more available.
        showToast(errorDesc);
        if (action == 28110)
        {
            refreshListView.setRefreshComplete(false);
            refreshListView.setLoadMoreComplete(false, true);
        }
    }

    @Override
    public String hasBaseApplication()
    {
        return "4020";
    }

    @Override
    public void receive(Event event)
    {
        onNotify(event);
    }

    @Override
    public void onClick(int sheetTag, Object extra)
    {
        DLog.debug("jdoe", "action sheet click >> what:" + sheetTag);
        switch (sheetTag)
        {
            case 100:
                sortType = 0;
                break;
            case 101:
                sortType = 1;
                break;
            case 102:
                sortType = 2;
                break;
            default:
                break;
        }
        // Runs for every tag, including unlisted ones, and reloads with a sortType that may be
        // unchanged.
        loadMembers();
    }

    @Override
    public void onNotify(Event event)
    {
        if (event != null)
        {
            String source = event.source.name;
            if ("channel_member_manager".equals(source))
            {
                // Only what 1 from channel_member_manager is handled, and it refreshes in the
                // current sort rather than the default one.
                switch (event.what)
                {
                    case 1:
                        ChannelMembersManager.getInstance().refreshMembers(channelId, sortType, this);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The title bar's sort button shows the sort sheet built by initSortSheet.
     */
    private static class SortButtonListener implements View.OnClickListener
    {
        private final ChannelMembersActivity activity;

        SortButtonListener(ChannelMembersActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // The items are rebuilt before each show, replacing whatever list was set on the
            // shared actionSheet.
            activity.initSortSheet();
            activity.actionSheet.show();
        }
    }

    /**
     * A pull reloads the members in the current sort order.
     */
    private static class RefreshListener implements OnRefreshListener
    {
        private final ChannelMembersActivity activity;

        RefreshListener(ChannelMembersActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onPullStart(PullToRefreshBase refreshView)
        {
        }

        @Override
        public void onPullEnd(PullToRefreshBase refreshView)
        {
        }

        @Override
        public void onRefreshPrepare(PullToRefreshBase refreshView)
        {
            // This is the only callback that does anything; all the other listener methods are
            // empty.
            activity.loadMembers();
        }

        @Override
        public void onPullProgress(PullToRefreshBase refreshView, boolean toLeft)
        {
        }

        @Override
        public void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state, RefreshBaseIndicator indicator)
        {
        }

        @Override
        public void onLoading(PullToRefreshBase refreshView)
        {
        }

        @Override
        public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData)
        {
        }

        @Override
        public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView)
        {
        }

        @Override
        public void onPullEvent(byte object, RefreshBaseIndicator indicator)
        {
        }
    }
}
