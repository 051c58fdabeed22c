package com.tencent.component.plugin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a platform (a host of plugins) to the plugin server: its id, its version, the plugin
 * versions it supports and the classes that host its plugins.
 */
public class PluginPlatformConfig implements Parcelable {

    public String platformId;

    public int[] supportedVersions;

    public int platformVersion;

    public Class pluginShellActivityClass;

    public Class pluginTreeServiceClass;

    public Class pluginProxyReceiver;

    /** Whether the core plugins are loaded as soon as the platform has said hello. */
    public boolean autoStartCorePlugin;

    public static final Parcelable.Creator<PluginPlatformConfig> CREATOR = new PluginPlatformConfigCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match PluginPlatformConfigCreator.createFromParcel.
        dest.writeString(platformId);
        dest.writeIntArray(supportedVersions);
        dest.writeInt(platformVersion);
        dest.writeSerializable(pluginShellActivityClass);
        dest.writeSerializable(pluginTreeServiceClass);
        dest.writeSerializable(pluginProxyReceiver);
        dest.writeInt(autoStartCorePlugin ? 1 : 0);
    }
}
