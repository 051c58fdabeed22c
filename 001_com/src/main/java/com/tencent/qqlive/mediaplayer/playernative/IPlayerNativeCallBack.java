/*
 * Receives one native player's data and events. PlayerNative looks up the implementation by player
 * ID and passes these calls on without the ID.
 */
package com.tencent.qqlive.mediaplayer.playernative;

public interface IPlayerNativeCallBack {
    public void onAudioData(byte[] data);

    public void onEvent(int eventId, byte[] data, int arg1, int arg2);

    public void onExtraVideoData(byte[] plane0, byte[] plane1, byte[] plane2, int arg1, int arg2, int arg3, int arg4);

    public void onSubtitleData(byte[] data, int length);

    public void onVideoData(byte[] plane0, byte[] plane1, byte[] plane2, int arg1, int arg2, int arg3, int arg4);
}
