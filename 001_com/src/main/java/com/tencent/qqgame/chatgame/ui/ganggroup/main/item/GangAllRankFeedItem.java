/*
 * Holds the data for an all-rank feed row, filled by bindData from a two-element Object array:
 * element 0 is a list of group charts, and element 1 is a member-chart response. The chart list
 * becomes groupChartInfos, its first entry becomes topChartInfo, and each entry gets one
 * ModelAndChartTypeBean. The response supplies groupUserChartInfos and the chosen userChartInfo.
 * Each element is applied only when it is non-null and of the expected type, so either half can be
 * updated on its own.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import BelbeRa.TBodyGetGroupMemberChartListRsp;
import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupUserChartInfo;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.ModelAndChartTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GangAllRankFeedItem extends GangFeedBaseItem {
	public List<TGroupChartInfo> groupChartInfos = new ArrayList<TGroupChartInfo>();
	public List<ModelAndChartTypeBean> modelChartBeans = new ArrayList<ModelAndChartTypeBean>();
	public TGroupChartInfo topChartInfo = null;

	
	public TGroupUserChartInfo userChartInfo = null;
	public ArrayList<TGroupUserChartInfo> groupUserChartInfos = new ArrayList<TGroupUserChartInfo>();

	public GangAllRankFeedItem(int type) {
		super(type);

	}

	@Override
	public void bindData(Context context, Object object) {
		// A null argument, a non-array argument or an array shorter than two leaves every field
		// unchanged.
		if (object == null || !(object instanceof Object[])) {
			return;
		}

		Object[] objectArray = (Object[]) object;
		if (objectArray.length >= 2) {

			if (objectArray[0] != null && objectArray[0] instanceof List) {
				// The list is cast unchecked and kept by reference, not copied, so later changes
				// the caller makes to it show here.
				groupChartInfos = (List<TGroupChartInfo>) objectArray[0];
				// An empty list leaves topChartInfo at its earlier value.
				if (groupChartInfos != null && groupChartInfos.size() > 0) {
					topChartInfo = groupChartInfos.get(0);
				}

				// Beans are replaced, so a second bind does not keep the set from the first.
				modelChartBeans.clear();
				for (int i = 0; i < groupChartInfos.size(); i++) {
					ModelAndChartTypeBean bean = new ModelAndChartTypeBean(groupChartInfos.get(i));
					modelChartBeans.add(bean);
				}
			}
			if (objectArray[1] != null && objectArray[1] instanceof TBodyGetGroupMemberChartListRsp) {
				TBodyGetGroupMemberChartListRsp rsp = (TBodyGetGroupMemberChartListRsp) objectArray[1];
				// Kept by reference, like the chart list.
				groupUserChartInfos = rsp.groupChartInfoList;

				// Picks the first entry whose chartId is 4, else the list's first entry. A value
				// from an earlier bind is not kept.
				userChartInfo = null;
				// For example, chart ids [2, 4, 4] pick the second entry, while [2, 3] fall back
				// to the first.
				for (TGroupUserChartInfo info : rsp.groupChartInfoList) {
					if (info != null && info.chartId == 4 && userChartInfo == null) {
						userChartInfo = info;
						break;
					}
				}
				if (userChartInfo == null && !rsp.groupChartInfoList.isEmpty()) {
					userChartInfo = rsp.groupChartInfoList.get(0);
				}
			}

		}

	}
}
