/*
 * Runs after a ParseException while parsing the body and reports zero as the time to the
 * processor's callback, unless the callback has been cancelled.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class ParseFallbackRunnable implements Runnable
{
	final ResponseParseRunnable parent;
	
	ParseFallbackRunnable(ResponseParseRunnable paramResponseParseRunnable)
	{
		this.parent = paramResponseParseRunnable;
	}
	
	public void run()
	{
		if (this.parent.owner.processor.getCallback().isCancelled()) {
			return;
		}
		
		this.parent.owner.processor.getCallback().onSuccess(this.parent.owner.processor.requestId, Integer.valueOf(0));
	}
}
