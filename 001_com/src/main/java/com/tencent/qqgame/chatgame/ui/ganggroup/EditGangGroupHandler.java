/*
 * Drives the edit-group screen on the main thread. Messages 2345, 2346 and 2347 refresh the views
 * and send one changed field (name, related game package or announcement) to
 * updateGangGroupSettings, whose reply comes back as message 39. Message 39 saves the group on
 * success, or restores the related game recorded earlier and refreshes on failure. Message 2 opens
 * a photo crop dialog for a picked image, and message 3 applies a new head image url. Shared state
 * lives in the layout and the static EditGangGroupLayout.gangGroup.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.MainPlugin;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.PhotoCropDialog;

class EditGangGroupHandler extends Handler {
	final EditGangGroupLayout layout;
	EditGangGroupHandler(EditGangGroupLayout layout) {
		super();
		this.layout = layout;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 39:
			// arg1 carries the result code. 0 saves the static group and shows success; 10001 and
			// any other code show different panels but roll back the same way.
			if (msg.arg1 == 0) {
				DataModel.getInstance(layout.context).saveGangGroup(EditGangGroupLayout.gangGroup);
				// Clearing checkGameInfo after a successful save means a later failure reply
				// cannot roll back a game that was accepted.
				layout.checkGameInfo = null;
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_save_success, layout.context);
			} else if (msg.arg1 == 10001) {
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_exit_game_one, layout.context);
				// checkGameInfo holds the game the group had before a related-game change (see
				// RelativeGameObserver). Only the related game is rolled back; a rejected name or
				// announcement stays in gangGroup.
				if (layout.checkGameInfo != null) {
					EditGangGroupLayout.gangGroup.relativeGamePackageName = layout.checkGameInfo.packageName;
					EditGangGroupLayout.gangGroup.relativeGameIconUrl = layout.checkGameInfo.url;
					EditGangGroupLayout.gangGroup.relativeGame = layout.checkGameInfo.name;
				}
				layout.refreshViews();
				layout.checkGameInfo = null;
			} else {
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_noaccess_other, layout.context);
				if (layout.checkGameInfo != null) {
					EditGangGroupLayout.gangGroup.relativeGamePackageName = layout.checkGameInfo.packageName;
					EditGangGroupLayout.gangGroup.relativeGameIconUrl = layout.checkGameInfo.url;
					EditGangGroupLayout.gangGroup.relativeGame = layout.checkGameInfo.name;
				}
				layout.refreshViews();
				layout.checkGameInfo = null;
			}
			break;
		case 2:
			// While not in game, a copy of the message is re-posted every 500 ms until the check
			// passes. The copy from Message.obtain(msg) is needed because the handler recycles the
			// original after handleMessage returns.
			if (MainPlugin.mainPlugin.isInGame()) {
				String path = (String) msg.obj;
                if (!TextUtils.isEmpty(path)) {
                    new PhotoCropDialog(layout.getContext(), path,
                            2, layout.handler).show();
                }
			} else {
				this.sendMessageDelayed(Message.obtain(msg), 500);
			}
			break;
		case 3:
			String head = (String) msg.obj;
			if (!TextUtils.isEmpty(head)) {
				// The new url is shown right away, before removeGangGroupMember is called with
				// that url and the group id.
				layout.headImage.setAsyncImageUrl(head);
				DataModel.getInstance(layout.getContext()).removeGangGroupMember(head, EditGangGroupLayout.gangGroup.gangGroupId);
			}
			break;
		case 2345:
			layout.refreshViews();
			// Only the name is sent; the other fields go as null or 0, and the reply arrives as
			// message 39 on layout.handler.
			DataModel.getInstance(layout.getContext()).updateGangGroupSettings(layout.handler, 39,
			                EditGangGroupLayout.gangGroup.gangGroupId, EditGangGroupLayout.gangGroup.groupName,
					                null, null, 0, 0, 0);
			break;
		case 2346:
			layout.refreshViews();
			DataModel.getInstance(layout.getContext()).updateGangGroupSettings(layout.handler, 39,
			                EditGangGroupLayout.gangGroup.gangGroupId, null,
			                EditGangGroupLayout.gangGroup.relativeGamePackageName, null, 0, 0, 0);
			break;
		case 2347:
			layout.refreshViews();
			DataModel.getInstance(layout.getContext()).updateGangGroupSettings(layout.handler, 39,
			                EditGangGroupLayout.gangGroup.gangGroupId, null,
			                null, EditGangGroupLayout.gangGroup.annoucement, 0, 0, 0);
			break;
		default:
			break;
		}
	}
}
