package com.tencent.gamejoy.business.newzone;

import android.os.Message;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.WeakHandler;
import com.tencent.gamejoy.model.newzone.NewZoneInfo;

import java.util.List;

/**
 * Takes a loaded page (message 1, obj [startAt, nextIndex, zones]) on the pool thread: a page from
 * 0 replaces the list and is saved, a later one is appended; then NewZoneEvent 1 goes out with
 * [startAt, the list grouped by open time].
 */
class NewZoneHandlerCallback implements WeakHandler.IHandlerCallBack {
  final NewZoneManager manager;

  NewZoneHandlerCallback(NewZoneManager manager) {
    this.manager = manager;
  }

  @Override
  public void handleMsg(Message msg) {
    if (msg.what != 1) {
      return;
    }
    Object[] objs = (Object[]) msg.obj;
    int startAt = (Integer) objs[0];
    List<NewZoneInfo> page = (List<NewZoneInfo>) objs[2];
    if (startAt == 0) {
      manager.clearCache();
    }
    for (NewZoneInfo info : page) {
      manager.zoneList.add(info);
      manager.zoneMap.put(info.zoneId, info);
    }
    manager.nextIndex = (Integer) objs[1];
    if (startAt == 0) {
      manager.saveZoneList(manager.zoneList);
    }
    Event event = Event.obtain(1, new EventSource("NewZoneEvent", manager));
    event.params = new Object[] { startAt, manager.groupByOpenTime(manager.zoneList) };
    EventCenter.getInstance().notify(event);
  }
}
