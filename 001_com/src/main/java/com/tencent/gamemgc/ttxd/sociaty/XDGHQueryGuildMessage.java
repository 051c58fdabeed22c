package com.tencent.gamemgc.ttxd.sociaty;

import android.text.TextUtils;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHQueryGuildMessageProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHQueryGuildMessageSwitchStateProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHSendGuildMessageProxy;

import java.util.List;

/**
 * Wraps the send, query and switch-state proxies. Each proxy is created on first use and then
 * reused.
 */
public class XDGHQueryGuildMessage {

  static final ALog.ALogger log = new ALog.ALogger(
      XDGHQueryGuildMessage.class.getSimpleName());

  private XDGHSendGuildMessageProxy sendProxy; // 发送公会消息
  private XDGHQueryGuildMessageProxy queryProxy; // 查询会长发送的消息
  private XDGHQueryGuildMessageSwitchStateProxy switchStateProxy; // 查询公会消息开关

  public static interface XDGHSendGuildMessageCallback {
    void onSuccess();
    void onError(Integer errCode, String errMsg);
  }

  // 发送消息
  public void sendMessage(String openId, int zoneId, String account,
      String msgContent, int platId, int accountId, String nickName,
      String iconURL, XDGHSendGuildMessageCallback callback) {
    // A missing openId or account, or a zoneId of -1, fails with -1 before any request is made.
    if (!isConfigured(openId, zoneId, account)) {
      if (callback != null)
        callback.onError(-1, "未设置公共Key");
      return;
    }
    // Empty or null content is rejected locally.
    if (TextUtils.isEmpty(msgContent)) {
      if (callback != null)
        callback.onError(-1, "发送消息不能为空");
      return;
    }
    if (sendProxy == null) {
      sendProxy = new XDGHSendGuildMessageProxy();
    }
    sendProxy.send(openId, zoneId, account, msgContent, platId, accountId,
        nickName, iconURL, new XDGHSendGuildMessageProxy.Callback() {
          @Override
          public void onResult(Param request, ErrInfo error, int seq,
              boolean result) {

            if (callback == null)
              return;
            // A null error counts as success, and the result flag then decides. A server error
            // passes its own code and message through.
            if (error == null || error.isOK()) { // 操作成功
              if (result) {
                callback.onSuccess();
              } else
                callback.onError(-1, "发送失败");
            } else {
              callback.onError(error.code, error.message);
            }
          }
        });
  }

  public static interface XDGHQueryGuildMessageSwitchCallback {
    void onSwitchState(int state, List<String> messages,
        List<String> defaultTexts);

    void onError(Integer errCode, String errMsg);
  }

  // 查询开关状态
  public void querySwitchState(String openId, int zoneId, String account,
      int platId, int accountId, XDGHQueryGuildMessageSwitchCallback callback) {
    if (!isConfigured(openId, zoneId, account)) {
      if (callback != null)
        callback.onError(-1, "未设置公共Key");
      return;
    }
    if (switchStateProxy == null) {
      switchStateProxy = new XDGHQueryGuildMessageSwitchStateProxy();
    }
    switchStateProxy.query(openId, zoneId, account, platId, accountId,
        new XDGHQueryGuildMessageSwitchStateProxy.Callback() {
          @Override
          public void onResult(Param request, ErrInfo error,
              boolean isAdmin, Integer isSwitchOpen, List<String> messages,
              List<String> defaultTexts) {

            // A null state means no usable reply. If the error is still OK, the reply could not be
            // decoded.
            if (isSwitchOpen == null) { // 网络错误
              if (callback == null)
                return;
              if (error.isOK()) {
                callback.onError(error.code, "数据解包失败");
              } else {
                callback.onError(error.code, error.message);
              }
            } else if (isSwitchOpen != 0) { // 开关打开
              if (callback == null)
                return;
              callback.onSwitchState(isSwitchOpen, messages, defaultTexts);
            }
            // 开关关闭，什么都不做
          }
        });
  }

  public static interface XDGHQueryPresidentSendMessageCallback {
    void onMessage(String message, long addtime, String nickname,
        String iconUrl, String senderId);

    void onError(Integer errCode, String errMsg);
  }

  // 查询会长发送的消息
  public void queryPresidentSendMessage(String openId, int zoneId,
      String account, int platId, int accountId,
      XDGHQueryPresidentSendMessageCallback callback) {
    if (!isConfigured(openId, zoneId, account)) {
      if (callback != null)
        callback.onError(-1, "未设置公共Key");
      return;
    }
    if (queryProxy == null) {
      queryProxy = new XDGHQueryGuildMessageProxy();
    }
    queryProxy.query(openId, zoneId, account, platId, accountId,
        new XDGHQueryGuildMessageProxy.Callback() {
          @Override
          public void onResult(Param request, ErrInfo error, int ret,
              String guildMessage, long guildMessageLableAddTime,
              String iconUrl, String nickname, String senderId) {
            // ret 0 ends silently. ret 1 delivers the message. Any other value reports an error,
            // with -1 used when the error is null.
            if (ret == 0)
              return;

            if (ret != 1) {
              if (callback == null)
                return;
              if (error != null && error.isOK()) {
                callback.onError(error.code, "数据解包失败");
              } else {
                callback.onError(error == null ? -1 : error.code,
                    error == null ? "请求参数有误" : error.message);
              }
            } else {
              if (callback == null)
                return;
              callback.onMessage(guildMessage, guildMessageLableAddTime,
                  nickname, iconUrl, senderId);
            }
          }
        });
  }

  /**
   * A zoneId of -1 counts as not set.
   */
  private boolean isConfigured(String openId, int zoneId, String account) {
    boolean isConfig = true;
    if (TextUtils.isEmpty(openId) || zoneId == -1
        || TextUtils.isEmpty(account)) {// 参数错误
      isConfig = false;
    }
    return isConfig;
  }
}
