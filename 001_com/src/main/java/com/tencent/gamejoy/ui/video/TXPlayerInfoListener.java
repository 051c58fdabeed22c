/*
 * Info callback for VideoTXPlayer that logs the info code and forwards it to the optional
 * onInfoListener without changing any player state.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.app.DLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class TXPlayerInfoListener implements TVK_IMediaPlayer.OnInfoListener
{
    final VideoTXPlayer owner;

    TXPlayerInfoListener(VideoTXPlayer txPlayer)
    {
        owner = txPlayer;
    }

    @Override
    public boolean onInfo(TVK_IMediaPlayer player, int what, Object extra)
    {
        DLog.debug("TXVideoPlayer", "MediaPlayer onInfo arg1=" + what);
        if (owner.onInfoListener != null)
        {
            owner.onInfoListener.onInfo(player, what, extra);
        }
        // The outer listener's return value is ignored, and false is always returned.
        return false;
    }
}
