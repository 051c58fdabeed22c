/*
 * Delivers a parsed result to the processor's callback. If that onSuccess throws, the same
 * callback then gets onFailure with error 1008 and the throwable, so one request can see both
 * calls.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class ResultRunnable implements Runnable
{
    private final Object result;
    final ProcessorResponseHandler handler;

    ResultRunnable(ProcessorResponseHandler handler, Object result) 
    {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() 
    {
        try {
            handler.processor.callback.onSuccess(
                    handler.processor.requestId, result);
           
        } catch (Throwable t) {
            handler.processor.callback.onFailure(handler.processor.requestId,
                    1008, 0, t.getMessage(), t);
        }
    }
}
