/*
 * Base for a processor in a chain that builds the next processor from its own result, without
 * holding that processor. It replaces its own callback with an internal ChainedCallback built on
 * itself.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 一个级联的Processor，负责构建下一级联的Processor，并且转发Callback至相应的地方，
 * 它与LinkedProcessor的区别是，它不持有别的Processor实例，如果需要返回到另一个Processor，
 * 可使用LinkedProcessor
 *
 */
@SuppressWarnings("rawtypes")
public abstract class ChainedProcessor extends Processor
{
    final ServiceCallbackBase serviceCallback;
    private ServiceCallback processorCallback = new ChainedCallback(this);

    protected ChainedProcessor(int requestId, AsyncHttpClient httpClient, ServiceCallbackBase serviceCallback)
    {
        // Null goes to super so that setCallback can install the internal callback once. The outer
        // callback is then pointed at this processor, so cancelling it cancels this request.
        super(requestId, httpClient, null);
        this.serviceCallback = serviceCallback;
        setCallback(processorCallback);
        serviceCallback.setCancellable(this);
    }

    @Override
    public boolean cancel()
    {
        // 没被取消过则先取消内部的callback
        if (!processorCallback.isCancelled())
        {
            processorCallback.cancel();
        }
        return super.cancel();
    }

    protected abstract Processor nextProcessor(Object processResult);
}
