/*
 * Groups the enums that name player cores, video source types and play types; VideoPlayerUtils
 * maps each VideoType to a numeric id.
 */
package com.tencent.wegame.videoplayer.common.player;

public interface VideoPlayerType {

    public static enum PlayerCoreType {
        VIDEO_TYPE_TVK, VIDEO_TYPE_LIVE
    }

    public static enum VideoType {
        VIDEO_TYPE_VOD,
        VIDEO_TYPE_LIVE,
        VIDEO_TYPE_URL,
        VIDEO_TYPE_LOCAL,
        VIDEO_TYPE_OFFLINE
    }

    public static enum PlayType {
        PLAY_TYPE_VID,
        PLAY_TYPE_URL,
        PLAY_TYPE_LOCAL,
        PLAY_TYPE_OFFLINE
    }


}
