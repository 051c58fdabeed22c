/*
 * Handles the HTTP replies for one Processor. Failures retry by toggling between the master and
 * reserve URLs. A body is handed to Utils.EXECUTOR for parsing unless the processor asks for a
 * resend. Outcomes reach processor.callback, mostly through runnables given to postIfActive. The
 * handler writes urlState, urlIndex, requestHandle, lastErrorCode and requestTime on the processor
 * directly.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.qqlive.mediaplayer.api.TVK_BuildConfig;
import com.tencent.qqlive.sdk.internal.AppKeyState;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import pi.Log;

class ProcessorResponseHandler extends TextHttpResponseHandler
{
    final Processor processor;
    
    /**
     * Status line of the latest response as "<code> <reason>", such as "404 Not Found". It is null
     * until a response arrives and is used as the description of the final network failure.
     */
    String lastStatus;

    ProcessorResponseHandler(Processor processor, String charset)
    {
        super(charset);
        this.processor = processor;
    }
    
    void postIfActive(Runnable r)
    {
        if( !processor.callback.isCancelled() )
        {
            postRunnable(r);
        }
    }
    
    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException
    {
        // Captured here, before the superclass dispatches the response, because onFailure receives
        // only the status code and not the reason phrase.
        lastStatus = new StringBuilder(16).append(response.getStatusLine().getStatusCode()).append(" ")
        .append(response.getStatusLine().getReasonPhrase()).toString();

        super.sendResponseMessage(response);
    }

    @Override
    public void onStart()
    {
        if( TVK_BuildConfig.isDebugMode() )
        {
            Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", 
                    String.format("%s.onStart(). requestUrl=%s", processor.tag, processor.requestUrl));
        }
        
        // Starting a request clears the count that onCancel raises and stamps the start time.
        processor.lastErrorCode = 0;
        processor.requestTime = System.currentTimeMillis();
    }

    @Override
    public void onCancel()
    {
        // Incremented on each call; onStart() sets it back to 0.
        processor.lastErrorCode += 1;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable err)
    {
        Processor.handleError(processor, err);
        
        // Retries while urlIndex is at most 2. Starting from urlIndex 1, the first failure
        // switches to ReserverUrl and sets 2. The second switches back to MasterUrl and sets 3.
        // The third reports 10001, for three attempts in all.
        if( processor.urlIndex <= 2 )
        {
            // swap the url state
            if( processor.urlState == Processor.Urlstate.MasterUrl )
            {
                processor.urlState = Processor.Urlstate.ReserverUrl;
            }
            else
            {
                processor.urlState = Processor.Urlstate.MasterUrl;
            }
            processor.urlIndex++;
            
            // The old handle is dropped before execute() issues the next attempt.
            processor.requestHandle = null;
            processor.execute();
        }
        else
        {
            if (!processor.callback.isCancelled()) {
                processor.callback.onFailure(
                        processor.requestId, 
                        10001, 
                        0,
                        lastStatus, 
                        err);
            }
        }
    }

    Runnable createResultRunnable(Object object, int status)
    {
        if( AppKeyState.getInstance().isStateValid(status)  )
        {
            return new ResultRunnable(this, object);
        }
        else
        {
            return new ErrorStateRunnable(this);
        }
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        Processor.logMessage(processor, responseString);

        if (processor.callback.isCancelled()) {
            return;
        }

        // A 204 or an empty body skips parsing. A null result is judged with status 150 and run at
        // once on this thread instead of being posted.
        if( statusCode == 204 || responseString == null || responseString.length() <= 0 )
        {
            createResultRunnable(null, 150).run();
            return;
        }
        
        if( TVK_BuildConfig.isDebugMode() )
        {
            Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", 
                    String.format("%s.On success:ResponseBody = %s,", processor.tag, responseString));
        }

        try{
            // When isResponseValid returns true, the same request is sent again with the current
            // URL state, and the body is not parsed.
            if(processor.isResponseValid(responseString))
            {
                processor.requestHandle = null;
                processor.execute();
                return;
            }
        }
        catch(ParseException ce)
        {
            // The error code is used for both the error id and the detail code here.
            processor.callback.onFailure(
                    processor.requestId, 
                    ce.getErrCode(), 
                    ce.getErrCode(),
                    ce.getMessage(), 
                    (ce.getCause() == ce)? null: ce.getCause());
            return;
        }

        // reset url state automatically
        processor.urlState = Processor.Urlstate.MasterUrl;
        processor.urlIndex = 1;

        Utils.EXECUTOR.execute(new ParseRunnable(this, responseString));
    }
}
