package com.tencent.gamejoy.business.notifycenter;

import TelreZo.TUserInfo;

import NotifyCenterProto.TBodyGetNotifyMsgListRsp;

import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamemgc.model.msgcenter.MsgCenterManager;
import com.tencent.gamemgc.model.msgcenter.OnMsgCenterManager;

import java.util.ArrayList;

import okio.ByteString;

/**
 * Turns the message center's callbacks into "NotifyCenter" events: 1 list loaded (list, hasMore,
 * replace), 2 first page failed and 9 next page failed (success, code), 8 pushed messages (list),
 * 7 user infos (list), 3 unread count.
 */
class NotifyMsgListener implements OnMsgCenterManager
{
  private final NotifyCenterManager manager;

  NotifyMsgListener(NotifyCenterManager manager)
  {
    this.manager = manager;
  }

  public void onQueryResult(Integer operStat, Integer resultCode, Integer remainNum, ArrayList<MsgContent> msgList, ByteString baton, Boolean noNewMsg)
  {
    if (OnMsgCenterManager.querySuccess.equals(operStat)) {
      this.manager.notifyNormal(3, MsgCenterManager.getInstance().getTotalMsgNum());
    }
  }

  public void onPullResult(Integer operStat, Integer resultCode, Integer remainNum, Integer zone, ArrayList<MsgContent> msgList, ByteString baton, Boolean noNewMsg, Boolean reverseOrder)
  {
    // noNewMsg is true when the pull started without a cookie: its page replaces the list.
    boolean firstPage = Boolean.TRUE.equals(noNewMsg);
    if (OnMsgCenterManager.pullSuccess.equals(operStat) && msgList != null)
    {
      if (firstPage) {
        this.manager.cookie = baton;
      }
      this.manager.lastCookie = baton;
      ProtocolResponse response = this.manager.buildNotifyResponse(msgList);
      TBodyGetNotifyMsgListRsp body = (TBodyGetNotifyMsgListRsp)response.getBusiResponse();
      boolean hasMore = (baton != null) && (!msgList.isEmpty());
      this.manager.notifyNormal(1, body.msgList, hasMore, firstPage);
      this.manager.notifyNormal(3, MsgCenterManager.getInstance().getTotalMsgNum());
    }
    else
    {
      int code = resultCode == null ? -1 : resultCode.intValue();
      this.manager.notifyNormal(firstPage ? 2 : 9, false, code);
    }
  }

  public void onMsgResult(Integer operStat, Integer resultCode, Integer remainNum, Integer zone, ArrayList<MsgContent> msgList, ByteString baton)
  {
    if (msgList != null && !msgList.isEmpty())
    {
      ProtocolResponse response = this.manager.buildNotifyResponse(msgList);
      this.manager.notifyNormal(8, ((TBodyGetNotifyMsgListRsp)response.getBusiResponse()).msgList);
    }
    this.manager.notifyNormal(3, MsgCenterManager.getInstance().getTotalMsgNum());
  }

  public void onUserInfoLoaded(ArrayList<UserInfo> userInfoList)
  {
    ArrayList<TUserInfo> infos = new ArrayList<TUserInfo>();
    if (userInfoList != null) {
      for (UserInfo userInfo : userInfoList)
      {
        TUserInfo info = new TUserInfo();
        try {
          info.uid = Long.parseLong(userInfo.id);
        } catch (Exception e) {
          continue;
        }
        info.nickName = userInfo.name;
        info.face = userInfo.faceUrl;
        info.flag = userInfo.flag == null ? 0 : userInfo.flag.intValue();
        infos.add(info);
      }
    }
    this.manager.notifyNormal(7, infos);
  }
}
