/*
 * Carries a parse failure that ParseRunnable has already reduced to an error id, a description and
 * a cause. When run, it reports these to the processor's callback with detail code 0.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class ParseErrorRunnable implements Runnable
{
    private final int errID;
    private final Throwable throwable;
    private final String description;
    final ParseRunnable parent;
    
    ParseErrorRunnable(ParseRunnable parent, int errID, String description, Throwable throwable)
    {
        this.parent = parent;
        this.errID = errID;
        this.description = description;
        this.throwable = throwable;
    }
    
    @Override
    public void run()
    {
        parent.handler.processor.callback.onFailure(parent.handler.processor.requestId, 
                errID, 0, description, throwable);
    }  
}
