package com.tencent.qqgame.chatgame.ui.relation;

import TelreZo.TBodyGetFansListResp;
import TelreZo.TBodyGetUserFollowListResp;
import TelreZo.TFollowInfo;

import android.os.Message;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.core.http.GetMyFansListRequest;
import com.tencent.qqgame.chatgame.core.http.GetMyFollowListRequest;

import java.util.ArrayList;

/**
 * Takes the follow (361) or fans (363) page asked for this list's uid: a first page replaces the
 * list, a later one is appended, and the paging state moves on (next page index, or the cursor the
 * reply gives). In the choose-to-follow mode people already selected cannot be checked.
 */
class FriendObserver extends FriendInfoDataObserver {
	final RelationLayout layout;

	FriendObserver(RelationLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (!(data instanceof Message) || !(((Message) data).obj instanceof Object[])) {
			return;
		}
		Message msg = (Message) data;
		Object[] param = (Object[]) msg.obj;
		boolean success = msg.arg1 == 0;
		ArrayList page = null;
		boolean hasMore = false;
		if (msg.what == 361 && param[0] instanceof GetMyFollowListRequest && layout.type != 1001) {
			GetMyFollowListRequest request = (GetMyFollowListRequest) param[0];
			if (request.uin != layout.uid) {
				return;
			}
			if (success && param[1] instanceof TBodyGetUserFollowListResp) {
				TBodyGetUserFollowListResp rsp = (TBodyGetUserFollowListResp) param[1];
				if (request.curPage == 0) {
					layout.followList.clear();
				}
				page = rsp.followInfos;
				layout.pageIndex = request.curPage + 1;
				hasMore = layout.followList.size() + (page == null ? 0 : page.size()) < rsp.total;
			}
		} else if (msg.what == 363 && param[0] instanceof GetMyFansListRequest && layout.type == 1001) {
			GetMyFansListRequest request = (GetMyFansListRequest) param[0];
			if (request.uin != layout.uid) {
				return;
			}
			if (success && param[1] instanceof TBodyGetFansListResp) {
				TBodyGetFansListResp rsp = (TBodyGetFansListResp) param[1];
				if (request.context == null || request.context.length() == 0) {
					layout.followList.clear();
				}
				page = rsp.fansList;
				layout.cursor = rsp.contextData;
				hasMore = rsp.hasNext;
			}
		} else {
			return;
		}
		if (page != null) {
			for (Object item : page) {
				FollowInfo info = new FollowInfo((TFollowInfo) item);
				if (layout.type == 1002 && layout.isMember(info.daVUin)) {
					info.mIsEnableChcek = false;
				}
				layout.followList.add(info);
			}
		}
		if (layout.dataLoadListener == null || !layout.dataLoadListener.onDataLoaded(layout.followList)) {
			layout.adapter.setItems(layout.followList);
		}
		layout.updateEmptyView();
		layout.listView.setRefreshComplete(success);
		layout.listView.setMode(hasMore ? PullToRefreshBase.MODE_BOTH : PullToRefreshBase.MODE_PULL_REFRESH);
	}
}
