/*
 * Prepared callback for VideoTXPlayer: it marks the player as prepared, with playState 1 and
 * isPrepared true, and then notifies the optional onVideoPreparedListener.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.app.DLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class TXPlayerPreparedListener implements TVK_IMediaPlayer.OnVideoPreparedListener
{
    final VideoTXPlayer owner;

    TXPlayerPreparedListener(VideoTXPlayer txPlayer)
    {
        owner = txPlayer;
    }

    @Override
    public void onVideoPrepared(TVK_IMediaPlayer player)
    {
        DLog.debug("TXVideoPlayer", "MediaPlayer onVideoPrepared ");
        // Both fields are set before the listener runs, so the listener sees the player already
        // marked as prepared.
        owner.playState = 1;
        owner.isPrepared = true;
        if (owner.onVideoPreparedListener != null)
        {
            owner.onVideoPreparedListener.onVideoPrepared(player);
        }
    }
}
