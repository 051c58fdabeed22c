// Stand-in for the Tencent Video (TVK) player SDK's entry point: its factory makes the SDK's own
// media player, logic.MediaPlayerManager, on the given view.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public class TVK_SDKMgr {

    private static final TVK_IProxyFactory proxyFactory = new PlayerFactory();

    public static TVK_IProxyFactory getProxyFactory() {
        return proxyFactory;
    }

    /** Whether the SDK logs as a debug build does. */
    public static void setDebugEnable(boolean enable) {
        TVK_BuildConfig.setDebugMode(enable);
    }

    static class PlayerFactory implements TVK_IProxyFactory {
        @Override
        public TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView) {
            return new MediaPlayerManager(context, videoView);
        }
    }
}
