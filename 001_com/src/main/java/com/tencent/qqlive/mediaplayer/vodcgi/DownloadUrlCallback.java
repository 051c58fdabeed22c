/*
 * Turns a media URL result into messages for the owning DownloadFacadeOnlyGetUrl. Success stores
 * the VideoInfo and failure stores the detail error code, both keyed by request id. Each then
 * posts a message to the facade's eventHandler. Without a handler the outcome is only logged, but
 * the map entries are still written.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.os.Message;

import pi.Log;

class DownloadUrlCallback extends MediaUrlCallback
{
    final DownloadFacadeOnlyGetUrl facade;

    DownloadUrlCallback(DownloadFacadeOnlyGetUrl facade)
    {
        this.facade = facade;
    }
               
    @Override
    public void onSuccess(int requestId, VideoInfo videoInfo)
    {
        // Stored before the handler check, so the info stays available under requestId even when
        // no message is sent.
        facade.videoInfos.put(requestId, videoInfo);
        GetvinfoResult fi = new GetvinfoResult(videoInfo);

        if (facade.eventHandler == null)
        {
            Log.printTag(
                    "DownloadFacadeOnlyGetUrl.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "getUrlCallBack, handler is null, " + "onSuccess: ");
        }
        else
        {
            Message msg = new Message();
            // What 2 marks success. The receiver gets the request id in arg1 and the wrapped
            // GetvinfoResult in obj.
            msg.what = 2;
            msg.arg1 = requestId;
            msg.obj = fi;
            facade.eventHandler.sendMessage(msg);
        }
    }
    
    @Override
    public void onFailure(int requestId, int errID, int detailErrCode, String description, Throwable throwable)
    {
        // The detail code is not put in the failure message, so the receiver has to read it from
        // errorCodes by request id.
        this.facade.errorCodes.put(requestId, detailErrCode);
        
        if (facade.eventHandler == null)
        {
            Log.printTag(
                    "DownloadFacadeOnlyGetUrl.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "getUrlCallBack, handler is null, "
                            + "onFailure: " + description + " id: " + requestId
                            + " sdkErrorCode: " + errID + "detailErrCode: " +
                            detailErrCode);
        }
        else
        {
            Log.printTag(
                    "DownloadFacadeOnlyGetUrl.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "getUrlCallBack, onFailure: " + description
                            + " id: " + requestId + " sdkErrorCode: " + errID +
                            "detailErrCode: " + detailErrCode);
            Message msg = new Message();
            // What 1 marks failure, with the request id in arg1 and the SDK error id in arg2.
            msg.what = 1;
            msg.arg1 = requestId;
            msg.arg2 = errID;
            facade.eventHandler.sendMessage(msg);
        }
    }   
    
}
