// Stand-in for the Tencent Video (TVK) player SDK: the factory that makes its media players.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IProxyFactory {
    TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView);
}
