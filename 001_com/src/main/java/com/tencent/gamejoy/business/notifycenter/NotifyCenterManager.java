/*
 * Singleton that carries messages from the MsgCenterManager message-center channel into the
 * notify-center message format and local storage. The eager static instance's construction
 * registers a listener with MsgCenterManager and subscribes to syblogin events on the UI side.
 * buildNotifyResponse turns pulled MsgContent items into a ProtocolResponse of TNotifyMsgInfo
 * entries, asking MsgCenterManager to load user details it lacks. The pull methods differ only in
 * cookie and flag, all for the current zoneId, which setCurrentZone changes while dropping
 * lastCookie. MsgCenterData rows are kept in a named table.
 */
package com.tencent.gamejoy.business.notifycenter;

import TelreZo.TUserInfo;

import NotifyCenterProto.TBodyGetNotifyMsgListRsp;
import NotifyCenterProto.TNotifyMsgInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.ui.messagecenter.datas.MsgCenterData;
import com.tencent.gamemgc.common.ZoneId;
import com.tencent.gamemgc.model.msgcenter.MsgCenterManager;
import com.tencent.gamemgc.model.msgcenter.OnMsgCenterManager;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class NotifyCenterManager extends Observable
  implements Observer
{
  /**
   * Built when the class loads, so the constructor's registrations happen once.
   */
  private static NotifyCenterManager instance = new NotifyCenterManager();
  ByteString cookie = null;
  ByteString lastCookie = null;
  Integer zoneId = OnMsgCenterManager.defaultZone;
  /**
   * Initialized before the constructor body runs, so setMsgListener receives this non-null
   * listener.
   */
  OnMsgCenterManager msgCenterListener = new NotifyMsgListener(this);

  public void receive(Event event)
  {
    onNotify(event);
  }

  private NotifyCenterManager()
  {
    super("NotifyCenter");
    // Subscribes to what values 1, 2 and 3, though onNotify acts only on 1 and 2.
    EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
    EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
    EventCenter.getInstance().addUIObserver(this, "syblogin", 3);

    Log.d("MsgCenter(GameJoy)", "NotifyCenterManager构造");
    MsgCenterManager.getInstance().setMsgListener(this.msgCenterListener);
  }

  /**
   * Each accepted user of each message becomes one TNotifyMsgInfo; messages in the default zone
   * and users whose id is not a number are skipped.
   */
  ProtocolResponse buildNotifyResponse(ArrayList<OnMsgCenterManager.MsgContent> msgs)
  {
    ArrayList datas = new ArrayList();
    ArrayList reUids = new ArrayList();
    int size = msgs.size();

    for (int i = 0; i < size; i++) {
      OnMsgCenterManager.MsgContent msg = msgs.get(i);
      Log.d("MsgCenter(GameJoy)", String.format("专区通道拉取的消息,Zone:%d, Biz:%d, Type:%d", new Object[] { msg.zone, msg.business, msg.type }));
      // A message still carrying the default zone is dropped with all its users.
      if (OnMsgCenterManager.defaultZone.equals(msg.zone)) {
        Log.w("MsgCenter(GameJoy)", "无效消息,Zone非法");
      }
      else
      {
        int count = msg.userInfoList != null ? msg.userInfoList.size() : 0;
        for (int j = 0; j < count; j++) {
          OnMsgCenterManager.UserInfo userInfo = msg.userInfoList.get(j);
          long uid = 0L;
          // A null or non-numeric id throws here, and continue skips only that user.
          try {
            uid = Long.parseLong(userInfo.id);
          } catch (Exception e) {
            Log.e("MsgCenter(GameJoy)", "无效uid");
            continue;
          }

          TNotifyMsgInfo info = new TNotifyMsgInfo();
          info.businessId = msg.business;
          info.msgType = msg.type;
          info.timestamp = msg.timestamp;
          info.msgContent = msg.content.toByteArray();
          info.zone_type = msg.zone;

          // Without a source operation count, one operation is assumed.
          if (msg.srcUserOpNum != null)
            info.oper_nums = msg.srcUserOpNum.intValue();
          else {
            info.oper_nums = 1;
          }

          info.userInfo = new TUserInfo();
          info.userInfo.uid = uid;
          info.userInfo.nickName = userInfo.name;
          info.userInfo.face = userInfo.faceUrl;
          Log.w("MsgCenter(GameJoy)", "NickName:" + userInfo.name);
          OnMsgCenterManager.UserInfo collectInfo = null;
          // Cached details are looked up only when the face or the name is empty.
          if ((TextUtils.isEmpty(userInfo.faceUrl)) || (TextUtils.isEmpty(userInfo.name))) {
            collectInfo = MsgCenterManager.getInstance().getUserInfo(userInfo.id);
          }
          // collectInfo is null both when the lookup found nothing and when no lookup was made
          // because face and name were set; either way the id joins reUids.
          if (collectInfo != null) {
              if (TextUtils.isEmpty(info.userInfo.face)) {
                  info.userInfo.face = collectInfo.faceUrl;
              }

              if (TextUtils.isEmpty(info.userInfo.nickName)) {
                  info.userInfo.nickName = collectInfo.name;
              }

              // The flag is filled from the cache only while it is still 0, and a null cached flag
              // gives 0.
              if (info.userInfo.flag == 0) {
                  info.userInfo.flag = (collectInfo.flag == null ? 0 : collectInfo.flag.intValue());
              }
          }
          else {
              // user info not cached yet, fetched in one batch below
              reUids.add(userInfo.id);
          }
          datas.add(info);

          // for this zone only the first user of a message is taken
          if ((OnMsgCenterManager.reverseFlag.equals(msg.zone)) && (j == 0))
          {
            // If the first user's id fails to parse, continue moves on to j 1, so the j == 0 test
            // never matches and every later user of that message is added.
            break;
          }
        }
      }
    }
    // Missing details are requested in one batch; entries already in datas keep the face and name
    // they had.
    if (!reUids.isEmpty()) {
      MsgCenterManager.getInstance().loadUserInfos(reUids);
    }

    // size counts input messages, not entries: one message with three users plus one default-zone
    // message gives three entries and size 2.
    TBodyGetNotifyMsgListRsp body = new TBodyGetNotifyMsgListRsp(datas, "context", size);

    ProtocolResponse res = new ProtocolResponse();
    res.setBusiResponse(body);
    return res;
  }

  private void onSybLoginStart() {
    Log.d("MsgCenter(GameJoy)", "Start");
  }

  private void onSybLoginStop() {
  }

  public static NotifyCenterManager getInstance() {
    return instance;
  }

  public void saveMsgCenterData(MsgCenterData data) {
    EntityManager<MsgCenterData> dao = getMsgCenterDao();
    dao.saveOrUpdate(data);
  }

  public List<MsgCenterData> getMsgCenterDataList() {
    EntityManager<MsgCenterData> dao = getMsgCenterDao();
    return dao.findAll();
  }

  /**
   * Uses getInstance rather than getDefaultInstance, and the fixed table name SybMsgCenterTable.
   */
  private EntityManager<MsgCenterData> getMsgCenterDao() {
    Context context = DLApp.getAppContext();
    QQGameEntityManagerFactory factory = QQGameEntityManagerFactory.getInstance(context, false);
    return factory.getEntityManager(MsgCenterData.class, "SybMsgCenterTable");
  }

  public void pullMessages() {
    // Continues from lastCookie with flag false; after setCurrentZone lastCookie is null.
    MsgCenterManager.getInstance().pullNewMsgs(this.lastCookie, this.zoneId, Boolean.valueOf(false));
  }

  public void resetAndPull() {
    // Passes no cookie and flag true.
    MsgCenterManager.getInstance().pullNewMsgs(null, this.zoneId, Boolean.valueOf(true));
  }

  /**
   * Uses cookie, not lastCookie, with flag true.
   */
  public void pullMessagesFromCookie() {
    MsgCenterManager.getInstance().pullNewMsgs(this.cookie, this.zoneId, Boolean.valueOf(true));
  }

  public void onNotify(Event event) {
    // Only syblogin events are handled, and what 3 matches no case.
    if ("syblogin".equals(event.source.name))
      switch (event.what)
      {
      case 1:
        onSybLoginStart();
        break;
      case 2:
        onSybLoginStop();
      }
  }

  public int getUnreadCount()
  {
    return MsgCenterManager.getInstance().getTotalMsgNum();
  }

  /**
   * Dropping lastCookie makes the next pullMessages start without a cookie for the new zone.
   */
  public void setCurrentZone(long zone)
  {
    this.zoneId = ZoneId.toZoneId(Long.valueOf(zone));
    Log.d("MsgCenter(GameJoy)", String.format("消息中心当前专区:%d", new Object[] { this.zoneId }));
    this.lastCookie = null;
  }
}
