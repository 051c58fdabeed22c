package com.tencent.gamemgc.framework.webview.section.bbs;

/**
 * What the reply panel's buttons do: like the topic, send the reply, open the face panel or the
 * resource (picture / video) panel.
 */
final class BBSPluginInterface
{
  /**
   * Request code of the video chooser (UserVideosActivity in select mode), as the forum's
   * resource panel uses it.
   */
  static final int REQUEST_CODE_VIDEO_SELECT = 12;

  private BBSPluginInterface()
  {
  }

  /**
   * Flips the like state and its icon; the count changes and the page hears of it (Tag "1") only
   * when the topic has a web callback.
   */
  static void like(BBSPluginLogic logic)
  {
    logic.setLiked(!logic.liked);
    if (logic.topicMsg != null && logic.topicMsg.plugin != null)
    {
      logic.topicMsg.likeNum = logic.liked ? logic.topicMsg.likeNum + 1 : logic.topicMsg.likeNum - 1;
      logic.likeNumView.setText(logic.topicMsg.likeNum == 0 ? "赞" : logic.topicMsg.likeNum + "");
      logic.topicMsg.plugin.callJs(logic.topicMsg.callback, "'{\"Tag\":\"1\"}'");
    }
  }

  static void sendReply(BBSPluginLogic logic)
  {
    logic.sendReply();
  }

  static void showFacePanel(BBSPluginLogic logic)
  {
    logic.showFacePanel();
  }

  static void showResources(BBSPluginLogic logic)
  {
    logic.showResources();
  }
}
