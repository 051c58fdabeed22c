/*
 * Rebuilds a PluginPlatformConfig from a Parcel for Binder transfer, reading its fields in a fixed
 * order.
 */
package com.tencent.component.plugin;

import android.os.Parcel;
import android.os.Parcelable;

final class PluginPlatformConfigCreator implements Parcelable.Creator<PluginPlatformConfig> {

    @Override
    public PluginPlatformConfig createFromParcel(Parcel source) {
        PluginPlatformConfig config = new PluginPlatformConfig();
        // Reads must follow the exact order and types used when the config was written; any
        // mismatch shifts every later field.
        config.platformId = source.readString();
        config.supportedVersions = source.createIntArray();
        config.platformVersion = source.readInt();
        config.pluginShellActivityClass = (Class) source.readSerializable();
        config.pluginTreeServiceClass = (Class) source.readSerializable();
        config.pluginProxyReceiver = (Class) source.readSerializable();
        // The boolean travels as an int, and only the value 1 means true.
        config.autoStartCorePlugin = source.readInt() == 1;
        return config;
    }

    @Override
    public PluginPlatformConfig[] newArray(int size) {
        return new PluginPlatformConfig[size];
    }
}
