/*
 * Requests live-program info asynchronously through LiveCgiService, using an AsyncHttpClient that
 * runs on the shared HttpUtils executor. Each getLiveInfo call creates one service with the user's
 * data and serviceCallback, a callback object that is given this instance.
 */
package com.tencent.qqlive.mediaplayer.live;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.utils.HttpUtils;

import pi.Log;

public class LiveGetInfo_V5 implements IGetLiveInfo {
    static String fileName = "LiveGetInfo_V5.java";
    static String logTag = "LiveGetInfo";
	/**
	 * Static, yet reassigned by every constructor, so all instances share the client that was
	 * created most recently.
	 */
	private static AsyncHttpClient httpClient = null;
	OnGetLiveInfoListener listener; 
	private int requestId = 0;
	private LiveServiceCallback serviceCallback = new ServiceCallbackImpl(this);
	private LiveGetInfo_V5(){
		httpClient = new AsyncHttpClient();
        httpClient.setTimeout(10000);
        httpClient.setThreadPool(HttpUtils.executor);
	}
	
	public static LiveGetInfo_V5 newInstance() {
		return new LiveGetInfo_V5();
	}
	@Override
	public int getLiveInfo(TVK_UserInfo userInfo, String progId, String defn, boolean isIos, boolean isLive,String unicomInfo, 
			Context ctx){
	    
	    try{
	        Log.printTag(fileName, 0, 50, logTag, "[getLiveInfo] progId = %s uin = %s definition = %s", progId, userInfo.getUin(), defn);
	        LiveCgiService service = new LiveCgiService(requestId, LiveGetInfo_V5.httpClient, userInfo,progId, defn,isIos,isLive, unicomInfo,serviceCallback);
	        service.execute();
	    }catch(Exception e){
            // Any exception while building or starting the service becomes a LiveProgInfo with
            // error code 10000 and the exception message, passed to the same callback's onFailure;
            // getLiveInfo returns 0 either way.
            LiveProgInfo liveProgInfo = new LiveProgInfo();
	        liveProgInfo.setErrCode(10000);
	        liveProgInfo.setErrInfo(e.getMessage());
	        serviceCallback.onFailure(requestId, liveProgInfo);
		}
	    return 0;
	}

	@Override
	public void setLiveInfoListener(OnGetLiveInfoListener listener) {
		this.listener = listener;
	}

}
