package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * Shows the user info of a 5319 message (user info returned) on the personal center.
 */
class PersonCenterHandler extends Handler {
	final PersonCenterFragment fragment;

	PersonCenterHandler(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 5319:
				if (msg.obj instanceof BusinessUserInfo) {
					fragment.userInfo = (BusinessUserInfo) msg.obj;
					fragment.refreshUserInfo();
				}
				break;
			default:
				break;
		}
	}
}
