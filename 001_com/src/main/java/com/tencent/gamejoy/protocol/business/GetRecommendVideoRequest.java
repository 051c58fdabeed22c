/*
 * Asks for videos to recommend once playback ends, under command 5002. It uses the same request
 * and reply types as GetRecommendLiveRoomRequest and differs only in command and message numbers.
 * The video id goes to super as args[0] and is kept in videoId. Success sends message 8420 with
 * the reply and caches non-fake replies under videoId, while failure sends 8421.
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
 * 获取推荐的视频，用于视频播放完之后
 * 
 * @ClassName: GetRecommendVideoRequest
 * @PackageName com.tencent.gamejoy.protocol.business
 */
public class GetRecommendVideoRequest extends QQGameProtocolRequest {

    public String videoId = null;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetRecommendVideoRequest(Handler reqHandler, String videoId) {
        // Passing videoId through super is what lets packageJceStruct pick it up from args[0].
        super(5002, reqHandler, videoId);
        this.videoId = videoId;
        this.setNeedDeviceInfo(false);
        this.setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        Object[] args = new Object[] {
                this, response.getBusiResponse()
        };
        // The handler gets the reply object itself, taken from args[1], not the whole array.
        sendMessage(8420, getSeqNo(), response.getTimestamp(),
                args[1]);
        // A fake response is still delivered to the handler above but is never written to the
        // VideoManager cache.
        if (!response.isFake() && args.length > 0) {
            if (this.videoId != null) {
                VideoManager.getInstance().saveJceCache((JceStruct) response.getBusiResponse(), this.videoId);
            }
        }
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
        // The result code, command and message text are sent as 8421, the failure counterpart of
        // 8420.
        sendMessage(8421, resultCode, getCmd(), resultMessage);
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TBodyGetRecommendVideosWhenPlayOverReq rRoomReq = new TBodyGetRecommendVideosWhenPlayOverReq();
        rRoomReq.videoId = (String) args[0];
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetRecommendVideosWhenPlayOverRsp.class;
    }

}
