/*
 * Switches the comment bar between typing mode and idle mode as the comment field gains or loses
 * focus. Gaining focus hides the panels and like controls, then shows send, the action layout and
 * the keyboard. Losing focus reverses this and ends reply mode, so the next focus starts as a
 * plain comment.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.global.utils.Tools;

class CommentFocusChangeListener implements View.OnFocusChangeListener {

    final SubWebViewActivity activity;

    CommentFocusChangeListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            activity.resourcePanel.hideAll();
            activity.facePanel.hidePanel();
            activity.likeButton.setVisibility(View.GONE);
            activity.likeNumView.setVisibility(View.GONE);
            activity.spreatorView.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.actionLayout.setVisibility(View.VISIBLE);
            Tools.showSoftKeyBroad(activity, activity.editText);
            // The picture button is offered only for plain comments, not for replies.
            if (activity.useReplyTopic) {
                activity.selectPictureButton.setVisibility(View.GONE);
            } else {
                activity.selectPictureButton.setVisibility(View.VISIBLE);
            }
        } else {
            Tools.hideSoftKeyBroad(activity, activity.editText);
            activity.likeButton.setVisibility(View.VISIBLE);
            activity.likeNumView.setVisibility(View.VISIBLE);
            activity.spreatorView.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
            activity.actionLayout.setVisibility(View.GONE);
            activity.resourcePanel.hideAll();
            activity.facePanel.hidePanel();

            // A reply draft is thrown away, and the hint goes back to the topic's comment count:
            // zero gives the empty-topic hint, otherwise a count of 3 is shown as 3.
            if (activity.useReplyTopic) {
                activity.editText.setText("");
                if (null != activity.topicMsg) {
                    if (activity.topicMsg.replyNum == 0) {
                        activity.editText.setHint("暂无评论，快来抢沙发");
                    } else
                        activity.editText.setHint("已有" + activity.topicMsg.replyNum + "条评论，我也说两句");
                }
            }

            activity.useReplyTopic = false;
        }
    }
}
