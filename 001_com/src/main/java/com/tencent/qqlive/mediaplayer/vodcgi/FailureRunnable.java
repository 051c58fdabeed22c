/*
 * Delivers a FailureException from response parsing to the processor's callback as onFailure,
 * copying its error code, detail code and message. A cause equal to the exception itself is passed
 * as null.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class FailureRunnable implements Runnable
{
    private final FailureException exception;
    final ParseRunnable parent;
    
    FailureRunnable(ParseRunnable parent, FailureException exception)
    {
        this.parent = parent;
        this.exception = exception;
    }
    
    @Override
    public void run()
    {
        parent.handler.processor.callback.onFailure(parent.handler.processor.requestId, 
                exception.getErrCode(), exception.getDetailCode(), exception.getMessage(), 
                (exception.getCause() == exception)? null: exception.getCause());
    }  
}
