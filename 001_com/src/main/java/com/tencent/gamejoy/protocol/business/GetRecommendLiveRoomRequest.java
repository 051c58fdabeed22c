/*
 * Asks for live rooms to recommend after a video ends, keyed by a video id, under command 5009.
 * The id goes to super as an argument, so packageJceStruct reads it back from args[0], and it is
 * also kept in videoId for caching. On success the reply goes out as message 8424 and, unless the
 * response is fake, is saved through VideoManager under videoId. On failure, message 8425 carries
 * the result code, command and text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetRecommendVideosWhenPlayOverReq;
import TelreZo.TBodyGetRecommendVideosWhenPlayOverRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 获取推荐的直播房间
 * 
 * @ClassName: GetRecommendLiveRoomRequest
 * @PackageName com.tencent.gamejoy.protocol.business
 */
public class GetRecommendLiveRoomRequest extends QQGameProtocolRequest {

    public String videoId = null;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetRecommendLiveRoomRequest(Handler reqHandler, String videoId) {
        // The id is the single extra argument, which packageJceStruct expects to find at args[0].
        super(5009, reqHandler, videoId);
        this.videoId = videoId;
        this.setNeedDeviceInfo(false);
        this.setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object[] args = new Object[] {
                this, response.getBusiResponse()
        };
        // Sent before any cache write, for fake and real responses alike; the payload is the
        // business reply alone.
        sendMessage(8424, getSeqNo(), response.getTimestamp(),
                args[1]);
        // The args array always holds two elements, so only isFake and the null check on videoId
        // decide whether the cache is written.
        if (!response.isFake() && args.length > 0) {
            if (this.videoId != null) {
                VideoManager.getInstance().saveJceCache((JceStruct) response.getBusiResponse(), this.videoId);
            }
        }
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
        // Failure reuses the message slots for code, command and text, with no cache change.
        sendMessage(8425, resultCode, getCmd(), resultMessage);
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TBodyGetRecommendVideosWhenPlayOverReq rRoomReq = new TBodyGetRecommendVideosWhenPlayOverReq();
        // The constructor always puts the String videoId first, so this cast matches what it
        // passed.
        rRoomReq.videoId = (String) args[0];
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetRecommendVideosWhenPlayOverRsp.class;
    }
}
