/*
 * A Processor that sends no request of its own and hands execute() to a wrapped Processor, so
 * another step can run where a Processor is expected.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.AsyncHttpClient;

class DelegatingProcessor extends VoidProcessor
{
	private final Processor delegate;
	final MediaUrlProcessor mediaUrlProcessor;
		
	DelegatingProcessor(MediaUrlProcessor mediaUrlProcessor, int requestId, AsyncHttpClient httpClient, ServiceCallbackBase callback, Processor delegate) 
	{
		// VoidProcessor's constructor replaces the passed callback with its own
		// VoidServiceCallback.
		super(requestId, httpClient, callback);
		this.mediaUrlProcessor = mediaUrlProcessor;
		this.delegate = delegate;
	}
	
	@Override
	public void execute()
	{
		// delegate the execution to the delegating processor
		delegate.execute();
	}
}
