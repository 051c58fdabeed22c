/*
 * Parses a response body off the calling thread and posts the outcome back through the handler's
 * postIfActive, so nothing is delivered once the callback is cancelled. A parsed result goes
 * through createResultRunnable with status 3000. Each kind of failure gets its own runnable.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class ParseRunnable implements Runnable
{
    private final String body;
    final ProcessorResponseHandler handler;
    
    ParseRunnable(ProcessorResponseHandler handler, String body)
    {
        this.handler = handler;
        this.body = body;
    }

    @Override
    public void run() 
    {
        // only parse the response in slave thread
        try
        {
            Object result = handler.processor.parseResponse(body);
            handler.postIfActive(handler.createResultRunnable(result, 3000));
        }
        catch(FailureException fe )
        {
            fe.printStackTrace();
            handler.postIfActive(new FailureRunnable(this, fe));
        }
        catch( ParseException pe )
        {
            // An error code of 0 is replaced by the default 10007. So code 0 reports 10007, while
            // code 42 reports 42.
            int errID = (pe.getErrCode() == 0)? 10007: pe.getErrCode();
            String description = pe.getMessage();
            Throwable throwable = (pe.getCause() == pe)? null: pe.getCause();
            
            handler.postIfActive(new ParseErrorRunnable(this, errID, description, throwable));
        }
        catch( Throwable t )
        {
            handler.postIfActive(new UnexpectedErrorRunnable(this, t));
        }
    }
}
