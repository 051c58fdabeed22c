/*
 * Handles the settings screen's menu items. The camera and album items start
 * CustomerImageController's image chooser with source 1 or 2. The logout item opens login and
 * finishes the activity. Every id, whether handled or not, returns true.
 */
package com.tencent.gamejoy.ui.setting;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;

class SettingMenuItemClickListener extends FriendAllMenuActivity.MenuItemClickListener{

	final GameHallSettingActivity activity;
	
	SettingMenuItemClickListener(GameHallSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemClick(int id) {
		switch (id) {
		case R.id.friend_item_from_camera://从照相机中选择
			CustomerImageController.startImageChooser(activity, 1);
			break;

		case R.id.friend_item_from_album://从照片库中选择
			
			CustomerImageController.startImageChooser(activity, 2);
			break;
			
		case R.id.friend_item_logout:// 退出
			LoginActivity.startLogin(activity);
			// Finished after starting login, so pressing back does not return to the settings
			// screen.
			activity.finish();
			break;
		}
		return true;
	}

}
