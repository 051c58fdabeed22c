/*
 * Reports any throwable not matched by ParseRunnable's specific catches as error 10005, with
 * detail code 0 and no description.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class UnexpectedErrorRunnable implements Runnable
{
    private final Throwable throwable;
    final ParseRunnable parent;
    
    UnexpectedErrorRunnable(ParseRunnable parent, Throwable throwable)
    {
        this.parent = parent;
        this.throwable = throwable;
    }
    
    @Override
    public void run()
    {
        parent.handler.processor.callback.onFailure(parent.handler.processor.requestId,
                10005, 0, null, throwable);
    }
}
