/*
 * Receives the HTTP reply for a server-time request and turns it into one result on the
 * processor's callback. A non-empty body with a status other than 204 is parsed on Utils.EXECUTOR
 * by ResponseParseRunnable. An empty or 204 reply reports null at once. On failure the handler
 * swaps between the master and reserve URL and runs the request again while urlIndex2 is below 2,
 * and after that it reports zero as the time.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import pi.Log;

class ServerTimeResponseHandler extends TextHttpResponseHandler {
	
	final ServerTimeProcessor processor;
	
	String statusLine;
	
	ServerTimeResponseHandler(ServerTimeProcessor paramServerTimeProcessor, String paramString) {
		super(paramString);
		this.processor = paramServerTimeProcessor;
	}
	  
	void runIfActive(Runnable paramRunnable) {
		if (!processor.getCallback().isCancelled()) {
			postRunnable(paramRunnable);
		}
	}
	  
	@Override
	public void sendResponseMessage(HttpResponse paramHttpResponse) throws IOException {
		// Kept as text such as "200 OK" before the base class handles the reply.
		this.statusLine = (paramHttpResponse.getStatusLine().getStatusCode() + " " + paramHttpResponse.getStatusLine().getReasonPhrase());
		super.sendResponseMessage(paramHttpResponse);
	}
	  
	public void onStart() {}
	
	public void onCancel() {}
	
	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader, String responseBody, Throwable error) {
		Log.printTag("ServerTimeProcessor.java", 0, 20, "MediaPlayerMgr", "statusCode = " + paramInt + ", responseBody = " + responseBody + ", error = " + error);
		
		// urlIndex2 counts retries; starting from 0, failures at 0 and 1 flip the host, and the
		// third failure reports zero.
		if (processor.urlIndex2 < 2) {
			if (processor.urlState2 == Processor.Urlstate.MasterUrl) {
				processor.urlState2 = Processor.Urlstate.ReserverUrl;
			}
			else {
				processor.urlState2 = Processor.Urlstate.MasterUrl;
			}
			Log.printTag("ServerTimeProcessor.java", 0, 20, "MediaPlayerMgr", "[serverTime] change host, retry");
			ServerTimeProcessor localServerTimeProcessor = processor;
			localServerTimeProcessor.urlIndex2 += 1;
			// The old handle is cleared before execute() so that the retry starts a new request.
			processor.requestHandle = null;
			processor.execute();
		}
		else if (!processor.getCallback().isCancelled()) {
			Log.printTag("ServerTimeProcessor.java", 0, 20, "MediaPlayerMgr", "[serverTime] failure, pass wrong time to getvinfo");
			processor.getCallback().onSuccess(processor.requestId, Integer.valueOf(0));
		}
	}
	  
	Runnable buildTimeCallback(Integer paramInteger, int paramInt) {
		return new TimeResultRunnable( this, paramInteger);
	}
	
	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString) {
		if (!processor.getCallback().isCancelled()) {
			if ((paramInt != 204) && (paramString != null) && (paramString.length() > 0)) {// HttpStatus.SC_NO_CONTENT
				Utils.EXECUTOR.execute((Runnable)new ResponseParseRunnable(this, paramString));
			}
			else {
				// Runs directly on this thread rather than being posted; the cancel check has
				// already been made just above.
				buildTimeCallback(null, 150).run();
			}
		}
	}
}
