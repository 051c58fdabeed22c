/*
 * Entry point for video info requests. Each instance owns an AsyncHttpClient with a 10 second
 * timeout that runs on Utils.EXECUTOR. requestVideoInfo builds a MediaUrlProcessor from the
 * arguments and starts it, and results come back through the given MediaUrlCallback.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.AsyncHttpClient;

public class VideoServices
{
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    public static VideoServices getInstance()
    {
        // This is not a singleton. Every call returns a new instance with its own client, though
        // all instances share the same thread pool.
        return new VideoServices();
    }
    
    private VideoServices()
    {
        httpClient.setTimeout(10000);
        httpClient.setThreadPool(Utils.EXECUTOR);
    }

    public void requestVideoInfo(int requestId, String uin, String vid, int definition, String format, boolean extraRequest, boolean getKeyFrameUrlFlag, AuthParam authParam, MediaUrlCallback mediaUrlCallback)
    {
        try{
            new MediaUrlProcessor(requestId, httpClient, uin, vid, definition, format, extraRequest, getKeyFrameUrlFlag, authParam, mediaUrlCallback).execute();
        }
        catch (ConfigurationException ce)
        {
            // A configuration error from building or starting the processor is reported at once,
            // on the caller's thread, as 1011 with no throwable.
            mediaUrlCallback.onFailure(requestId, 1011, 0, ce.getMessage(), null);
        }
        return;
    }
    

    public static class AuthParam {
    	private String guid;
    	private String userId;
    	private String sessionKey;
    	private String appKey;
    	private String lvid;
    	/**
    	 * authToken starts as "" and enabled starts as true. Only the token has a setter.
    	 */
    	private String authToken = "";

    	private boolean enabled = true;
    	
    	public AuthParam(String authToken) {
    		setAuthToken(authToken);
    	}
    	
    	public void setAuthToken(String authToken) {
    	    this.authToken = authToken;
    	}
    	
    	public String getAuthToken() {
    		return authToken;
    	}
    	
		public String getGuid() {
			return guid;
		}
		public String getSessionKey() {
			return sessionKey;
		}
		public String getUserId() {
			return userId;
		}
		public String getLvid() {
			return lvid;
		}
		public String getAppKey() {
			return appKey;
		}
    }

}
