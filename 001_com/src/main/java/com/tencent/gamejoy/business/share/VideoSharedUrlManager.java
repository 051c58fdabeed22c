/*
 * Sends requests for a shareable URL of a video through the protocol manager, using an eagerly
 * created shared instance.
 */
package com.tencent.gamejoy.business.share;

import android.os.Handler;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.business.GetVideoShareUrlReq;

public class VideoSharedUrlManager
{

    private static String tag = "VideoSharedUrlManager";
    private static VideoSharedUrlManager instance = new VideoSharedUrlManager();

    public static VideoSharedUrlManager getInstance()
    {
        return instance;
    }

    public GetVideoShareUrlReq requestShareUrl(Handler recive, String videoUrl)
    {
        DLog.debug(tag, "send Video:" + videoUrl);

        // The handler is given to the request itself, and the same request object is returned to
        // the caller after it is sent.
        GetVideoShareUrlReq req = new GetVideoShareUrlReq(recive, videoUrl);
        GameJoyProtocolManager.getInstance().sendRequest(req);
        return req;
    }

}
