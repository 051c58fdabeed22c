package com.tencent.qqgame.chatgame.core.data.bean;

import BelbeRa.TBodyGetGroupMemberGameChartRsp;

/**
 * One member chart of a group as cached in memory: the request's keys and the reply whose later
 * batches are merged into it.
 */
public class GroupMemberChartData {
	public long groupId;

	public int chartId;

	public int subChartId;

	public String gamePkgName;

	public TBodyGetGroupMemberGameChartRsp chartRsp;

	public GroupMemberChartData(long groupId, int chartId, int subChartId, String gamePkgName,
			TBodyGetGroupMemberGameChartRsp chartRsp) {
		this.groupId = groupId;
		this.chartId = chartId;
		this.subChartId = subChartId;
		this.gamePkgName = gamePkgName;
		this.chartRsp = chartRsp;
	}
}
