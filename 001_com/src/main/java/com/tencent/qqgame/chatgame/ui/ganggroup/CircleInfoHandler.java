/*
 * Main-thread message handler for the CircleInfoSetting screen, which it reads and writes directly
 * through the setting field. Messages 2345, 2346, 2347 and 2350 each push one edited field to
 * DataModel, passing setting.handler with code 39 or 40. Cases 39 and 40 then handle results under
 * those codes: they save the group, or they put back the previous game. Other codes open the photo
 * crop dialog, apply a new head image and apply a fetched note nickname.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetNoteGroupUserNickNameReq;
import BelbeRa.TBodyGetNoteGroupUserNickNameRsp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.MainPlugin;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.ui.PhotoCropDialog;

import java.util.Iterator;

class CircleInfoHandler extends Handler {

	CircleInfoHandler(com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		    default:
		        break;

			case 2:
		        // The crop dialog is only shown while the plugin reports being in game; otherwise
		        // the message is sent again after 500 ms, repeating until isInGame is true.
		        if (MainPlugin.mainPlugin.isInGame()) {
		            String imagePath = (String) message.obj;
		            if (!TextUtils.isEmpty(imagePath)) {
		                PhotoCropDialog cropDialog = new PhotoCropDialog(this.setting.getContext(), imagePath, 2, this.setting.handler);
		                cropDialog.show();
		            }
		        } else {
		            // not in game yet, retry later
		            Message retryMessage = Message.obtain(message);
		            // The copy from Message.obtain is needed because the message being handled is
		            // still in use by the Looper and cannot itself be sent again.
		            long delay = 500L;
		            this.sendMessageDelayed(retryMessage, delay);
		        }
		        break;

			case 3:
		        // obj is cast to String, so any other payload type throws ClassCastException; a
		        // null or empty URL leaves the header untouched.
		        Object imageObject = message.obj;
		        String imageUrl = (String) imageObject;
		        if (!TextUtils.isEmpty(imageUrl)) {
		            this.setting.headIcon.setAsyncImageUrl(imageUrl);
		            DataModel dataModel = DataModel.getInstance(this.setting.getContext());
		            long groupId = this.setting.groupId;
		            dataModel.removeGangGroupMember(imageUrl, groupId);
		        }
		        break;
		    
			// Result of a settings update. 0 saves the group and shows success. 10001 and any
			// other code show different failure texts. If GameMatchObserver stored a previous game
			// in checkGameInfo, that game is copied back before redrawing.
			case 39:
				if (message.arg1 == 0) {
		            DataModel.getInstance(this.setting.getContext()).saveGangGroup(this.setting.group);
		            DataModel.getPlatformFactory().showPanel(R.string.chatplug_save_success, this.setting.getContext());
		        } else if (message.arg1 == 10001) {
		            DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_exit_game_one, this.setting.getContext());
		            if (this.setting.checkGameInfo != null) {
		                this.setting.group.relativeGamePackageName = this.setting.checkGameInfo.packageName;
		                this.setting.group.relativeGameIconUrl = this.setting.checkGameInfo.url;
		                this.setting.group.relativeGame = this.setting.checkGameInfo.name;
		            }

		            this.setting.updateView();
		            // checkGameInfo is cleared after use, so a later failed update with no new
		            // match restores nothing.
		            this.setting.checkGameInfo = null;
		        } else {
		            DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_noaccess_other, this.setting.getContext());
		            if (this.setting.checkGameInfo != null) {
		                this.setting.group.relativeGamePackageName = this.setting.checkGameInfo.packageName;
		                this.setting.group.relativeGameIconUrl = this.setting.checkGameInfo.url;
		                this.setting.group.relativeGame = this.setting.checkGameInfo.name;
		            }

		            this.setting.updateView();
		            this.setting.checkGameInfo = null;
		        }
		        break;
			// Result of joinGangGroup with the new nickname. On success, a manager's owner
			// remarkName takes the nickname. So does the remarkName of the chat member whose uin
			// equals the current user's. The group is then saved.
			case 40:
		        if (message.arg1 == 0) {
		            if (this.setting.group != null) {
		                if (this.setting.group.isManager()) {
		                    this.setting.group.owner.remarkName = this.setting.nickname;
		                }

		                Iterator iterator = this.setting.group.chatMembers.iterator();

		                while (iterator.hasNext()) {
		                    GangUserInfo member = (GangUserInfo) iterator.next();
		                    if (member.uin == PluginConstant.getUin()) {
		                        String nickname = this.setting.nickname;
		                        member.remarkName = nickname;
		                        // Stops at the first member with the current uin; any later entry
		                        // with the same uin keeps its old remarkName.
		                        break;
		                    }
		                }
		            }

		            this.setting.updateView();
		            DataModel.getInstance(this.setting.getContext()).saveGangGroup(this.setting.group);
		            DataModel.getPlatformFactory().showPanel(R.string.chatplug_save_success, this.setting.getContext());
		        } else {
		            DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_noaccess_other, this.setting.getContext());
		            this.setting.updateView();
		        }
		        break;
			// Reply to the note nickname query. The busy indicator is paused first, whatever the
			// result; obj must then be a two-element array of request and response.
			case 41:
		        DataModel.getPlatformFactory().pause(this.setting.getContext());
		        if (message.arg1 == 0) {
		            if (message.obj instanceof Object[]) {
		                Object[] result = (Object[]) message.obj;
		                if (result.length == 2 && result[0] instanceof TBodyGetNoteGroupUserNickNameReq) {
		                    TBodyGetNoteGroupUserNickNameReq request = (TBodyGetNoteGroupUserNickNameReq) result[0];
		                    // Replies for a different group id are dropped, so they cannot
		                    // overwrite the nickname shown for this group.
		                    if (request.groupId != this.setting.groupId) {
		                        break;
		                    }

		                    long requestGroupId = request.groupId;
		                    if (requestGroupId == this.setting.groupId && result[1] instanceof TBodyGetNoteGroupUserNickNameRsp) {
		                        TBodyGetNoteGroupUserNickNameRsp response = (TBodyGetNoteGroupUserNickNameRsp) result[1];

		                        String noteNickName = response.noteNickName;
		                        this.setting.nickname = noteNickName;
		                        this.setting.updateView();
		                    }
		                }
		            }
		        }
		        break;
			// Each of 2345, 2346 and 2347 redraws first. It then sends one field of setting.group
			// with the others null or 0: 2345 the group name, 2346 the related game package, 2347
			// the announcement.
			case 2345:
		        this.setting.updateView();
		        DataModel.getInstance(this.setting.getContext()).updateGangGroupSettings(this.setting.handler, 39, this.setting.group.gangGroupId, this.setting.group.groupName, (String) null, (String) null, 0, 0, 0);
		        break;
			case 2346:
		        this.setting.updateView();
		        DataModel.getInstance(this.setting.getContext()).updateGangGroupSettings(this.setting.handler, 39, this.setting.group.gangGroupId, (String) null, this.setting.group.relativeGamePackageName, (String) null, 0, 0, 0);
		        break;
			case 2347:
				this.setting.updateView();
		        DataModel.getInstance(this.setting.getContext()).updateGangGroupSettings(this.setting.handler, 39, this.setting.group.gangGroupId, (String) null, (String) null, this.setting.group.annoucement, 0, 0, 0);
		        break;
		    case 2350:
		        // A non-String obj keeps the current nickname, which is still sent to
		        // joinGangGroup.
		        Object nicknameObject = message.obj;
		        if (nicknameObject instanceof String) {
		            String nickname = (String) message.obj;
		            this.setting.nickname = nickname;
		        }

		        this.setting.updateView();
		        DataModel.getInstance(this.setting.getContext()).joinGangGroup(this.setting.handler, 40, this.setting.group.gangGroupId, this.setting.nickname);
				break;
		}

	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
