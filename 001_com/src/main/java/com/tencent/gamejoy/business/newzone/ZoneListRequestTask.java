package com.tencent.gamejoy.business.newzone;

import com.tencent.component.protocol.GameJoyProtocolManager;

/**
 * Refresh: asks for the first page of the zone list. The number it is given is the module's zone
 * type, which the request does not carry.
 */
class ZoneListRequestTask implements Runnable {
  final NewZoneManager manager;
  final int zoneType;

  ZoneListRequestTask(NewZoneManager manager, int zoneType) {
    this.manager = manager;
    this.zoneType = zoneType;
  }

  @Override
  public void run() {
    GameJoyProtocolManager.getInstance().send(manager.buildZoneListRequest(0));
  }
}
