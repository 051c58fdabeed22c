// Stand-in for the Zego audio room SDK: the receiver of the state of the stream published.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.HashMap;

public interface ZegoAudioLivePublisherDelegate {
    void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo);

    ZegoAuxData onAuxCallback(int dataLen);

    void onPublishQualityUpdate(String streamId, ZegoStreamQuality quality);
}
