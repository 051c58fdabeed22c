/*
 * Sends the typed comment and reports it back to the page's plugin callback. sendTopic must
 * succeed first; then the comment bar is reset to idle and the current user's cached profile is
 * read. Either the reply target's callback or the topic's callback then receives a JSON payload
 * with Tag 0, the target's author and text, and the user's id, level, nick, avatar and VIP type.
 * Finally the hint is rebuilt from the topic's reply count and reply mode is cleared.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class CommentSendClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    CommentSendClickListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onClick(View view) {
        // A failed send leaves the draft and the typing layout as they are.
        if (!activity.sendTopic()) {
            return;
        }

        // Read before clearFocus, because losing focus runs the focus listener, which clears reply
        // mode and the text.
        boolean replyTopic = activity.useReplyTopic;
        activity.editText.setText("");
        activity.likeButton.setVisibility(View.VISIBLE);
        activity.likeNumView.setVisibility(View.VISIBLE);
        activity.spreatorView.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.GONE);
        activity.actionLayout.setVisibility(View.GONE);
        activity.resourcePanel.hideAll();
        activity.facePanel.hidePanel();
        activity.editText.clearFocus();
        long sybId2 = MainLogicCtrl.sybLoginManager.getSybId2();
        BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(sybId2);
        // Reply mode, or a topic without a plugin, goes to the reply branch; only a plain comment
        // on a topic with a plugin counts as a new topic reply.
        if (replyTopic
                || (null == activity.topicMsg || activity.topicMsg.plugin == null)) {

            // Within that branch the callback fires only for a reply whose target has a plugin;
            // otherwise nothing is reported.
            if (replyTopic && (activity.replyTopicMsg != null)
                    && (activity.replyTopicMsg.plugin != null)) {
                activity.replyTopicMsg.plugin.callback(activity.replyTopicMsg.callback,
                        "'{\"Tag\":\"0\",\"authNickName\":\"" + quote(activity.replyTopicMsg.authNickName)
                                + "\",\"textContent\":\"" + quote(activity.replyTopicMsg.content)
                                + "\",\"uid\":" + "\"" + sybId2 + "\""
                                + ",\"level\":" + "\"" + quote(businessUserInfo.getGameLevel()) + "\""
                                + ",\"nick\":" + "\"" + quote(businessUserInfo.getNickName()) + "\""
                                + ",\"face\":" + "\"" + quote(businessUserInfo.getAvatarUrl()) + "\""
                                + ",\"VUser\":" + "\"" + quote(businessUserInfo.getVipType())
                                + "\"}'");
                // Logs the same payload without escaping.
                LogUtil.i(
                        "devtester",
                        "'{\"Tag\":\"0\",\"authNickName\":\""
                                + activity.replyTopicMsg.authNickName + "\",\"textContent\":\""
                                + activity.replyTopicMsg.content + "\",\"uid\":" + "\"" + sybId2
                                + "\"" + ",\"level\":\"" + businessUserInfo.getGameLevel()
                                + "\",\"nick\":" + "\"" + businessUserInfo.getNickName() + "\""
                                + ",\"face\":\"" + businessUserInfo.getAvatarUrl() + "\""
                                + ",\"VUser\":\"" + businessUserInfo.getVipType() + "\"}'");
            }
        } else {
            // Counted before the hint below is rebuilt, so 0 replies becomes 1 and the hint shows
            // the new count.
            activity.topicMsg.replyNum++;
            activity.topicMsg.plugin
                    .callback(activity.topicMsg.callback, "'{\"Tag\":\"0\",\"authNickName\":\"" + quote(activity.topicMsg.authNickName)
                            + "\",\"textContent\":\"" + quote(activity.topicMsg.content) + "\",\"uid\":" + "\"" + sybId2
                            + "\"" + ",\"level\":" + "\""
                            + quote(businessUserInfo.getGameLevel()) + "\"" + ",\"nick\":" + "\""
                            + quote(businessUserInfo.getNickName()) + "\"" + ",\"face\":" + "\""
                            + quote(businessUserInfo.getAvatarUrl()) + "\"" + ",\"VUser\":" + "\""
                            + quote(businessUserInfo.getVipType()) + "\"}'");
            LogUtil.i(
                    "devtester",
                    "'{\"Tag\":\"0\",\"authNickName\":\""
                            + activity.topicMsg.authNickName + "\",\"textContent\":\""
                            + activity.topicMsg.content + "\",\"uid\":" + "\"" + sybId2 + "\""
                            + ",\"level\":" + "\"" + businessUserInfo.getGameLevel() + "\""
                            + ",\"nick\":" + "\"" + businessUserInfo.getNickName() + "\""
                            + ",\"face\":" + "\"" + businessUserInfo.getAvatarUrl() + "\""
                            + ",\"VUser\":" + "\"" + businessUserInfo.getVipType() + "\"}'");
        }
        if (null != activity.topicMsg) {
            if (activity.topicMsg.replyNum == 0) {
                activity.editText.setHint("暂无评论，快来抢沙发");
            } else
                activity.editText.setHint("已有" + activity.topicMsg.replyNum + "条评论，我也说两句");
        }
        activity.useReplyTopic = false;
    }

    private static String quote(Object value) {
        String s = String.valueOf(value);
        StringBuilder json = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '"' || c == '\\' || c == '\'' || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.toString().replace("\\", "\\\\");
    }
}
