/*
 * Receives a battery status code and a charge value; VideoBatteryViewModel passes a percentage or
 * -1.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

public interface IVideoBatteryViewInterface {
    void updateBatteryState(int batteryStatus, int batteryCapacity);
}
