package com.tencent.gamejoy.business.newzone;

import com.tencent.component.protocol.GameJoyProtocolManager;

/**
 * Load-more: asks for the page after the last one loaded (the manager's next index). The number it
 * is given is the module's zone type, which the request does not carry.
 */
class ZoneReserveRequestTask implements Runnable {
  final NewZoneManager manager;
  final int zoneType;

  ZoneReserveRequestTask(NewZoneManager manager, int zoneType) {
    this.manager = manager;
    this.zoneType = zoneType;
  }

  @Override
  public void run() {
    if (!manager.hasMore()) {
      return;
    }
    GameJoyProtocolManager.getInstance().send(manager.buildZoneListRequest(manager.nextIndex));
  }
}
