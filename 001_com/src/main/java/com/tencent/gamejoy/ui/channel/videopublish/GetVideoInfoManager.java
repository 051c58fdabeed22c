/*
 * Fetches details for a shared video link and broadcasts the outcome on the "video_publish" event
 * source. A caller builds a request with createShareVideoInfoReq, which makes this single shared
 * instance its listener, and sends it; the protocol layer then calls onRequestSucessed or
 * onRequestFailed. Success goes out as event code 1 carrying a VideoInfoData, failure as code 2
 * carrying the result code and message.
 */
package com.tencent.gamejoy.ui.channel.videopublish;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.pb.GetShareVideoInfoReq;
import com.tencent.gamejoy.ui.channel.videopublish.data.VideoInfoData;

import videoinfosvr_protos.GetVideoInfoRsp;
import videoinfosvr_protos.videoinfosvr_cmd_types;

public class GetVideoInfoManager extends Observable implements ProtocolRequestListener {
    private static final String TAG = GetVideoInfoManager.class.getSimpleName();
    
    private static GetVideoInfoManager INSTANCE = new GetVideoInfoManager();
    
    private GetVideoInfoManager()
    {
        super("video_publish");
    }
    
    public static GetVideoInfoManager getInstance()
    {
        return INSTANCE;
    }
    
    @Override
    public void onRequestSucessed(int requestId, ProtocolRequest request, ProtocolResponse response)
    {
        // Only the video info command is handled; any other request id does nothing here.
        if (requestId == videoinfosvr_cmd_types.CMD_VIDEO_INFO_SVR.getValue()) {
            // A null response sends no event but is still logged below.
            if (response != null) {
                // The result, requested URL and video info are copied from the response into a
                // VideoInfoData for observers.
                GetVideoInfoRsp rsp = (GetVideoInfoRsp) response.getBusiResponse();
                VideoInfoData data = new VideoInfoData();
                data.result = rsp.result;
                data.reqUrl = rsp.req_url;
                data.videoInfo = rsp.videoinfo;
                notifyNormal(1, data);
            }
            DLog.debug(TAG, " videoinfo>>>onRequestSucessed");
        }
    }
    
    @Override
    public void onRequestFailed(int requestId, ProtocolRequest request, ProtocolResponse response)
    {
        if (requestId == videoinfosvr_cmd_types.CMD_VIDEO_INFO_SVR.getValue()) {
            notifyNormal(2, response.getResultCode(), response.getResultMsg());
            DLog.debug(TAG, " videoinfo>>>onRequestFailedresultcode>>>" + response.getResultCode());
        }
    }
    
    
    /**
     * Sets this manager as the listener, so results of the returned request reach the callbacks
     * above.
     */
    public GetShareVideoInfoReq createShareVideoInfoReq(String url) {
        GetShareVideoInfoReq req = new GetShareVideoInfoReq(url);
        req.setRequestListener(this);
        return req;
    }
}
