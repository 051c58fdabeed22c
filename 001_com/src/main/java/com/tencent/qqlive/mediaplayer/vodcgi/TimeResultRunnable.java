/*
 * Delivers the parsed time to the processor's callback under the request id; the time is null when
 * the reply had no body.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class TimeResultRunnable implements Runnable
{
	final ServerTimeResponseHandler owner;

	TimeResultRunnable(ServerTimeResponseHandler paramServerTimeResponseHandler, Integer paramInteger)
	{
		this.owner = paramServerTimeResponseHandler;
		this.time = paramInteger;
	}
	
	private final Integer time;
	
	public void run()
	{
		this.owner.processor.getCallback().onSuccess(this.owner.processor.requestId, this.time);
	}
}
