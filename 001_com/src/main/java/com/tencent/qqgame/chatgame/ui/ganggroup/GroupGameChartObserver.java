package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupAssociatedGameListRsp;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;

/**
 * Fills the group's game list from the group-games reply (what 6) and closes the loading dialog.
 */
class GroupGameChartObserver extends ContributionChartObserver {
	final GroupGameListLayout layout;

	GroupGameChartObserver(GroupGameListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (!(data instanceof Message) || ((Message) data).what != 6) {
			return;
		}
		Message msg = (Message) data;
		DataModel.getPlatformFactory().pause(layout.getContext());
		Object[] param = (Object[]) msg.obj;
		if (msg.arg1 == 0 && param != null && param[1] instanceof TBodyGetGroupAssociatedGameListRsp) {
			layout.setGameList(((TBodyGetGroupAssociatedGameListRsp) param[1]).gameList);
		} else {
			layout.setGameList(null);
		}
	}
}
