package com.tencent.wegame.gamelauncher;

import android.content.Context;

import com.tencent.wegame.framework.services.business.GameLaunchServiceProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * Quick-battle launch: a game launches from a channel once quick battle is on and the battle guide
 * page has enabled that game (battleguide?guide=0); until then the caller shows the guide.
 */
public class GameLaunchServiceProtocolImpl implements GameLaunchServiceProtocol {

    private boolean enabled;
    private final Map<Long, Boolean> launchEnabled = new HashMap<>();

    @Override
    public synchronized boolean isLaunchable(long channelId) {
        return enabled && Boolean.TRUE.equals(launchEnabled.get(channelId));
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void launchGame(Context context, String packageName, String channelName, long channelId) {
        LaunchGameHelper.launchGame(context, channelName, packageName, channelId);
    }

    @Override
    public synchronized void setLaunchEnabled(long channelId, boolean enabled) {
        launchEnabled.put(channelId, enabled);
    }
}
