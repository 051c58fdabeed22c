/*
 * Fetches one page of comments for a video using command 158, with the page size fixed at 20. The
 * constructor hands the video id, page number and size to the superclass as String, Integer,
 * Integer, and packageJceStruct casts its arguments back in that same order. Success posts message
 * 8404 carrying this request and the response, and failure posts 8405.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVCommListV2Req;
import TelreZo.TBodyGetVCommListV2Rsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCommentsRequestV2 extends QQGameProtocolRequest
{
    public int pageNum = 0;
    public String videoId = null;
    public Object[] messageArgs = new Object[2];

    public GetCommentsRequestV2(Handler handler, String videoId, int pageNum)
    {
        super(158, handler, videoId, Integer.valueOf(pageNum), Integer.valueOf(20));
        this.pageNum = pageNum;
        this.videoId = videoId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        // The same array object is refilled on each success before being sent.
        messageArgs[0] = this;
        messageArgs[1] = response.getBusiResponse();
        sendMessage(8404, getSeqNo(), response.getTimestamp(), messageArgs);

        // Only a real (non-fake) response for page 0 of a known video is written to the
        // VideoManager cache, so fetching later pages never overwrites the cached first page.
        if (!response.isFake() && this.params.length > 0)
        {
            if ((this.videoId != null) && (this.pageNum == 0))
                VideoManager.getInstance().saveJceCache(response.getBusiResponse(), this.videoId);
        }
    }

    protected JceStruct packageJceStruct(Object... args)
    {
        TBodyGetVCommListV2Req request = new TBodyGetVCommListV2Req();
        request.videoId = ((String)args[0]);
        request.pageNum = ((Integer)args[1]);
        request.pageSize = ((Integer)args[2]);
        return request;
    }

    public void onRequestFailed(int errorCode, String errorMsg)
    {
        sendMessage(8405, errorCode, getCmd(), errorMsg);
    }

    public Class getResponseClass()
    {
        return TBodyGetVCommListV2Rsp.class;
    }
}
