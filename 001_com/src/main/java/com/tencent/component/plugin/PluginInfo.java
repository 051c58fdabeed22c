package com.tencent.component.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.annotation.PluginApi;

/**
 * What the plugin server knows of one installed plugin. It travels between the server and the
 * platforms' plugin managers, so it is parcelable.
 */
public class PluginInfo implements Parcelable {

    /**
     * Flag bit set while the plugin is enabled; the server clears it when the plugin is disabled.
     */
    public static final int FLAG_ENABLED = 1;

    @PluginApi
    public String pluginId;

    @PluginApi
    public int version;

    /** Class name of the plugin's {@link Plugin} subclass. */
    public String pluginClass;

    /** Class name of the {@link PluginFragment} the plugin shows when started without an intent, or null. */
    public String launcherFragment;

    /** Path of the installed plugin file, or null for a plugin whose classes the host carries. */
    public String installPath;

    /** The platform the plugin is made for. */
    public String platformId;

    /** A core plugin is loaded as soon as its platform has said hello. */
    public boolean corePlugin;

    public int flags = FLAG_ENABLED;

    public boolean isEnabled() {
        return (flags & FLAG_ENABLED) != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        dest.writeString(pluginId);
        dest.writeInt(version);
        dest.writeString(pluginClass);
        dest.writeString(launcherFragment);
        dest.writeString(installPath);
        dest.writeString(platformId);
        dest.writeInt(corePlugin ? 1 : 0);
        dest.writeInt(flags);
    }

    public static final Parcelable.Creator<PluginInfo> CREATOR = new Parcelable.Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel source) {
            // Read in the order writeToParcel writes.
            PluginInfo info = new PluginInfo();
            info.pluginId = source.readString();
            info.version = source.readInt();
            info.pluginClass = source.readString();
            info.launcherFragment = source.readString();
            info.installPath = source.readString();
            info.platformId = source.readString();
            info.corePlugin = source.readInt() == 1;
            info.flags = source.readInt();
            return info;
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PluginInfo(" + pluginId + ", v" + version + ", " + pluginClass + ")";
    }
}
