/*
 * Stores and reads a DeviceStatusItemData in a Bundle under the device_status key; both methods
 * return null for a null bundle, and the getter casts whatever is stored there.
 */
package com.tencent.wegame.racecount;

import android.os.Bundle;

import com.tencent.wegame.racecount.item.DeviceStatusItemData;

public class RaceCountCommon {

    public static Bundle putStatusItemData(Bundle args, DeviceStatusItemData deviceStatusItemData) {
        if (args == null) return null;
        args.putSerializable("device_status", deviceStatusItemData);
        return args;
    }

    public static DeviceStatusItemData getStatusItemData(Bundle args) {
        if (args == null) return null;
        return (DeviceStatusItemData) args.getSerializable("device_status");
    }
}
