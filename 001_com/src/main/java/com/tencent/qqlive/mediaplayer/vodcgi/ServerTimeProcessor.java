/*
 * Fetches the server time before control passes to the wrapped processor. execute issues its own
 * GET through its own handle and ServerTimeResponseHandler, skipping the base class's app-key and
 * network checks. parseResponse runs the body through Utils.encodeAppKey, reads field t as an
 * integer when s is "o", and stores it in the static serverTimeOffset shared by all instances.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.net.Uri;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import org.json.JSONException;
import org.json.JSONObject;

import pi.Log;

public class ServerTimeProcessor extends LinkedProcessor {

	protected ServerTimeProcessor(int requestId, AsyncHttpClient httpClient, Processor nextProcessor) {
		super(requestId, httpClient, nextProcessor);
		// Sets its own requestId field, which hides Processor.requestId; both hold the same value.
		this.requestId = requestId;
	}
	
	/**
	 * Static and shared by every instance. It holds the last parsed time value and is reset to 0
	 * by the key-fail retry in DownloadFacadeOnlyGetUrl.
	 */
	public static int serverTimeOffset=0;
	int requestId;
	
    private String requestUrl;
    private AsyncHttpResponseHandler responseHandler2 = new ServerTimeResponseHandler(this, "UTF-8");
	
	 /** 当前的HTTP请求 */
    RequestHandle requestHandle;
	 
	int urlIndex2 = 1;
	Urlstate urlState2=Urlstate.MasterUrl;
	
	@Override
	protected String buildUrl(Urlstate state) {
		String host;
		if(Urlstate.MasterUrl==state){
			host="http://time.example/checktime";
		}else if(Urlstate.ReserverUrl==state){
			host="http://time-backup.example/checktime";
		}else{
			host="http://time.example/checktime";
		}
		// The random randnum parameter makes each URL distinct, so caches cannot answer with an
		// old time.
		Uri.Builder builder = Uri.parse(host).buildUpon();
        builder.appendQueryParameter("otype", "json");
        builder.appendQueryParameter("randnum", String.valueOf(Math.random()));
		Log.printTag("", 0, 40, "MediaPlayerMgr", "[ServerTime] request url = " + builder.toString());
		return builder.toString();
	}
	
	@Override
	protected boolean isResponseValid(String httpText) throws ParseException {
		return false;
	}
	
	@Override
	protected Integer parseResponse(String httpText) throws ParseException {
		int offset=0;
		Log.printTag("", 0, 40, "MediaPlayerMgr", "[ServerTime] return httpText = " + httpText);
		try {
			String decoderText = Utils.encodeAppKey(httpText);
			JSONObject object = new JSONObject(decoderText);
			if ("o".equals(object.getString("s"))) {
					String time = object.getString("t");
					// Integer.decode accepts decimal, 0x hex or leading-zero octal; for example,
					// "100" gives 100.
					offset = Integer.decode(time);
			} else {
				// A missing em reads as 0, and the failure carries code 10001 with that detail.
				int detailCode = object.optInt("em");
				String msg = object.optString("msg");
				String errMsg = String.format("em='%d' msg='%s'", detailCode, msg);
				this.throwFailureWithDetail(10001,detailCode, errMsg, null);
			}
		}catch (JSONException e) {
			throw new ParseException(e);
		}
		serverTimeOffset=offset;
		return offset;
	}
	
	 @Override
	 public void execute() {
		 if (getCallback().isCancelled() ) {
	            return;
	        }
	        // Guarded like the base execute, but with the fields declared here, so urlState2
	        // starts at MasterUrl.
	        if (requestHandle == null || requestHandle.isCancelled()
	                || requestHandle.isFinished()) {
	        	requestUrl = buildUrl(urlState2);
					if (!TextUtils.isEmpty(requestUrl)) {
			        	requestHandle = getHttpClient().get(null, requestUrl,
			                    getHeaders(), null, responseHandler2);
					}
	        }
	 }
	
}
