/*
 * Declares game launch control: a global setEnabled switch, per-channel setLaunchEnabled and
 * isLaunchable, and launchGame, which takes a package name together with a channel name and id.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface GameLaunchServiceProtocol extends WGServiceProtocol {
    boolean isLaunchable(long channelId);
    void setEnabled(boolean enabled);
    void launchGame(Context context, String packageName, String channelName, long channelId);
    void setLaunchEnabled(long channelId, boolean enabled);
}
