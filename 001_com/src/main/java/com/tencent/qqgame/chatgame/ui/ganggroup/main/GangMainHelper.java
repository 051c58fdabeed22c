/*
 * Turns the Message results of the gang circle main-page requests into an ordered list of feed
 * items built through GangFeedItemFactory. buildFeedList expects message.obj to be an Object[]
 * with the request array at index 0 and, when arg1 is 0, a response list at index 1. From these it
 * emits a header item for the current game, then an optional folded chart item, then dynamic
 * items. buildDynamicFeed handles a reply whose obj holds only a dynamic request and a single
 * dynamic response. Both paths go through buildDynamicItems, which stores the response's context
 * string in dynamicContext, so getDynamicContext returns the context of the last dynamic response
 * parsed.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import TelreZo.TUserDynamic;

import BelbeRa.TBodyGetGroupDynamicReq;
import BelbeRa.TBodyGetGroupDynamicRsp;
import BelbeRa.TBodyGetGroupMemberChartListRsp;
import BelbeRa.TBodyGetMyGroupChartInfoRsp;
import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupUserChartInfo;

import android.content.Context;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroupGameInfo;
import com.tencent.qqgame.chatgame.core.http.GangFeedRequest;
import com.tencent.qqgame.chatgame.core.http.QmiPluginHttpProtocolRequest;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
* 帮派圈子所有数据构建
* */
public class GangMainHelper {
    /**
     * Context string from the most recent dynamic response handled by buildDynamicItems; it stays
     * null until one is parsed or a caller sets it.
     */
    private String dynamicContext = null;

    public GangMainHelper() {
    }

    public String getDynamicContext() {
        return dynamicContext;
    }

    public void setDynamicContext(String dynamicContext) {
        this.dynamicContext = dynamicContext;
    }

    /*
    * 构建帮派圈子Feed流
    * @param c 上下文
    * @param gangGroup 帮派相关信息
    * @param message 请求与返回数据
    * */
    public List<GangFeedBaseItem> buildFeedList(Context c,
                                                GangGroup gangGroup,
                                                Message message) {
        List<GangFeedBaseItem> feedList = new ArrayList<GangFeedBaseItem>();
        Object[] oa = (Object[]) message.obj;
        QmiPluginHttpProtocolRequest[] httpRequests = (QmiPluginHttpProtocolRequest[]) oa[0];
        if (null != gangGroup) {
            //首先添加当前所在群
            {
                GangGroupGameInfo gameInfo = null;
                // Slot 2 of the request array must be a GangFeedRequest, so the array needs at
                // least three entries; its context is the game id matched against the group's
                // related games.
                GangFeedRequest feedrequest = (GangFeedRequest) httpRequests[2];
                // The loop has no break, so if several entries match case-insensitively the last
                // one wins; if none match, gameInfo stays null and the header item is still
                // created with null.
                for (GangGroupGameInfo gi : gangGroup.relatedGameList) {
                    if (gi != null && gi.gameId.equalsIgnoreCase(feedrequest.context)) {
                        gameInfo = gi;
                    }
                }
                // The header item (type 0) is added whenever gangGroup is non-null, so feedList
                // holds at least one item from here on.
                feedList.add(GangFeedItemFactory.createItem(c, 0, gameInfo));
            }
            //添加图表
            boolean isSuc = message.arg1 == 0;
            // arg1 of 0 means success; any other value skips charts and dynamics entirely, leaving
            // only the header plus the type 9 item added below.
            if (isSuc) {
                List<Object> rspList = (ArrayList<Object>) oa[1];
                if (rspList != null) {
                    TBodyGetGroupDynamicRsp dynamicRsp = null;
                    // Slot 0 collects this group's chart entries and slot 1 holds the member chart
                    // response; both are handed together to the folded item.
                    Object[] folderRsps = new Object[2];
                    for (int i = 0; i < rspList.size(); i++) {
                        Object rsp = rspList.get(i);
                        if (rsp != null) {
                            if (rsp instanceof TBodyGetMyGroupChartInfoRsp) {
                                TBodyGetMyGroupChartInfoRsp rspmy = (TBodyGetMyGroupChartInfoRsp) rsp;
                                if (rspmy.groupInfo4Chart != null && rspmy.groupInfo4Chart.size() != 0) {
                                    List<TGroupChartInfo> curList = new ArrayList<TGroupChartInfo>();
                                    for (TGroupChartInfo chartInfo : rspmy.groupInfo4Chart) {
                                        if (chartInfo != null) {
                                            // Only entries with chartId 4 are kept. For example,
                                            // chart ids [4, 2, 4] leave two entries in curList.
                                            switch (chartInfo.chartId) {
                                                case 4:
                                                    curList.add(chartInfo);
                                                    break;
                                            }
                                        }
                                    }
                                    // An empty filter result leaves slot 0 null rather than
                                    // storing an empty list, so it does not by itself trigger the
                                    // folded item.
                                    if (null != curList && curList.size() > 0) {
                                        folderRsps[0] = curList;
                                    }
                                }
                                LogUtil.d("GangMainHelper", "TBodyGetMyGroupChartInfoRsp instanceof");
                            } else if (rsp instanceof TBodyGetGroupMemberChartListRsp) {
                                TBodyGetGroupMemberChartListRsp rspChart = (TBodyGetGroupMemberChartListRsp) rsp;
                                if (rspChart.groupChartInfoList != null && rspChart.groupChartInfoList.size() != 0) {
                                    boolean hasData = false;
                                    // Stops at the first chart-4 entry that has users, but stores
                                    // the whole response in slot 1, not just that entry.
                                    for (Iterator iterator = rspChart.groupChartInfoList.iterator(); iterator.hasNext(); ) {
                                        TGroupUserChartInfo userChart = (TGroupUserChartInfo) iterator.next();
                                        if (userChart == null || userChart.chartId != 4 || userChart.groupUserInfos == null || userChart.groupUserInfos.size() == 0) {
                                            continue;
                                        }
                                        hasData = true;
                                        break;
                                    }
                                    if (hasData) {
                                        folderRsps[1] = rspChart;
                                    }
                                    LogUtil.d("GangMainHelper", "TBodyGetGroupMemberChartListRsp instanceof");
                                }
                            } else if (rsp instanceof TBodyGetGroupDynamicRsp) {
                                LogUtil.d("GangMainHelper", "TBodyGetGroupMemberChartListRsp instanceof");
                                // If rspList holds several dynamic responses, the last one is
                                // used.
                                dynamicRsp = (TBodyGetGroupDynamicRsp) rsp;
                            }
                        }
                    }
                    // The folded item (type 8) is added only when at least one chart slot was
                    // filled.
                    if (folderRsps[0] != null || folderRsps[1] != null) {
                        GangFeedBaseItem foldItem = GangFeedItemFactory.createItem(c, 8, folderRsps);
                        feedList.add(foldItem);
                    }
                    // A null dynamicRsp yields an empty list and leaves dynamicContext unchanged.
                    feedList.addAll(buildDynamicItems(c, dynamicRsp));
                }
            }
            if (feedList != null) {
                // A size of 1 means only the header was built, so a type 9 item carrying isSuc is
                // appended. For example, a failed request gives [header, type 9 with false].
                if (feedList.size() == 1) {
                    GangFeedBaseItem item = GangFeedItemFactory.createItem(c, 9, isSuc);
                    feedList.add(item);
                }
            }
        }
        // With a null gangGroup the list is returned empty.
        return feedList;
    }

    /*
* 构建帮派动态
* @param c 上下文
* @param gangGroup 帮派相关信息
* @param message 请求与返回数据
* */
    public List<GangFeedBaseItem> buildDynamicFeed(Context c, GangGroup gangGroup, Message message) {
        List<GangFeedBaseItem> feedList = new ArrayList<GangFeedBaseItem>();
        //帮派动态
        Object[] oa = (Object[]) message.obj;
        TBodyGetGroupDynamicReq dymReq = (TBodyGetGroupDynamicReq) oa[0];
        boolean isSuc = message.arg1 == 0;
        if (isSuc) {
            // Here index 1 of obj must itself be a TBodyGetGroupDynamicRsp, unlike buildFeedList,
            // where index 1 is a list of responses.
            TBodyGetGroupDynamicRsp dymRsp = (TBodyGetGroupDynamicRsp) oa[1];
            if (dymRsp != null) {
                feedList.addAll(buildDynamicItems(c, dymRsp));
            }
        }
        return feedList;
    }

    private final List<GangFeedBaseItem> buildDynamicItems(Context c, TBodyGetGroupDynamicRsp dymRsp) {
        List<GangFeedBaseItem> feedList = new ArrayList<GangFeedBaseItem>();
        GangFeedBaseItem newDymicItem;
        if (dymRsp != null) {
            // The context is stored even when userDynamicList is null, so paging state advances on
            // any non-null response.
            dynamicContext = dymRsp.context;
            if (dymRsp.userDynamicList != null) {
                for (TUserDynamic ud : dymRsp.userDynamicList) {
                    newDymicItem = null;
                    // Dynamic types 0 and 1 map to items 4 and 3 and are built only in the full
                    // version. Type 2 maps to item 5 in every version. Any other type leaves
                    // newDymicItem null, so the entry is skipped.
                    switch (ud.type) {
                        case 0:
                            if (!Util.isFullVersion()) {
                                // continue moves on to the next dynamic entry without adding
                                // anything for this one.
                                continue;
                            }
                            newDymicItem = GangFeedItemFactory.createItem(c, 4, ud);
                            break;
                        case 1:
                            if (!Util.isFullVersion()) {
                                continue;
                            }
                            newDymicItem = GangFeedItemFactory.createItem(c, 3, ud);
                            break;
                        case 2:
                            newDymicItem = GangFeedItemFactory.createItem(c, 5, ud);
                            break;
                    }
                    if (null != newDymicItem) {
                        feedList.add(newDymicItem);
                    }
                }
            }
        }
        return feedList;
    }

}
