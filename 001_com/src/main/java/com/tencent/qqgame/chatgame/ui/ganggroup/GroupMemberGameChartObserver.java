/*
 * Reacts to message code 11, whose payload is an Object[] holding a chart request and its
 * response, and updates the matching sub-chart list of a GroupMemberGameChartListViewWithTabs. A
 * response whose chartId differs from the current sortOrder is dropped. When a response arrives,
 * the header tip view is attached only if the response has users. The response is then cached in
 * tabViews under its subChartId. On success, the wrapped GroupMemberGameChartAdapter gets the user
 * list; otherwise the list is marked as failed and empty.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;

import android.os.Message;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;

class GroupMemberGameChartObserver extends GangGroupDataObserver {

	private GroupMemberGameChartListViewWithTabs observer;
	
	GroupMemberGameChartObserver(GroupMemberGameChartListViewWithTabs groupMemberGameChartListViewWithTabs) {
		observer = groupMemberGameChartListViewWithTabs;
	}

	@Override
	public void onDataUpdate(Object data) {
		if(data instanceof Message){
			Message msg = (Message) data;
			switch (msg.what) {
				case 11:{
					Object[] oArgs = (Object[]) msg.obj;
					// oArgs[0] must be the request. oArgs[1] is checked separately below, so a
					// failure code sent with no response object still updates the list state.
					if(oArgs!=null && oArgs.length>=2 && oArgs[0] instanceof TBodyGetGroupMemberGameChartReq){
						TBodyGetGroupMemberGameChartReq req = (TBodyGetGroupMemberGameChartReq) oArgs[0];
						if(req.chartId != observer.sortOrder){
							// 不处理老的
							break;
						}
						
						// The list view and the tip header view for this sub-chart must both
						// exist, or the message is ignored.
						GroupChartListView listView = observer.getOrCreateListView(req.subChartId);
						View topView = (View) observer.tipViews.get(req.subChartId);
						if(listView == null || topView == null){
							break;
						}
						
						// 设置状态
						switch (msg.arg1) {
						case 0:{
							break;
						}
						// Any non-zero arg1 is a failure. For arg1 0, the success handling waits
						// until the response has been checked below.
						default:{
							// 设置结果失败, 设置刷新结束,显示文字
							listView.setRefreshComplete(false);
							listView.setEmptyEnabled(true);
						}
						}
						
						if(oArgs[1] instanceof TBodyGetGroupMemberGameChartRsp){
							TBodyGetGroupMemberGameChartRsp rsp = (TBodyGetGroupMemberGameChartRsp) oArgs[1];
							
							// Removing the header before adding it again keeps only one copy of
							// topView. A null or empty user list leaves it removed.
							if(rsp.groupUserChartInfo.groupUserInfos == null || rsp.groupUserChartInfo.groupUserInfos.size() == 0){
								// 取头提示
								listView.getRefreshableView().removeHeaderView(topView);
							}else{
								// 取头提示
								listView.getRefreshableView().removeHeaderView(topView);
								listView.getRefreshableView().addHeaderView(topView);
							}
							// 缓冲数据
							observer.tabViews.put(req.subChartId, rsp);
							
							// 设置成功时刷新结束, 不显示文字
							if(msg.arg1 == 0 && rsp.groupUserChartInfo.groupUserInfos != null && rsp.groupUserChartInfo.groupUserInfos.size() != 0){
								// Only arg1 0 with a non-empty user list counts as complete. The
								// response's nextBatch, turned into a string, becomes the page
								// context for loading more.
								listView.setRefreshComplete(true);
								listView.setEmptyEnabled(false);
								
								listView.setNextPageContext(String.valueOf(rsp.nextBatch));
								
								ListAdapter adapter = listView.getRefreshableView().getAdapter();
								// The adapter returned may be a HeaderViewListAdapter, so the
								// chart adapter is taken from inside it. If either type check
								// fails, the data is not shown.
								if(adapter instanceof HeaderViewListAdapter){
									HeaderViewListAdapter hvadapter = (HeaderViewListAdapter) adapter;
									if(hvadapter.getWrappedAdapter() instanceof GroupMemberGameChartAdapter){
										GroupMemberGameChartAdapter gadapter = (GroupMemberGameChartAdapter) hvadapter.getWrappedAdapter();
										
										gadapter.setDatas(rsp.groupUserChartInfo.groupUserInfos);
									}
								}
							}else{
								// A failed or empty result clears the page context to the empty
								// string.
								listView.setRefreshComplete(false);
								listView.setEmptyEnabled(true);
								listView.setNextPageContext("");
							}
						}
					}
					break;
				}
				default:;
			}
		}
	}

}
