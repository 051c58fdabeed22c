package com.tencent.gamejoy.business.newzone;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.model.newzone.NewZoneInfo;
import com.tencent.gamejoy.protocol.business.BodyNewServerDistrictReserveRequest;

/**
 * A reserve succeeded: marks the zone reserved and sends NewZoneEvent 3 with
 * [result code, result message, the request], the same params as a failure.
 */
class ReserveResultTask implements Runnable {
  final NewZoneManager manager;
  final ProtocolRequest request;
  final ProtocolResponse response;

  ReserveResultTask(NewZoneManager manager, ProtocolRequest request, ProtocolResponse response) {
    this.manager = manager;
    this.request = request;
    this.response = response;
  }

  @Override
  public void run() {
    BodyNewServerDistrictReserveRequest reserveRequest = (BodyNewServerDistrictReserveRequest) request;
    NewZoneInfo info = manager.getZoneById(reserveRequest.newServerDistrictId);
    if (info != null) {
      info.alreadyReserved = true;
    }
    Event event = Event.obtain(3, new EventSource("NewZoneEvent", manager));
    event.params = new Object[] { response.getResultCode(), response.getResultMsg(), reserveRequest };
    EventCenter.getInstance().notify(event);
  }
}
