/*
 * Maps avatar menu choices to actions: the album and camera items open the image chooser with
 * modes 2 and 1, and the logout item starts the login screen and closes the account setup
 * activity.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;

class AvatarMenuClickListener extends FriendAllMenuActivity.MenuItemClickListener {
    final AccountSetupActivity activity;

    AvatarMenuClickListener(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public boolean onItemClick(int id) {
        switch (id) {
            case R.id.friend_item_from_album:
                CustomerImageController.startImageChooser(activity, 2);
                break;
            case R.id.friend_item_from_camera:
                CustomerImageController.startImageChooser(activity, 1);
                break;
            case R.id.friend_item_logout:
                LoginActivity.startLogin(activity);
                activity.finish();
        }
        // Every id, matched or not, reports the click as handled.
        return true;
    }
}
