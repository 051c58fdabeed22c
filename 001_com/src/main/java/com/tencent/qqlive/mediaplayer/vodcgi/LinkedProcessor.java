/*
 * A ChainedProcessor that holds the processor to run next. It shares that processor's callback,
 * and once it has its own result it passes the result to it through onResult and returns it as the
 * next step.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 一个链接的Processor。之所以将它命名为Linked，是因为它内部持有了下一个将被执行的Processor实例
 */
@SuppressWarnings("rawtypes")
public abstract class LinkedProcessor extends ChainedProcessor
{
    protected Processor wrappedProcessor;

    @SuppressWarnings("unchecked")
    protected LinkedProcessor(int requestId, AsyncHttpClient httpClient, Processor wrappedProcessor)
    {
        // 将被包装的wrappedProcessor的Callback作为本级联的processor的Callback
    	super(requestId, httpClient, wrappedProcessor.getCallback());
        this.wrappedProcessor = wrappedProcessor;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Processor nextProcessor(Object processResult)
    {
        wrappedProcessor.onResult(processResult);
        return wrappedProcessor;
    }
}
