/*
 * Handler that receives the local video scan result for LocalVideoActivity and loads it into the
 * adapter. When the list ends up empty, it swaps the default empty view for a custom layout whose
 * help link opens the guide page.
 */
package com.tencent.gamejoy.ui.video;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;

class LocalVideoHandler extends Handler
{
    final LocalVideoActivity owner;

    LocalVideoHandler(LocalVideoActivity activity)
    {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // message.obj must be a VideoRequestResult; message.what is not checked, so every message
        // is treated this way.
        VideoManager.VideoRequestResult vrr = (VideoManager.VideoRequestResult) message.obj;
        owner.adapter.setVideos(vrr.videos);
        owner.adapter.notifyDataSetChanged();
        if (owner.adapter.getCount() == 0)
        {
            owner.emptyView.setMessage(R.string.gamejoy_local_video_empty_tip);
            // 8 is View.GONE and 0 is View.VISIBLE: the stock empty view is hidden and the custom
            // empty layout is shown instead.
            owner.emptyView.setVisibility(8);
            owner.myEmptyLayout.setVisibility(0);
            // A new listener is set on each empty result, replacing any earlier one on the same
            // view.
            owner.myEmptyLayout.findViewById(R.id.tv_help).setOnClickListener(new LocalVideoGuideClickListener(this));
        }
    }
}
