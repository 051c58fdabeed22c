/*
 * Handles the friend menu items for the profile shown by PersonCenterActivity, keyed by its
 * profileUin: one item opens EditUserInfoActivity, and the other three call
 * MainLogicCtrl.friendManager with the activity's handler and show the loading indicator.
 * onItemClick returns true for every id, including ids it does not handle.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class PersonCenterMenuClickListener extends FriendAllMenuActivity.MenuItemClickListener {
    final PersonCenterActivity activity;

    PersonCenterMenuClickListener(PersonCenterActivity owner) {
        activity = owner;
    }

    @Override
    public boolean onItemClick(int id) {
        switch (id) {
            case R.id.friend_item_change_nick: {
                Intent intent = new Intent(activity, EditUserInfoActivity.class);
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(activity.profileUin, false, null);
                // The editor receives the current nickname as hint, a fixed title, type 4 and the
                // profile uin under the *_key names.
                Bundle bundle = new Bundle();
                bundle.putString("hint_key", userInfo.getNickName());
                bundle.putString("title_key", "备注");
                bundle.putInt("type_key", 4);
                bundle.putLong("uin_key", activity.profileUin);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.friend_item_pullto_black:
                // A request goes out only for a positive uin, with operation code 2; showLoading
                // runs in both cases.
                if (activity.profileUin > 0) {
                    MainLogicCtrl.friendManager.requestFriendOperation(activity.profileUin, 2,
                            activity.handler);
                }
                activity.showLoading();
                break;

            case R.id.friend_item_removefrom_black:
                // Same flow as the item above, but with operation code 1.
                if (activity.profileUin > 0) {
                    MainLogicCtrl.friendManager.requestFriendOperation(activity.profileUin, 1,
                            activity.handler);
                }
                activity.showLoading();
                break;
            case R.id.friend_item_deletefriend:
                // This item calls requestFriendStatus with the profile uin instead of
                // requestFriendOperation.
                MainLogicCtrl.friendManager.requestFriendStatus(activity.profileUin, activity.handler);
                activity.showLoading();
                break;
            default:
                break;
        }
        return true;
    }
}
