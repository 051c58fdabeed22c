package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.List;

/**
 * Shows up to three picture urls in the activity's picture slots; the add button is shown only on
 * one's own profile.
 */
class LoadPicListTask implements Runnable {
    final PersonInfoActivity activity;
    final List picUrls;

    LoadPicListTask(PersonInfoActivity activity, List picUrls) {
        this.activity = activity;
        this.picUrls = picUrls;
    }

    @Override
    public void run() {
        View[] layouts = {activity.firstPicLayout, activity.secondPicLayout, activity.thirdPicLayout};
        AsyncMarkImageView[] images = {activity.firstPicImage, activity.secondPicImage, activity.thirdPicImage};
        int count = picUrls == null ? 0 : picUrls.size();
        for (int i = 0; i < layouts.length; i++) {
            if (i < count) {
                images[i].setAsyncImageUrl((String) picUrls.get(i));
                layouts[i].setVisibility(View.VISIBLE);
            } else {
                layouts[i].setVisibility(View.GONE);
            }
        }
        boolean self = activity.uin == MainLogicCtrl.sybLoginManager.getUin();
        activity.addPicLayout.setVisibility(self && count < 3 ? View.VISIBLE : View.GONE);
        activity.uploadPicBody.setVisibility(count > 0 || self ? View.VISIBLE : View.GONE);
    }
}
