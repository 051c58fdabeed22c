/*
 * Handler behind PersonCenterLayout's handler field that turns data-model replies into panel
 * updates, dispatching on msg.what. Code 1 re-requests friend info, and 4 copies a TFriendInfoV2
 * reply into the static friend record and redraws. Code 0 handles the add-friend reply, and 9527
 * handles the reply to a request sent from SendVerifyDialog.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import IxneTia.TFriendInfoV2;

import RalvoMex.TRecentPlayGameInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GameInfo;

import java.util.Iterator;

class PersonCenterMessageHandler extends Handler {
	final PersonCenterLayout personCenter;

	PersonCenterMessageHandler(PersonCenterLayout layout) {
		personCenter = layout;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1:
			personCenter.requestFriendInfo();
			break;
		case 4:
			TFriendInfoV2 jceInfo = (TFriendInfoV2) msg.obj;
			// A null reply skips the copy and redraw, but the platform pause below runs either
			// way.
			if (jceInfo != null) {
				PersonCenterLayout.friendInfo.setAge(jceInfo.age);
				PersonCenterLayout.friendInfo.setSex(jceInfo.gender);
				PersonCenterLayout.friendInfo.setNickName(jceInfo.qqNickName);
				// Text fields come from the reply's fieldValues map; the star value goes through
				// FriendInfo.safeParseInt.
				PersonCenterLayout.friendInfo.setSign(jceInfo.fieldValues.get(211));
				PersonCenterLayout.friendInfo.setPlace(jceInfo.fieldValues.get(6));
				PersonCenterLayout.friendInfo.setStar(FriendInfo.safeParseInt(jceInfo.fieldValues.get(213)));
				PersonCenterLayout.friendInfo.setIconUrl(jceInfo.face);
				// Cleared first so that a repeated reply replaces the recent games rather than
				// appending duplicates.
				PersonCenterLayout.friendInfo.getRecentGames().clear();
				Iterator iterator = jceInfo.recentGameInfos.iterator();
				while (iterator.hasNext()) {
					TRecentPlayGameInfo recent = (TRecentPlayGameInfo) iterator.next();
					PersonCenterLayout.friendInfo.getRecentGames().add(new GameInfo(recent));
				}
				// Stored before refreshInfo, which reads relationType to choose the action row.
				personCenter.relationType = jceInfo.relationType;
				personCenter.refreshInfo(PersonCenterLayout.friendInfo);
			}
			DataModel.getPlatformFactory().pause(personCenter.getContext());
			break;
		case 0:
			// arg1 0 means the friend was added, so the panel switches to the send-message layout.
			if (msg.arg1 == 0) {
				/* friend added success */
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_sendmsg_added, personCenter.getContext());
				personCenter.updateActionVisibility(1);
			} else {
				// 400: a verification message is needed
				if (Integer.valueOf(msg.arg1).intValue() == 400) {
					// The dialog gets this handler, so its request reply returns here as 9527.
					// PluginConstant.getNickName() becomes the name appended to its default
					// greeting.
					SendVerifyDialog dlg = new SendVerifyDialog(PersonCenterLayout.context, PersonCenterLayout.friendInfo.uin, PluginConstant.getNickName(), this, null);
					dlg.show();
				} else {
					// A String obj is opened by name; otherwise a generic failure panel is shown.
					if (msg.obj != null && msg.obj instanceof String) {
						DataModel.getPlatformFactory().openByName(msg.obj.toString(), personCenter.getContext());
					} else {
						DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_send_failed, personCenter.getContext());
					}

				}
			}
			break;
		// Reply to addFriendWithMsg from SendVerifyDialog: 0 shows the sent notice, and other
		// values follow the same String-or-failure rule as case 0.
		case 9527:
			if (msg.arg1 == 0) {
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_send_success, personCenter.getContext());
			} else {
				if (msg.obj != null && msg.obj instanceof String) {
					DataModel.getPlatformFactory().openByName(msg.obj.toString(), personCenter.getContext());
				} else {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_send_failed, personCenter.getContext());
				}

			}
		}
	}
}
