/*
 * Menu listener that opens the image chooser from the panel's context: the album item passes 2 and
 * the camera item passes 1. Other ids do nothing.
 */
package com.tencent.gamejoy.ui.circle.component;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;

class PersonInfoMenuItemListener extends
        FriendAllMenuActivity.MenuItemClickListener {
    final PersonInfoPanel panel;

    PersonInfoMenuItemListener(PersonInfoPanel personinfopanel) {
        panel = personinfopanel;

    }

    @Override
    public boolean onItemClick(int nMenuItemId) {
        switch (nMenuItemId) {
            case R.id.friend_item_from_album:
                CustomerImageController.startImageChooser(panel.context,
                        2);

                break;
            case R.id.friend_item_from_camera:
                CustomerImageController.startImageChooser(panel.context,
                        1);

                break;
            default:
                break;
        }
        // True is returned for every id, including ones that start nothing.
        return true;
    }
}
