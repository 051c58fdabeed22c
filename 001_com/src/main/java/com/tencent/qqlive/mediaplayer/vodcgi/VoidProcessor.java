/*
 * A Processor that does nothing. execute sends no request, buildUrl and parseResponse return null,
 * and isResponseValid always returns false.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.AsyncHttpClient;

public class VoidProcessor extends Processor
{
    protected VoidProcessor(int requestId, AsyncHttpClient httpClient, ServiceCallbackBase mediaUrlCallback) 
    {
        // The passed callback is ignored, and a fresh VoidServiceCallback is given to Processor
        // instead.
        super(requestId, httpClient, new VoidServiceCallback());
    }

    @Override
    protected boolean isResponseValid(String html) 
    {
        return false;
    }
    
    @Override
    protected final String buildUrl(Processor.Urlstate urlState)
    {
        return null;
    }

    @Override
    protected final Void parseResponse(String response) 
    {
        return null;
    }

    @Override
    public void execute()
    {
    }
}
