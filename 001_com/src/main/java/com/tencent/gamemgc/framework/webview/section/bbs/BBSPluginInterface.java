package com.tencent.gamemgc.framework.webview.section.bbs;

/**
 * What the reply panel's buttons do to their BBSPluginLogic, and the request code the video
 * picker is started with (the same 12 the forum page's ResourcesLayout uses).
 */
public class BBSPluginInterface {

    public static final int REQUEST_CODE_VIDEO_SELECT = 12;

    /**
     * Flips the like state and its icon. The count changes and the page hears of it (Tag "1")
     * only when the topic has a web callback.
     */
    static void like(BBSPluginLogic logic) {
        logic.setLiked(!logic.liked);
        if (logic.topicMsg != null && logic.topicMsg.plugin != null) {
            logic.topicMsg.likeNum = logic.liked ? logic.topicMsg.likeNum + 1 : logic.topicMsg.likeNum - 1;
            logic.likeNumView.setText(logic.topicMsg.likeNum == 0 ? "赞" : logic.topicMsg.likeNum + "");
            logic.topicMsg.plugin.callback(logic.topicMsg.callback, "'{\"Tag\":\"1\"}'");
        }
    }

    /**
     * The panel is reset only when the send was accepted.
     */
    static void sendReply(BBSPluginLogic logic) {
        if (logic.sendReply()) {
            logic.resetPanel();
        }
    }

    static void showFacePanel(BBSPluginLogic logic) {
        logic.showFacePanel();
    }

    static void showResources(BBSPluginLogic logic) {
        logic.showResources();
    }
}
