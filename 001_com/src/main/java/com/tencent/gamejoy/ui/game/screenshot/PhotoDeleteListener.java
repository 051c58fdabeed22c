/*
 * Confirm handler for deleting the picture shown in the preview pager: it sends a delete request
 * for that picture, closes the dialog, makes the activity's dialog non-cancelable, and reports a
 * page event.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UserPicInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PhotoDeleteListener implements View.OnClickListener {
    final PreviewScreenshotActivity activity;
    final AlertDialogCustom dialog;

    PhotoDeleteListener(PreviewScreenshotActivity previewScreenshotActivity, AlertDialogCustom alertDialogCustom) {
        this.activity = previewScreenshotActivity;
        this.dialog = alertDialogCustom;
    }

    @Override
    public void onClick(View v) {
        // The current pager index selects the picture, so pictures must stay aligned with the
        // pager's pages.
        UserPicInfo picInfo = (UserPicInfo) this.activity.pictures.get(this.activity.viewPager.getCurrentItem());
        // The result arrives on handler2, not on this listener.
        PhotoManager.getInstance().deleteUserPic(picInfo.parentId, picInfo.fileId, this.activity.handler2);
        this.dialog.dismiss();
        this.activity.setDialogCancelable(false);
        MainLogicCtrl.statics.reportActivityPage(this.activity, new String[]{"05"});
    }
}
