/*
 * Singleton that fetches, caches and reserves new game server districts through protocol requests,
 * and regroups them for display. requestZoneList and requestZoneReserve only post task objects to
 * the ThreadPool handler, while buildZoneListRequest and reserveZone build requests with this
 * object as listener, so replies come back through onRequestSucessed or onRequestFailed. A
 * successful list reply becomes NewZoneInfo objects handed to the WeakHandler as a message, and a
 * successful reserve reply is posted as a task. Failures of either are announced as NewZoneEvent
 * events on EventCenter. Zones persist through an EntityManager, with zoneList, zoneMap and
 * nextIndex as in-memory state.
 */
package com.tencent.gamejoy.business.newzone;

import GameJoyNewGameProto.TBodyNewServerDistrictRsp;
import GameJoyNewGameProto.TGameServerDistrictInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.WeakHandler;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.QQTicketsManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.newzone.NewZoneInfo;
import com.tencent.gamejoy.protocol.business.BodyNewServerDistrictReserveRequest;
import com.tencent.gamejoy.protocol.business.GetNewZoneListRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NewZoneManager
  implements ProtocolRequestListener
{
  /**
   * Guards only the first creation in getInstance; later calls read instance without locking.
   */
  private static final Object lock = new Object();
  private static NewZoneManager instance;
  private final int zoneType = 1;
  int nextIndex = 0;
  List<NewZoneInfo> zoneList = new ArrayList();
  ConcurrentHashMap<Long, NewZoneInfo> zoneMap = new ConcurrentHashMap();
  private WeakHandler handler = new WeakHandler(ThreadPool.getLooper(), new NewZoneHandlerCallback(this));

  private NewZoneManager()
  {
  }

  /**
   * Creates the single instance lazily; the second null check inside the lock stops two threads
   * that both saw null from each building a manager.
   */
  public static NewZoneManager getInstance()
  {
    if (instance == null)
      synchronized (lock)
      {
        if (instance == null)
          instance = new NewZoneManager();
      }
    return instance;
  }

  /**
   * The work runs on the ThreadPool handler thread, not the caller's; startIndex travels into the
   * request and the success path reads it back as startAt.
   */
  public void requestZoneList(int startIndex)
  {
    ThreadPool.getHandler().post(new ZoneListRequestTask(this, startIndex));
  }

  public void requestZoneReserve(int districtId)
  {
    ThreadPool.getHandler().post(new ZoneReserveRequestTask(this, districtId));
  }

  /**
   * Unlike requestZoneReserve, this sends straight away on the calling thread. zoneId goes into
   * reserveUserId, and the failure path puts the request itself into the event params, so extras
   * reach observers.
   */
  public void reserveZone(long uid, int districtId, String districtName, long zoneId, int reserve, Bundle extras)
  {
    BodyNewServerDistrictReserveRequest req = new BodyNewServerDistrictReserveRequest(null, uid, districtId);
    req.reserveUserId = zoneId;
    req.districtName = districtName;
    req.reserveStatus = reserve;
    req.extras = extras;
    req.setListener(this);
    GameJoyProtocolManager.getInstance().send(req);
  }

  /**
   * Replaces the stored list rather than merging: all rows are deleted before infos are saved, so
   * an empty list leaves the table empty.
   */
  public void saveZoneList(List<NewZoneInfo> infos)
  {
    EntityManager<NewZoneInfo> em = getEntityManager();
    em.deleteAll();
    em.saveAll(infos);
  }

  public List<NewZoneInfo> getZoneList()
  {
    EntityManager<NewZoneInfo> em = getEntityManager();
    return em.findAll();
  }

  /**
   * Both database methods come through here, using the default factory and the NewZoneInfo table
   * with no explicit table name.
   */
  final EntityManager<NewZoneInfo> getEntityManager() {
    Context context = DLApp.getAppContext();
    QQGameEntityManagerFactory factory = QQGameEntityManagerFactory.getDefaultInstance(context, false);
    return factory.getEntityManager(NewZoneInfo.class, null);
  }

  /**
   * With no current tickets the request still goes out, carrying uid 0 and null sign and encrypted
   * data.
   */
  final GetNewZoneListRequest buildZoneListRequest(int startIndex) {
    QQTickets tickets = QQTicketsManager.getInstance().getCurrentTickets();
    long uid = 0L;
    byte[] sign = null;
    byte[] qqEncData = null;
    if (tickets != null) {
      uid = tickets.qqUin;
      sign = tickets.sign;
      qqEncData = tickets.encData;
    }
    GetNewZoneListRequest request = new GetNewZoneListRequest(null, startIndex, uid, sign, qqEncData);
    request.setListener(this);
    return request;
  }

  public void onRequestSucessed(int requestCode, ProtocolRequest request, ProtocolResponse response)
  {
    // Zone-list reply: the four lists are parallel, entry i of each describing one district.
    if (requestCode == 451) {
      TBodyNewServerDistrictRsp body = (TBodyNewServerDistrictRsp)response.getBusiResponse();

      List friendReserveDescList = body.friendReserveDescList;
      List gameGiftDescList = body.gameGiftDescList;
      ArrayList serverDistrictInfoList = body.serverDistrictInfoList;
      ArrayList reserveShowURLList = body.reserveShowURLList;
      int nextGetIndex = body.nextIndex;
      // startAt comes from the request, not the response body.
      int startAt = ((GetNewZoneListRequest)request).startIndex;
      List config = new ArrayList();
      // Only lists that all exist and share one size are converted; e.g. sizes 3, 3, 3 and 2 leave
      // config empty, yet the message below is still sent with startAt and nextGetIndex.
      if ((friendReserveDescList != null) && (gameGiftDescList != null) && (serverDistrictInfoList != null) && (reserveShowURLList != null) && (reserveShowURLList.size() == friendReserveDescList.size()) && (friendReserveDescList.size() == gameGiftDescList.size()) && (gameGiftDescList.size() == serverDistrictInfoList.size()))
      {
        for (int i = 0; i < friendReserveDescList.size(); i++) {
          NewZoneInfo info = new NewZoneInfo((TGameServerDistrictInfo)serverDistrictInfoList.get(i), (String)friendReserveDescList.get(i), (String)gameGiftDescList.get(i), (String)reserveShowURLList.get(i));

          config.add(info);
          DLog.debug("Rowan", "NewZoneListSuccess i and index:" + i + " " + (startAt + i) + " " + info);
        }
      }

      DLog.debug("Rowan", "NewZoneListSuccess startAt:" + startAt + "nextAt:" + nextGetIndex + "size:" + config.size());
      // The handler runs on the ThreadPool looper; obj is an Object[] of startAt, nextGetIndex and
      // the config list, in that order.
      Message msg = new Message();
      msg.what = 1;
      msg.obj = new Object[] { Integer.valueOf(startAt), Integer.valueOf(nextGetIndex), config };
      this.handler.sendMessage(msg);
    } else if (requestCode == 453) {
      // Reserve reply: the request and response are passed to ReserveResultTask on the ThreadPool
      // handler.
      ThreadPool.getHandler().post(new ReserveResultTask(this, request, response));
    }
  }

  public void onRequestFailed(int requestCode, ProtocolRequest request, ProtocolResponse response)
  {
    Event event;
    // A list failure raises event 2 with code and message; a reserve failure raises event 4 and
    // adds the original request; other request codes raise no event.
    switch (requestCode) {
    case 451:
      event = Event.obtain(2, new EventSource("NewZoneEvent", this));

      event.params = new Object[] { Integer.valueOf(response.getResultCode()), response.getResultMsg() };
      EventCenter.getInstance().notify(event);
      DLog.debug("Rowan", "NewZoneListFailed:" + response.getResultMsg() + response.getResultCode());
      break;
    case 453:
      BodyNewServerDistrictReserveRequest reserveRequest = (BodyNewServerDistrictReserveRequest)request;
      event = Event.obtain(4, new EventSource("NewZoneEvent", this));

      event.params = new Object[] { Integer.valueOf(response.getResultCode()), response.getResultMsg(), reserveRequest };
      EventCenter.getInstance().notify(event);
    }
  }

  /**
   * Clears memory only; rows written by saveZoneList stay in the database.
   */
  public void clearCache()
  {
    this.zoneList.clear();
    this.zoneMap.clear();
  }

  /**
   * nextIndex starts at 0, so this stays true until -1 is stored there.
   */
  public boolean hasMore() {
    return this.nextIndex != -1;
  }

  // one title row per open time, followed by the zones opening at that time
  public List<NewZoneInfoWrapper> groupByOpenTime(List<NewZoneInfo> infos)
  {
    int size;
    DLog.debug("Rowan", "");

    // size / 4 + 1 is only an initial capacity for each group's list, which grows as needed.
    size = infos.size();
    // LinkedHashMap keeps groups in the order each open time first appears, so infos need not be
    // sorted and equal times anywhere in the list merge into one group.
    Map map = new LinkedHashMap();
    for (NewZoneInfo info : infos) {
      String openTime = info.openTime;

      ArrayList servers = (ArrayList)map.get(openTime);
      if (servers == null) {
        servers = new ArrayList(size / 4 + 1);
        map.put(openTime, servers);
      }
      servers.add(info);
    }
    List result = new ArrayList();
    // index counts content rows only, skipping titles. Example: open times A, B, A give title A,
    // first zone (0), third zone (1), title B, second zone (2).
    int index = 0;
    for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
      String time = (String)entry.getKey();
      ArrayList servers = (ArrayList)entry.getValue();

      NewZoneInfoWrapper wTitle = new NewZoneInfoWrapper();
      wTitle.title = time;
      wTitle.isTitle = true;
      result.add(wTitle);
      for (NewZoneInfo info : (ArrayList<NewZoneInfo>)servers) {
        NewZoneInfoWrapper wContent = new NewZoneInfoWrapper();
        wContent.isTitle = false;
        wContent.info = info;
        wContent.position = (index++);
        result.add(wContent);
      }
    }

    return result;
  }

  /**
   * Returns null when no zone is stored under that id.
   */
  public NewZoneInfo getZoneById(long districtId) {
    return this.zoneMap.get(Long.valueOf(districtId));
  }

  /**
   * One row of the grouped list: a title row has isTitle and title set and info null; a content
   * row has info and position.
   */
  public static class NewZoneInfoWrapper
  {
    public boolean isTitle = false;
    public String title;
    public NewZoneInfo info;
    public boolean selected = false;
    public int position = 0;

    public String toString() {
      return "isTitle:" + this.isTitle + " | title:" + this.title + " | " + this.info;
    }
  }
}
