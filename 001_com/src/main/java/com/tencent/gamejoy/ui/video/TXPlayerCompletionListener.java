/*
 * Completion callback for VideoTXPlayer: it logs the event, forwards it to the player's optional
 * onCompletionListener, and then sets playState to 4.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.app.DLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class TXPlayerCompletionListener implements TVK_IMediaPlayer.OnCompletionListener
{
    final VideoTXPlayer owner;

    TXPlayerCompletionListener(VideoTXPlayer txPlayer)
    {
        owner = txPlayer;
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer player)
    {
        DLog.debug("TXVideoPlayer", "MediaPlayer onCompletion ");
        if (owner.onCompletionListener != null)
        {
            owner.onCompletionListener.onCompletion(player);
        }
        // The state is set after the outer listener has run, so that listener still sees the
        // earlier playState.
        owner.playState = 4;
    }
}
