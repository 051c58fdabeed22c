/*
 * Click listener for the help link on the local-video empty screen; it opens the video guide page
 * in SubWebViewActivity, using the handler's owning activity as context.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class LocalVideoGuideClickListener implements View.OnClickListener
{
    final LocalVideoHandler owner;

    LocalVideoGuideClickListener(LocalVideoHandler localvideohandler)
    {
        owner = localvideohandler;
    }

    @Override
    public void onClick(View view)
    {
        SubWebViewActivity.startWithNavigation(owner.owner, "http://help.example/video/guide.html", false);
    }
}
