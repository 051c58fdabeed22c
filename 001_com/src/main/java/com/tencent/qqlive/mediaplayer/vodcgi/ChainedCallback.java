/*
 * Bridges one processor step to the next. On success it asks the owning ChainedProcessor for the
 * following Processor and runs it. Any error, whether thrown or reported, goes to that processor's
 * serviceCallback. Once serviceCallback reports cancelled, both outcomes are dropped.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class ChainedCallback extends ServiceCallback
{
    final ChainedProcessor processor;

    ChainedCallback(ChainedProcessor processor)
    {
        this.processor = processor;
    }
    
    @Override
    public void onSuccess(int request_id, Object result)
    {
        if( !processor.serviceCallback.isCancelled() )
        {
            try
            {
                // A null next step ends the chain here, and nothing further is called from this
                // callback.
                Processor delegate = processor.nextProcessor(result);
                if( delegate != null )
                    delegate.execute();
            }
            catch( FailureException e )
            {
                // The error code comes from the exception and the detail code is fixed at 0. A
                // cause equal to the exception itself is passed as null.
                processor.serviceCallback.onFailure(request_id, e.getErrCode(), 0, e.getMessage(), 
                      (e.getCause() == e) ? null : e.getCause());
            }
            catch( Throwable e )
            {
                // Any other throwable from building or starting the next step is reported as error
                // 1008 with no description.
                processor.serviceCallback.onFailure(request_id, 1008, 0, null, e);
            }
        }
    }

    @Override
    public void onFailure(int request_id, int errID, int detailErrCode,
            String description, Throwable throwable) {
            if( !processor.serviceCallback.isCancelled() )
            {
                processor.serviceCallback.onFailure(request_id, errID, detailErrCode, description, throwable);
            }
        
    }

}
