/*
 * Turns one server chart record into a local group-ranking entry by copying the ranking fields of
 * the chart's first group entry and the chart's own identity fields, then deriving rankChange.
 * When the record has no group entries, every field keeps its default value. The no-argument
 * constructor also leaves every field at its default, for callers that fill the fields themselves.
 */
package com.tencent.qqgame.chatgame.core.data.basedata;

import BelbeRa.TGroupBriefInfo;
import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupInfo4Chart;

public class GangChangInfo {

    public int order; // 排名
    public String gamePkgName;
    public int lastOrder; // 上次排名
    public String averageScore; // 平均战绩
    public TGroupBriefInfo groupBriefInfo; // 圈子信息

    public String score; // 战绩
    public int chartId; // 榜单id
    public String chartName; // 榜单名称
    public String chartSubName; // 子榜单名
    public int subChartId; // 子榜单分类ID
    public int showFlag;
    public int scoreType; // 分数类型

    public int rankChange = 0; // 排名变化
    public int rankOffset = 0; // 排名变化量

    public int position; // 在排名栏中的位置，上报用


    /**
     * server排行榜榜单转本地圈子排名数据
     */
    public GangChangInfo(TGroupChartInfo chartInfo) {
        // A null or empty groupInfos skips all copying, so the chart id and name stay unset as
        // well and rankChange stays 0.
        if (chartInfo.groupInfos != null && chartInfo.groupInfos.size() > 0) {
            // Only index 0 is read; any further group entries in the chart are ignored.
            TGroupInfo4Chart info = chartInfo.groupInfos.get(0);// 只取第一条排名信息
            order = info.order;
            averageScore = info.averageScore;
            groupBriefInfo = info.groupBriefInfo;
            lastOrder = info.lastOrder;
            score = info.score;
            scoreType = info.scoreType;

            chartId = chartInfo.chartId;
            chartName = chartInfo.chartName;
            chartSubName = chartInfo.chartSubName;
            subChartId = chartInfo.subChartId;
            gamePkgName = chartInfo.gamePkgName;
            showFlag = chartInfo.showFlag;

            // Current order minus last order, so moving from 5th to 3rd gives 3 - 5 = -2;
            // rankOffset is not derived here and keeps 0.
            rankChange = order - lastOrder;
        }
    }

    public GangChangInfo() {
    }
}
