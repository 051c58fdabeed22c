/*
 * Wraps three guild-message server calls behind small callback interfaces: sending a message,
 * querying whether messaging is switched on along with its preset texts, and fetching the
 * president's message. Each call first checks the open id, zone id and account with isConfigured
 * and, when they fail, reports error -1 to the caller at once without sending a request. Each
 * proxy is created on first use and kept for later calls on the same instance. Proxy results are
 * mapped onto the caller's callback, cancellations are ignored, and a null callback makes every
 * outcome silent.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.text.TextUtils;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHQueryGuildMessageProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHQueryGuildMessageSwitchStateProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.XDGHSendGuildMessageProxy;

import java.util.List;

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
    if (!isConfigured(openId, zoneId, account)) {
      if (callback != null)
        callback.onError(-1, "未设置公共Key");
      return;
    }
    // An empty or null message is rejected locally with error -1 before any request is made.
    if (TextUtils.isEmpty(msgContent)) {
      if (callback != null)
        callback.onError(-1, "发送消息不能为空");
      return;
    }
    if (sendProxy == null) {
      sendProxy = new XDGHSendGuildMessageProxy();
    }
    sendProxy.send(openId, zoneId, account, msgContent, platId, accountId,
        nickName, iconURL, new BaseProxy.Callback<XDGHSendGuildMessageProxy.Param>() {
          @Override
          public void onSuccess(XDGHSendGuildMessageProxy.Param request) {
            if (callback == null)
              return;
            callback.onSuccess();
          }

          @Override
          public void onCancel() {
          }

          @Override
          public void onFailure(Integer code, String msg) {
            if (callback == null)
              return;
            // Send failures pass the server message through unchanged, unlike the two queries,
            // which substitute a fallback text when it is empty.
            callback.onError(code, msg);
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
        new BaseProxy.Callback<XDGHQueryGuildMessageSwitchStateProxy.Param>() {
          @Override
          public void onSuccess(XDGHQueryGuildMessageSwitchStateProxy.Param request) {
            // A closed switch (state 0) does nothing.
            if (request.switchState != 0) { // 开关打开
              if (callback == null)
                return;
              // The response's titles become the callback's messages list and its contents the
              // defaultTexts list.
              callback.onSwitchState(request.switchState, request.titles, request.contents);
            }
          }

          @Override
          public void onCancel() {
          }

          @Override
          public void onFailure(Integer code, String msg) {
            if (callback == null)
              return;
            // An empty or null server message is replaced by a fixed fallback text so the caller
            // always has something to show.
            callback.onError(code, TextUtils.isEmpty(msg) ? "数据解包失败" : msg);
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
        new BaseProxy.Callback<XDGHQueryGuildMessageProxy.Param>() {
          @Override
          public void onSuccess(XDGHQueryGuildMessageProxy.Param request) {
            if (callback == null)
              return;
            // Maps the response fields onto the callback in order: text, send time, sender
            // nickname, avatar URL and sender id.
            callback.onMessage(request.msg, request.sendTime,
                request.senderNick, request.senderLogoUrl, request.senderUuid);
          }

          @Override
          public void onCancel() {
          }

          @Override
          public void onFailure(Integer code, String msg) {
            if (callback == null)
              return;
            callback.onError(code, TextUtils.isEmpty(msg) ? "数据解包失败" : msg);
          }
        });
  }

  private boolean isConfigured(String openId, int zoneId, String account) {
    boolean isConfig = true;
    // A zoneId of -1 marks an unset zone: a non-empty open id and account with zone -1 still fail,
    // and so does any empty or null open id or account.
    if (TextUtils.isEmpty(openId) || zoneId == -1
        || TextUtils.isEmpty(account)) {// 参数错误
      isConfig = false;
    }
    return isConfig;
  }
}
