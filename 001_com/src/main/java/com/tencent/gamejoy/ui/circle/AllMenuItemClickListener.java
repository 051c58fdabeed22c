package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.provider.MediaStore;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.profile.CustomerImageController;

/**
 * The add-picture menu of PersonInfoActivity: the album answers under request code 4 and the
 * camera under 5, both of which go on to the upload crop in onActivityResult.
 */
class AllMenuItemClickListener extends FriendAllMenuActivity.MenuItemClickListener {
    final PersonInfoActivity activity;

    AllMenuItemClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(int menuItemId) {
        switch (menuItemId) {
            case R.id.friend_item_from_album:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 4);
                break;
            case R.id.friend_item_from_camera:
                CustomerImageController.startImageChooser(activity, 5);
                break;
            default:
                break;
        }
        return true;
    }
}
