package com.tencent.gamejoy.ui.circle;

import TelreZo.TUserPicDirInfo;

import android.view.View;

import com.tencent.gamejoy.ui.game.screenshot.ScreenshotGalleryActivity;

/**
 * Opens the pictures of one directory of the user.
 */
class PhotoSortItemClickListener implements View.OnClickListener {
    final PhotoSortAdapter adapter;
    final TUserPicDirInfo itemData;
    final int position;

    PhotoSortItemClickListener(PhotoSortAdapter adapter, TUserPicDirInfo itemData, int position) {
        this.adapter = adapter;
        this.itemData = itemData;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ScreenshotGalleryActivity.start(adapter.activity, adapter.userUid, itemData.parentId, itemData.parentName);
    }
}
