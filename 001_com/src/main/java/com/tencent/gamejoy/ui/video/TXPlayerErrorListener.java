/*
 * Error callback for VideoTXPlayer: it logs all four error values, sets playState to -1 and
 * forwards the error to the optional onErrorListener.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.app.DLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class TXPlayerErrorListener implements TVK_IMediaPlayer.OnErrorListener
{
    final VideoTXPlayer owner;

    TXPlayerErrorListener(VideoTXPlayer txPlayer)
    {
        owner = txPlayer;
    }

    @Override
    public boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int addInfoType, String addInfo)
    {
        DLog.debug("TXVideoPlayer", "MediaPlayer onError arg1:" + errorType + ",arg2:" + errorCode + ",arg3:" + addInfoType + ",arg4:"
                + addInfo);
        // Unlike completion, the state changes before forwarding, so the outer listener already
        // sees -1.
        owner.playState = -1;
        if (owner.onErrorListener != null)
        {
            owner.onErrorListener.onError(player, errorType, errorCode, addInfoType, addInfo);
        }
        // True is returned whether or not a listener is set, reporting the error as handled to the
        // media player.
        return true;
    }
}
