/*
 * Applies gang group operation results to CircleInfoSetting, with arg1 of 0 meaning success.
 * Message 1 carries a loaded group, message 2 a head picture upload result, and message 8 the
 * result of exiting or disbanding. For message 8, isManager picks the wording shown and the arg1
 * sent with code 1001 before the screen closes.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyUploadGroupPicRsp;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GroupOperationObserver extends GangGroupDataObserver {

	GroupOperationObserver(com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (data instanceof Message) {
			Message message = (Message) data;
			switch (message.what) {
				case 1:
					GangGroup group = (GangGroup) message.obj;
					if (message.arg1 == 0) {
						// Only a group with the shown id replaces setting.group, yet the view is
						// redrawn on any success, and the busy indicator is paused whatever the
						// result.
						if (group.gangGroupId == this.setting.groupId) {
							this.setting.group = group;
						}

						this.setting.updateView();
					}

					DataModel.getPlatformFactory().pause(this.setting.getContext());
					break;
				case 2:
					if (message.arg1 == 0) {
						TBodyUploadGroupPicRsp response = (TBodyUploadGroupPicRsp) message.obj;
						// The response tag holds the group id as a Long. A result tagged for
						// another group still shows the success panel but leaves headUrl alone.
						long taggedGroupId = ((Long) response.getTag());
						if (taggedGroupId == this.setting.group.gangGroupId) {
							String picUrl = response.getPicUrl();
							this.setting.group.headUrl = picUrl;
						}

						DataModel.getPlatformFactory().showPanel(R.string.chatplug_upload_success, this.setting.getContext());
					} else {
						// The failure is posted to setting.handler, so the redraw and the panel
						// run on that handler's thread.
						Handler handler = this.setting.handler;
						UploadFailedRunnable failedRunnable = new UploadFailedRunnable(this);
						handler.post(failedRunnable);
					}
					break;
				case 8:
					int result;
					if (message.arg1 == 0) {
						DataModel.getPlatformFactory().pause(this.setting.getContext());
						if (this.setting.group.isManager()) {
							DataModel.getPlatformFactory().openByName("解散成功", this.setting.getContext());
							// 1001 is sent with arg1 1 after a disband and 0 after an exit, and
							// then the screen finishes.
							result = 1;
						} else {
							DataModel.getPlatformFactory().openByName("退出成功", this.setting.getContext());
							result = 0;
						}

						Message notifyMessage = new Message();
						notifyMessage.what = 1001;
						notifyMessage.arg1 = result;
						DataModel.getInstance(this.setting.getContext()).notifyUI(notifyMessage);
						this.setting.finish();
					} else {
						DataModel.getPlatformFactory().pause(this.setting.getContext());
						if (this.setting.group.isManager()) {
							DataModel.getPlatformFactory().openByName("解散失败，请稍候重试", this.setting.getContext());
						} else {
							DataModel.getPlatformFactory().openByName("退出失败，请稍候重试", this.setting.getContext());
						}
					}
				default:
					;
			}
		}
	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
