/*
 * Main-looper handler that applies a video query result to the panel's empty-state view and its
 * hasVideo flag. A null or empty result disables clicks, shows the empty message and hides the
 * upload button. Any other result enables clicks and shows the button with a count text.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;

class MyGreatVideoResultHandler extends Handler
{
  final MyGreateVideoPanel panel;

  MyGreatVideoResultHandler(MyGreateVideoPanel panel, Looper looper)
  {
    super(looper);
    this.panel = panel;
  }

  @Override
  public void handleMessage(Message msg) {
    VideoManager.VideoRequestResult result = (VideoManager.VideoRequestResult)msg.obj;

    if ((result == null) || (result.videos == null) || (result.videos.size() == 0)) {
      this.panel.hasVideo = false;
      this.panel.emptyView.setClickable(false);
      this.panel.emptyText.setText(R.string.gamejoy_my_great_moment_empty);
      this.panel.uploadButton.setVisibility(8);
    }
    else if (this.panel.uploadingCount > 0) {
      this.panel.hasVideo = true;
      this.panel.emptyView.setClickable(true);
      this.panel.emptyText.setText("有" + this.panel.uploadingCount + "个视频上传中");
      this.panel.uploadButton.setVisibility(0);
    }
    else {
      this.panel.emptyView.setClickable(true);
      this.panel.hasVideo = true;
      this.panel.emptyText.setText("有" + result.videos.size() + "个视频可分享");
      this.panel.uploadButton.setVisibility(0);
    }
  }
}
