// Stand-in for the Zego audio room SDK: the receiver of the state of the streams played.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoStreamQuality;

public interface ZegoAudioLivePlayerDelegate {
    void onPlayStateUpdate(int stateCode, ZegoAudioStream stream);

    void onPlayQualityUpdate(String streamId, ZegoStreamQuality quality);
}
