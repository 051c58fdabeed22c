/*
 * Runs after a FailureException during parsing and reports zero as the time to the processor's
 * callback, unless that callback has been cancelled by then.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class FailureFallbackRunnable implements Runnable
{
	final ResponseParseRunnable parent;
	
	FailureFallbackRunnable(ResponseParseRunnable paramResponseParseRunnable)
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
