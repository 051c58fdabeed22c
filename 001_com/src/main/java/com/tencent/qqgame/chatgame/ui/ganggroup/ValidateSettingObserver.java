/*
 * On message 1000 with an Integer obj, stores the value as the group's validate setting. It then
 * shows the matching label and sends the value in a settings update with code 39. Value 2 shows
 * the allow-all text and 1 the not-allowed text. Null or non-Integer payloads are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;

class ValidateSettingObserver extends UIDataObserver {

	ValidateSettingObserver(com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (data != null && data instanceof Message) {
			Message message = (Message) data;
			switch (message.what) {
				case 1000:
					Object value = message.obj;
					if (value != null) {
						boolean isInteger = value instanceof Integer;
						if (isInteger) {
							Object validateObject = message.obj;
							int validate = ((Integer) validateObject);
							this.setting.group.validate = validate;
							if (this.setting.group.validate == 2) {
								this.setting.validateView.setText(R.string.chatplug_gang_validate_allow_all);
							} else {
								// Any other value is still stored on the group, but the label
								// keeps its old text and no update is sent.
								if (this.setting.group.validate != 1) {
									break;
								}

								this.setting.validateView.setText(R.string.chatplug_gang_validate_not_allow);
							}

							DataModel.getInstance(this.setting.getContext()).updateGangGroupSettings(this.setting.handler, 39, this.setting.group.gangGroupId, (String) null, (String) null, (String) null, 0, 0, this.setting.group.validate);
						}
					}
					break;
				default:
					;
			}
		}
	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
