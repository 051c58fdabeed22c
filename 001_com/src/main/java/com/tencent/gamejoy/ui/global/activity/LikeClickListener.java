/*
 * Toggles the like state on each click and swaps the button image. When the topic has a plugin, it
 * also adjusts the like count by one and sends a Tag 1 payload to the topic callback.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.R;

class LikeClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    LikeClickListener(SubWebViewActivity mBundleUsedActivity) {
        activity = mBundleUsedActivity;
    }

    @Override
    public void onClick(View v) {
        activity.liked = !activity.liked;
        if (activity.liked) {
            activity.likeButton.setBackgroundResource(R.drawable.web_like);
        } else {
            activity.likeButton.setBackgroundResource(R.drawable.web_cancle_like);
        }
        if (null != activity.topicMsg && activity.topicMsg.plugin != null) {
            // Liking adds one and unliking subtracts one, so 5 becomes 6, and a second click
            // returns it to 5.
            activity.topicMsg.likeNum = activity.liked ? activity.topicMsg.likeNum + 1 : activity.topicMsg.likeNum - 1;
            activity.likeNumView.setText(activity.topicMsg.likeNum + "");
            activity.topicMsg.plugin
                    .callback(activity.topicMsg.callback, "'{\"Tag\":\"1\"}'");
        }
    }
}
