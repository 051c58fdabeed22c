/*
 * Backs the gang group main feed list: it holds an ordered list of feed items, picks a FeedBuilder
 * for each through FeedBuilderFactory to render rows, and reports each item's type as its view
 * type, pinning type 0 rows. Item lists arrive through setFeedItems or appendFeedItems, which
 * reach the main thread before applyFeedItems replaces the list, records the header item's game
 * info and notifies the list. The adapter passes itself to every builder as click, touch and
 * long-click listener; onClick reads view tags to open profiles, rankings, pictures, videos, URLs
 * or game details and to report actions, and shows GangWriteFeedPopup menus whose choices return
 * through onClick(FeedPopBaseData).
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import TelreZo.TUserInfo;

import BelbeRa.TGroupUserChartInfo;
import BelbeRa.TGroupUserInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroupGameInfo;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMainLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGanpanelInterface;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangAllRankFeedItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.HeaderGangFeedItem;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.ModelAndChartTypeBean;
import com.tencent.qqgame.chatgame.ui.widget.PinnedSectionListView;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GangMainAdapter extends BaseAdapter
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
        GangWriteFeedPopup.FeedPopInterface, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Rows in display order; applyFeedItems and the popup callback look for a HeaderGangFeedItem
     * only at index 0, and isSecondItemAllRank looks only at index 1.
     */
    List<GangFeedBaseItem> feedItems = new ArrayList<GangFeedBaseItem>();
    private Context context = null;
    /**
     * Group id passed on to the all-rank, chart and write-article screens.
     */
    private long groupId = 0l;
    private FeedBuilderFactory builderFactory = null;
    /**
     * Hosting panel; supplies the float panel used for pinned state and feed reload, the group
     * info, and the report module and page used in the reportNewDopAction calls.
     */
    private BaseGanpanelInterface ganpanel = null;

    /**
     * Game currently chosen as the feed filter, null meaning all feeds; set from the header item
     * in applyFeedItems and from the filter popup, and read to preselect the popup entry and to
     * pass a game id when writing an article.
     */
    private GangGroupGameInfo gameInfo = null;

    public GangMainAdapter(Context context, long groupId, BaseGanpanelInterface ganpanel) {
        this.context = context;
        this.groupId = groupId;
        this.ganpanel = ganpanel;
        builderFactory = new FeedBuilderFactory(context);
    }

    public void setGameInfo(GangGroupGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public GangGroupGameInfo getGameInfo() {
        return gameInfo;
    }


    /**
     * Replaces the whole list with items and refreshes the view, so it must run on the main thread
     * where adapter data changes and notifyDataSetChanged belong. Null or empty input leaves the
     * list empty and keeps the previous gameInfo. If the first item is a HeaderGangFeedItem its
     * gameInfo, possibly null, becomes the adapter's gameInfo, so the header decides the current
     * filter.
     */
    final void applyFeedItems(List<GangFeedBaseItem> items) {

        feedItems.clear();

        if (items != null && items.size() > 0) { //设置游戏信息
            GangFeedBaseItem base = items.get(0);
            if (base instanceof HeaderGangFeedItem) {
                HeaderGangFeedItem itm = (HeaderGangFeedItem) base;
                GangGroupGameInfo game = itm.gameInfo;
                setGameInfo(game);
            }

            feedItems.addAll(items);
        }

        GangMainAdapter.this.notifyDataSetChanged();

    }

    /**
     * On the main looper the list is applied at once; otherwise applyFeedItems is posted to the UI
     * thread and items is read only when that task runs, so changes the caller makes to it in
     * between are picked up.
     */
    public void setFeedItems(List<GangFeedBaseItem> items) {


        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyFeedItems(items);
        } else {
            ThreadPool.runOnUiThread(new Runnable() {

                @Override
                public void run() {


                    applyFeedItems(items);


                }
            });
        }

    }

    /**
     * Builds a new list of the current rows followed by items and applies that. The copy is needed
     * because applyFeedItems clears feedItems first, so passing feedItems itself would leave
     * nothing to add back. Example: rows [header, a] plus [b, c] gives [header, a, b, c]; null
     * items just re-applies the current rows. Off the main thread the current rows are read when
     * the posted task runs, not when this is called.
     */
    public void appendFeedItems(List<GangFeedBaseItem> items) {


        if (Looper.myLooper() == Looper.getMainLooper()) {

            List<GangFeedBaseItem> nitems = new ArrayList<GangFeedBaseItem>();
            nitems.addAll(feedItems);
            if (items != null) {
                nitems.addAll(items);
            }

            applyFeedItems(nitems);
        } else {
            ThreadPool.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    List<GangFeedBaseItem> nitems = new ArrayList<GangFeedBaseItem>();
                    nitems.addAll(feedItems);
                    if (items != null) {
                        nitems.addAll(items);
                    }

                    applyFeedItems(nitems);


                }
            });
        }

    }


    @Override
    public int getCount() {
        return feedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return feedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids change whenever rows are inserted or removed before a
        // row.
        return position;
    }

    /**
     * Delegates rendering to the builder for the item's type, passing this adapter as click, touch
     * and long-click listener. If the item is not a GangFeedBaseItem or its type has no builder,
     * the problem is logged and convertView is returned unchanged.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object obj = getItem(position);

        if(!(obj instanceof GangFeedBaseItem)){
            LogUtil.e("GangMainAdapter","obj is not GangFeedBaseItem");
        }else {

            GangFeedBaseItem item = (GangFeedBaseItem) obj;

            FeedBuilder builder = builderFactory.getFeedBuilder(item);
            if (builder != null) {

                convertView = builder.createView(context, position, convertView, parent, item, this, this, this);
            } else {
                LogUtil.e("GangMainAdapter", "builder is null");
            }
        }
        return convertView;
    }

    /**
     * Uses the item's own type code as the view type, so the list recycles a convertView only
     * between rows of the same type, and every code must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj instanceof GangFeedBaseItem) {
            return ((GangFeedBaseItem) obj).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 11;
    }

    // 只有头部类型固定显示
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 0 is the code FeedBuilderFactory renders with HeaderFeedBuilder and
        // GangFeedItemFactory builds as HeaderGangFeedItem.
        return viewType == 0;
    }

    /**
     * Gives the three bbs cover images press feedback, casting them to AsyncImageView: ACTION_DOWN
     * sets a black background with alpha 100, and ACTION_UP or ACTION_CANCEL restores a
     * transparent background and alpha 255. Returning false leaves the event unconsumed, so the
     * cover's click still reaches onClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int vid = v.getId();

        if (R.id.ric_hotthread_bbs_card_cover1 == vid || R.id.ric_hotthread_bbs_card_cover2 == vid
                || R.id.ric_hotthread_bbs_card_cover3 == vid) {
            AsyncImageView coverImg = (AsyncImageView) v;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                coverImg.setBackgroundColor(Color.BLACK);
                coverImg.setAlpha(100);
                coverImg.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                coverImg.setBackgroundColor(Color.TRANSPARENT);
                coverImg.setAlpha(255);
                coverImg.invalidate();
            }
        }


        return false;
    }

    /**
     * Long presses are not consumed, so the view still treats the press as a normal click on
     * release.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Dispatches on the clicked view's id; most branches cast an Object[] tag whose layout must
     * match the casts here. Feed-row branches shift the tag index before reporting with
     * isSecondItemAllRank: tag index 3 reports 4 when row 1 is the all-rank item and 5 otherwise.
     */
    @Override
    public void onClick(View v) {

        int vid = v.getId();

        // Game filter menu; it needs at least one row and a GroupMainLayout float panel, otherwise
        // the click does nothing.
        if (vid == R.id.feed_game_select_click_rl) {

            if (feedItems == null || feedItems.size() == 0) {
                return;
            }

            LogUtil.d("GangMainAdapter",
                    "feed_game_select_click_rl tag " + (v.getTag() instanceof HeaderGangFeedItem));

            if (ganpanel != null && ganpanel.getFloatPanel() instanceof GroupMainLayout) {


                GroupMainLayout panel = (GroupMainLayout) ganpanel.getFloatPanel();
                boolean pinned = panel.isPinnedShow();

                LogUtil.d("GangMainAdapter", "feed_write tag panel.isPinnedShow() = " + pinned);

                GangGroup groupInfo = ganpanel.getGangGroup();


                List<GangWriteFeedPopup.FeedPopBaseData> list =
                        new ArrayList<GangWriteFeedPopup.FeedPopBaseData>(); //初始化游戏动态列表

                // Only related games with both an id and a name become menu entries; the all-feeds
                // entry is added after them in every case.
                if (groupInfo != null && groupInfo.relatedGameList != null &&
                        groupInfo.relatedGameList.size() > 0) {

                    for (int x = 0; x < groupInfo.relatedGameList.size(); x++) {
                        GangGroupGameInfo ginfo = groupInfo.relatedGameList.get(x);
                        if (!TextUtils.isEmpty(ginfo.gameId) && !TextUtils.isEmpty(ginfo.gameName)) {
                            GangWriteFeedPopup.FeedPopDymicData popDymicData =
                                    new GangWriteFeedPopup.FeedPopDymicData(ginfo.gameName, ginfo);
                            list.add(popDymicData);
                        }
                    }


                }
                //添加全部动态
                GangWriteFeedPopup.FeedPopDymicData popDymicData =
                        new GangWriteFeedPopup.FeedPopDymicData("全部动态", null);
                list.add(popDymicData);

                // The preselected entry mirrors gameInfo: null gives the all-feeds entry,
                // otherwise the current game.
                GangWriteFeedPopup.FeedPopDymicData current = null;

                if (gameInfo == null) {
                    current =
                            new GangWriteFeedPopup.FeedPopDymicData("全部动态", null);
                } else {
                    current =
                            new GangWriteFeedPopup.FeedPopDymicData(gameInfo.gameName, gameInfo);
                }

                // When the header is pinned, the popup anchors to the pinned copy instead of v and
                // is placed from v's hit rect, 8 dp right of its right edge and at its bottom;
                // unpinned it anchors to v itself with no vertical offset.
                if (pinned == true) {

                    GangWriteFeedPopup popup =
                            new GangWriteFeedPopup(panel.getPinnedView(), true, list, current, this,0);

                    Rect rect = new Rect();

                    v.getHitRect(rect);

                    popup.showAtOffset(rect.right + Util.dpToPx(8.0F, context), rect.bottom);

                } else {
                    GangWriteFeedPopup popup =
                            new GangWriteFeedPopup(v, true, list, current, this,0);
                    Rect rect = new Rect();

                    v.getHitRect(rect);

                    popup.showAtOffset(rect.right + Util.dpToPx(8.0F, context), 0);
                }

            }

        } else if (R.id.feed_write == vid) {
            // Writing requires login; if Util.checkLogin fails no menu is shown.
            if (!Util.checkLogin()) {
                return;
            }
            LogUtil.d("GangMainAdapter", "feed_write tag " + (v.getTag() instanceof HeaderGangFeedItem));


            if (ganpanel != null && ganpanel.getFloatPanel() instanceof GroupMainLayout) {


                GroupMainLayout panel = (GroupMainLayout) ganpanel.getFloatPanel();
                boolean pinned = panel.isPinnedShow();

                LogUtil.d("GangMainAdapter", "feed_write tag panel.isPinnedShow() = " + pinned);

                // The write menu lists post, picture and video in that order, with type codes 1, 3
                // and 2 that onClick(FeedPopBaseData) switches on.
                List<GangWriteFeedPopup.FeedPopBaseData> list =
                        new ArrayList<GangWriteFeedPopup.FeedPopBaseData>();

                GangWriteFeedPopup.FeedPopWriteFeedData data1 =
                        new GangWriteFeedPopup.FeedPopWriteFeedData("发帖子", 1);

                list.add(data1);
                GangWriteFeedPopup.FeedPopWriteFeedData data11 =
                        new GangWriteFeedPopup.FeedPopWriteFeedData("发图片", 3);
                list.add(data11);
                GangWriteFeedPopup.FeedPopWriteFeedData data2 =
                        new GangWriteFeedPopup.FeedPopWriteFeedData("发视频", 2);
                list.add(data2);


                // Pinned: anchored to the pinned view at v's bottom edge; unpinned: shown with
                // show() anchored on v.
                if (pinned == true) {

                    GangWriteFeedPopup popup =
                            new GangWriteFeedPopup(panel.getPinnedView(), true, list, null, this,1);

                    Rect rect = new Rect();

                    v.getHitRect(rect);

                    popup.showAtOffset(0, rect.bottom);

                } else {
                    GangWriteFeedPopup popup =
                            new GangWriteFeedPopup(v, true, list, null, this,1);
                    popup.show();
                }

            }

        } else if (R.id.rank_top_layout == vid) {
            // The tag is the chart list; every entry except the last becomes a GameModelBean, e.g.
            // three charts give beans for entries 0 and 1, and entry 0 supplies the sub-chart id
            // and package to open first.
            if (v.getTag() != null) {
                ArrayList<TGroupUserChartInfo> chartList = (ArrayList<TGroupUserChartInfo>) v.getTag();
                ArrayList<GameModelBean> gameModelBeenList = new ArrayList<GameModelBean>();
                for (int index = 0; index < chartList.size() - 1; index++) {
                    gameModelBeenList.add(new GameModelBean(chartList.get(index).subChartId, chartList.get
                            (index).chartSubName));
                }
                DataModel.getInstance(PluginConstant.context).openGroupAllRank(context, groupId, 4,
                        chartList.get(0).subChartId, gameModelBeenList, chartList.get(0).gamePkgName);

                ReportAgent.reportAction(1150, PluginConstant.GROUP_PAGE);

                ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                        ganpanel.getReportPage(), "22", 1, "200", "");

            }

        } else if (R.id.rank_bottom_layout == vid) {
            if (v.getTag() != null) {
                // Only the first ModelAndChartTypeBean in the tag is used: its chart name, id,
                // package and sub-chart open the group chart, with the type name looked up from
                // the chart id.
                ArrayList<ModelAndChartTypeBean> chartList = (ArrayList<ModelAndChartTypeBean>) v.getTag();
                LogUtil.e("GangMainAdapter", chartList.get(0).chartInfo.chartName);
                DataModel.getInstance(PluginConstant.context).openGroupChart(context, chartList.get(0).chartInfo.chartName,
                        new GroupChartTypeBean(chartList.get(0).chartInfo.chartId, UtilTool.getChartTypeName(chartList.get(0).chartInfo
                                .chartId, context)),
                        chartList.get(0).chartInfo.gamePkgName, chartList.get(0).chartInfo.subChartId, null, groupId);
                ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                        ganpanel.getReportPage(), "22", 2, "200", "");

            }
        } else if (R.id.rank_member_header_0 == vid) {
            // The three member header views each carry a TGroupUserInfo tag and open that user's
            // profile.
            TGroupUserInfo info = (TGroupUserInfo) v.getTag();
            DataModel.getInstance(PluginConstant.context).openUserProfile(info.uid, true, context);
        } else if (R.id.rank_member_header_1 == vid) {
            TGroupUserInfo info = (TGroupUserInfo) v.getTag();
            DataModel.getInstance(PluginConstant.context).openUserProfile(info.uid, true, context);
        } else if (R.id.rank_member_header_2 == vid) {
            TGroupUserInfo info = (TGroupUserInfo) v.getTag();
            DataModel.getInstance(PluginConstant.context).openUserProfile(info.uid, true, context);
        } else if (R.id.ric_hotthread_video_card_cover == vid) {//话题视频点击事件
            if (v.getTag() != null) {
                // Tag layout [index, video string]: the string goes to playVideo with the user's
                // uin and login key, and the shifted index goes to the report.
                Object[] variableObjects = (Object[]) v.getTag();
                if (variableObjects.length == 2) {
                    int index = (Integer) variableObjects[0];
                    if (isSecondItemAllRank()) {
                        index = index + 1;
                    } else {
                        index = index + 2;
                    }
                    DataModel.getInstance(PluginConstant.context).playVideo(context, (String) variableObjects[1], PluginConstant.getUin(),
                            PluginConstant.getLoginKey());


                    ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                            ganpanel.getReportPage(), "26", index, "200", "");
                }
            }
        } else if (R.id.ric_hotthread_bbs_card_cover1 == vid || R.id.ric_hotthread_bbs_card_cover2 == vid
                || R.id.ric_hotthread_bbs_card_cover3 == vid) {//点击话题帖子的独立card事件
            if (v.getTag() != null) {
                // Tag [index, start position, picture list] opens the picture viewer; [index,
                // start position, picture list, bbs list] opens the bbs viewer instead, with a
                // null bbs list when entry 3 is not an ArrayList.
                Object[] variableObjects = (Object[]) v.getTag();
                if (variableObjects.length == 3) {
                    if (variableObjects[2] instanceof ArrayList) {
                        int index = (Integer) variableObjects[0];
                        if (isSecondItemAllRank()) {
                            index = index + 1;
                        } else {
                            index = index + 2;
                        }
                        ArrayList picList = (ArrayList) variableObjects[2];

                        // The viewer opens in manager mode only when the group owner equals the
                        // logged-in uin.
                        boolean isManager = false;
                        GangGroup group = ganpanel.getGangGroup();

                        if (group != null && group.gangOwner == PluginConstant.getUin()) {
                            isManager = true;
                        }

                        DataModel.getInstance(PluginConstant.context).openPictureViewer(context, picList, (Integer) variableObjects[1], 24,
                                0,
                                PluginConstant.getUin(), isManager,true);
                        LogUtil.d("GangMainAdapter", "piclist" + " position = " + index +
                                ",userpicinfos=" + (picList == null ? 0 : picList.size()) + ",isManager" + isManager);


                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                                ganpanel.getReportPage(), "25", index, "200", "");
                    }
                } else if (variableObjects.length == 4 && variableObjects[2] instanceof ArrayList) {
                    // This variant logs but sends no report.
                    int index = (Integer) variableObjects[0];
                    if (isSecondItemAllRank()) {
                        index = index + 1;
                    } else {
                        index = index + 2;
                    }
                    ArrayList picList = (ArrayList) variableObjects[2];
                    ArrayList bbsPicList = variableObjects[3] instanceof ArrayList
                            ? (ArrayList) variableObjects[3] : null;

                    DataModel.getInstance(PluginConstant.context).openBbsPictureViewer(context, bbsPicList, picList,
                            (Integer) variableObjects[1]);
                    LogUtil.d("GangMainAdapter", "bbs piclist position  = " + index +
                            ",userpicinfos=" + (picList == null ? 0 : picList.size()));
                }
            }
        } else if ((R.id.ric_thread_linear == vid || R.id.ric_hotthread_pic_video_frame == vid)) { //点击帖子的跳转事件
            if (v.getTag() != null) {
                // Tag [index, url]: a non-empty url is opened, and the report is sent even when
                // the url is empty.
                Object[] variableObjects = (Object[]) v.getTag();
                if (variableObjects.length == 2) {
                    int index = (Integer) variableObjects[0];
                    if (isSecondItemAllRank()) {
                        index = index + 1;
                    } else {
                        index = index + 2;
                    }
                    if (!TextUtils.isEmpty((String) variableObjects[1])) {
                        DataModel.getInstance(PluginConstant.context).openUrl(context, (String) variableObjects[1], (Bundle) null);
                    }
                    ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                            ganpanel.getReportPage(), "24", index, "200", "");
                }
            }
        } else if ((R.id.ric_thread_title_user_avatar == vid)) {//点击帖子的头像事件
            // Tag [index, TUserInfo]: opens the author's profile, then reports with the shifted
            // index.
            Object[] variableObjects = (Object[]) v.getTag();
            if (variableObjects.length == 2) {
                DataModel.getInstance(PluginConstant.context).openUserProfile(((TUserInfo) variableObjects[1]).uid, true, context);

                int index = (Integer) variableObjects[0];
                if (isSecondItemAllRank()) {
                    index = index + 1;
                } else {
                    index = index + 2;
                }
                ReportAgent.reportNewDopAction(ganpanel.getReportModule(),
                        ganpanel.getReportPage(), "23", index, "1217", "");

            }
        } else if (R.id.ric_hot_thread_game_linear == vid) {
            if (v.getTag() != null) {
                Object[] variableObjects = (Object[]) v.getTag();
                // Tag [index, value, sourceType]: source 1 treats value as a url, source 0 as a
                // numeric game id, and other source types do nothing.
                if (variableObjects.length == 3) {
                    int index = (Integer) variableObjects[0];
                    if (isSecondItemAllRank()) {
                        index = index + 1;
                    } else {
                        index = index + 2;
                    }
                    int sourceType = (Integer) variableObjects[2];
                    LogUtil.d("GangMainAdapter", "url = " + (String) variableObjects[1]);
                    switch (sourceType) {
                        case 1:
                            if (!TextUtils.isEmpty((String) variableObjects[1])) {
                                DataModel.getInstance(PluginConstant.context).openUrl(context, (String) variableObjects[1], (Bundle) null);
                            }
                            ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(),
                                    "27", index, "200", "");
                            break;
                        case 0:
                            // A gid that fails to parse or is not positive skips the detail page
                            // but is still reported, e.g. "123" opens game 123 while "abc" becomes
                            // 0 and only reports; an empty gid neither opens nor reports.
                            String gid = (String) variableObjects[1];
                            if (!TextUtils.isEmpty(gid)) {
                                long gameId = 0;
                                try {
                                    gameId = Long.parseLong(gid);
                                } catch (Exception e) {
                                    gameId = 0;
                                }
                                if (gameId > 0) {
                                    DataModel.getInstance(PluginConstant.context).openGameDetail(context, gameId);
                                }
                                ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "28", index, "1216", "");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    /**
     * Handles a choice from either GangWriteFeedPopup: write entries open the editor matching
     * their type code, game entries switch the feed filter.
     */
    @Override
    public void onClick(GangWriteFeedPopup.FeedPopBaseData data) {
        if (data != null) {
            if (data instanceof GangWriteFeedPopup.FeedPopWriteFeedData) {

                GangWriteFeedPopup.FeedPopWriteFeedData datap =
                        (GangWriteFeedPopup.FeedPopWriteFeedData) data;

                switch (datap.type) {
                    case 3:

                        DataModel.getInstance(PluginConstant.context).openWritePicture(context);

                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "21", 2, "200", "");

                        break;
                    case 2:
                        DataModel.getInstance(PluginConstant.context).openWriteVideo(context, PluginConstant.getLoginKey(),
                                PluginConstant.getUin()
                        );
                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "21", 3, "200", "");
                        break;
                    case 1:
                        // The article editor gets the group id and the chosen game's id, or an
                        // empty string when no game is chosen.
                        DataModel.getInstance(PluginConstant.context).openWriteArticle(context, groupId, "圈子论坛发帖", gameInfo == null ? ""
                                : gameInfo.gameId);
                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "21", 1, "200", "");
                        break;

                }

            } else if (data instanceof GangWriteFeedPopup.FeedPopDymicData) {

                if (feedItems == null || feedItems.size() == 0) {
                    return;
                }

                // A game choice only applies when row 0 is the header, since the filter is stored
                // on it.
                GangFeedBaseItem item = feedItems.get(0);
                if (item instanceof HeaderGangFeedItem) {
                    GangWriteFeedPopup.FeedPopDymicData data1 =
                            (GangWriteFeedPopup.FeedPopDymicData) data;
                    HeaderGangFeedItem headerGangFeed = (HeaderGangFeedItem) item;
                    // Header and adapter both take the chosen game, null for all feeds, so a later
                    // applyFeedItems that keeps this header keeps the choice.
                    headerGangFeed.gameInfo = data1.gameInfo;
                    setGameInfo(data1.gameInfo);

                    // Every row but the header is dropped and the list refreshed before the
                    // GroupMainLayout resets its feed state and reloads, so only the header shows
                    // until reloaded rows are applied.
                    feedItems.clear();
                    feedItems.add(headerGangFeed);
                    GangMainAdapter.this.notifyDataSetChanged();

                    // The all-feeds entry is recognised by its label text, so the report code
                    // depends on that string matching the one added in onClick.
                    if (data1.text.equals("全部动态")) {
                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "20", 1, "200", "");
                    } else {
                        ReportAgent.reportNewDopAction(ganpanel.getReportModule(), ganpanel.getReportPage(), "19", 1, "200", "");
                    }


                    if (ganpanel != null && ganpanel.getFloatPanel() instanceof GroupMainLayout) {
                        GroupMainLayout groupMainLayout = (GroupMainLayout) ganpanel.getFloatPanel();
                        groupMainLayout.resetFeedState();

                        groupMainLayout.reloadFeeds();
                    }

                }

            }
        }


    }

    /**
     * True when row 1 is a GangAllRankFeedItem; onClick then adds 1 to a tapped feed index instead
     * of 2.
     */
    private boolean isSecondItemAllRank() {
        boolean isAllRank = false;
        if (feedItems != null && feedItems.size() >= 2) {
            if (feedItems.get(1) instanceof GangAllRankFeedItem) {
                isAllRank = true;
            }
        }
        return isAllRank;
    }
}
