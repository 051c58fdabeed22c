/*
 * Receives chart data for a GameGroupChartLayout and writes it into that layout's list, cache and
 * sub-chart state. Two payloads arrive: a GetGroupChartResponse carrying one game mode's ranking
 * page, and an Object[] pairing a sub-chart request with either an error String or the sub-chart
 * list. Ranking pages are applied only when their mode matches the layout's selectedGameId, so
 * late replies for a mode the user has left are dropped. Loading the sub-chart list selects the
 * first mode, hands the models to the layout and then calls refreshIfEmpty.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.SubChartBriefInfo;
import BelbeRa.TBodyGetSubChartBriefInfoReq;
import BelbeRa.TBodyGetSubChartBriefInfoRsp;
import BelbeRa.TGroupInfo4Chart;

import android.text.TextUtils;

import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;

import java.util.ArrayList;
import java.util.Iterator;

class GameGroupChartObserver extends GroupChartObserver {
    final GameGroupChartLayout layout;

    GameGroupChartObserver(GameGroupChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof GetGroupChartResponse) {
            GetGroupChartResponse response = (GetGroupChartResponse)data;
            // A response with a null mRsp counts as a failed request.
            boolean success = false;
            if (response.mRsp != null) {
                success = true;
            }

            // Replies for any other mode are ignored entirely and are not cached either.
            if (response.mGameModeId == this.layout.selectedGameId) {
                if (success) {
                    this.layout.hideLoadingDialog();
                    this.layout.listView.setRefreshComplete(success);
                    this.layout.listView.setNextPageContext(response.mRsp.context);
                    // Only successful pages are cached, keyed by mode id; HeaderItemClickAdapter
                    // reads this cache when the user switches back to a mode.
                    this.layout.itemCache.put(response.mGameModeId, response);
                    if (response.mRsp.groupInfos != null && response.mRsp.groupInfos.size() > 0) {
                        this.layout.listView.setEmptyEnabled(false);

                        try {
                            Iterator iterator;
                            // For every chart type except 3, each entry with a score gets an
                            // averageScore text built from score divided by memberNum with integer
                            // division, e.g. score 1000 and 3 members gives 333; a group with 0
                            // members uses the whole score so nothing is divided by zero.
                            if (this.layout.chartType.type != 3) {
                                iterator = response.mRsp.groupInfos.iterator();

                                while (iterator.hasNext()) {
                                    TGroupInfo4Chart chart = (TGroupInfo4Chart) iterator.next();
                                    if (!TextUtils.isEmpty(chart.score)) {
                                        long score = Long.parseLong(chart.score);
                                        if (chart.groupBriefInfo.memberNum == 0) {
                                            chart.averageScore = "\u5e73\u5747" + UtilTool.formatCount(score + "");
                                        } else {
                                            chart.averageScore = "\u5e73\u5747" + UtilTool.formatCount(score / (long) chart.groupBriefInfo.memberNum + "");
                                        }
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        this.layout.listView.setEmptyEnabled(true);
                    }

                    // setData runs after both branches, so an empty or null list replaces whatever
                    // was shown.
                    this.layout.listView.setData(response.mRsp.groupInfos);
                } else {
                    this.layout.hideLoadingDialog();
                    this.layout.listView.setRefreshComplete(success);
                    // On failure the empty view appears only if nothing is listed yet, so an
                    // earlier page stays visible after a failed refresh.
                    if (this.layout.listView.getDataCount() == 0) {
                        this.layout.listView.setEmptyEnabled(true);
                    }
                }

            }
        } else if (data != null && data instanceof Object[]) {
            Object[] results = (Object[])data;
            if (results.length >= 2 && results[0] instanceof TBodyGetSubChartBriefInfoReq) {
                TBodyGetSubChartBriefInfoReq req = (TBodyGetSubChartBriefInfoReq) results[0];
                // The request's pkgName identifies which layout asked, so replies for other groups
                // are skipped.
                if (this.layout.groupId.equals(req.pkgName)) {
                    // A String in the second slot marks a failed sub-chart request.
                    if (results[1] instanceof String) {
                        this.layout.listView.setRefreshComplete(false);
                        if (this.layout.listView.getDataCount() == 0) {
                            this.layout.listView.setEmptyEnabled(true);
                        }

                        this.layout.hideLoadingDialog();
                    } else if (results[1] instanceof TBodyGetSubChartBriefInfoRsp) {
                        TBodyGetSubChartBriefInfoRsp rsp = (TBodyGetSubChartBriefInfoRsp) results[1];
                        // Each SubChartBriefInfo becomes a GameModelBean with its id narrowed from
                        // long to int.
                        this.layout.gameModels = new ArrayList(rsp.subChartBriefInfoList.size());
                        Iterator infoIterator = rsp.subChartBriefInfoList.iterator();

                        while (infoIterator.hasNext()) {
                            SubChartBriefInfo info = (SubChartBriefInfo) infoIterator.next();
                            this.layout.gameModels.add(new GameModelBean((int) info.subChartId, info.subChartName));
                        }

                        // With no sub-charts there is no mode to select, so refreshed is set to
                        // true.
                        if (this.layout.gameModels.size() == 0) {
                            this.layout.refreshed = true;
                        }

                        if (this.layout.gameModels.size() > 0) {
                            // selectedGameId is set before setGameModels and refreshIfEmpty run,
                            // so both calls see the new selection.
                            this.layout.selectedGameId = ((GameModelBean) this.layout.gameModels.get(0)).modeId;
                        }

                        this.layout.setGameModels(this.layout.gameModels);
                        this.layout.refreshIfEmpty();
                    }
                }
            }
        }

    }
}
