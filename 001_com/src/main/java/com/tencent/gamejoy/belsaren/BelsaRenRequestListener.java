/*
 * One instance, owned by the manager, serves every request. Each callback checks the request type
 * and casts before calling the matching hook. On success the byte[] content goes to parseResponse,
 * and an empty body becomes failure -10900. On failure the framework's fail reason is passed on,
 * or -10900 when no result is given. Success, failure and cancel are logged with the seqNo under
 * the tag "BelsaRenManager", even for request types this listener does not route.
 */
package com.tencent.gamejoy.belsaren;

import com.tencent.component.net.http.AsyncHttpResult;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.request.AsyncHttpRequest;
import com.tencent.component.utils.log.LogUtil;

/**
 * Routes HTTP lifecycle events to BaseBelsaRenRequest hooks. Other request types are only
 * logged.
 */
class BelsaRenRequestListener implements AsyncRequestListener
{
    final BelsaRenManager manager;

    BelsaRenRequestListener(BelsaRenManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onRequestStart(AsyncHttpRequest request)
    {
        if (request instanceof BaseBelsaRenRequest)
        {
            ((BaseBelsaRenRequest) request).onStart();
        }
    }

    @Override
    public void onRequestEnqueque(AsyncHttpRequest request)
    {
        if (request instanceof BaseBelsaRenRequest)
        {
            ((BaseBelsaRenRequest) request).onEnqueue();
        }
    }

    @Override
    public void onRequestTimeout(AsyncHttpRequest request)
    {
        // A timeout reaches only onTimeout, not onFailed, so a subclass that handles only onFailed
        // gets no message for it.
        if (request instanceof BaseBelsaRenRequest)
        {
            ((BaseBelsaRenRequest) request).onTimeout();
        }
    }

    @Override
    public void onRequestSuccess(AsyncHttpRequest request, AsyncHttpResult result)
    {
        LogUtil.i("BelsaRenManager", "onRequestSuccess => [seqNo:" + request.getSeqNo() + "] ");
        if (request instanceof BaseBelsaRenRequest)
        {
            BaseBelsaRenRequest realRequest = (BaseBelsaRenRequest) request;
            // 获取返回结果--结果为byte[]装的内容
            byte[] responseBuffer = (byte[]) result.getContent().content;
            // A zero-length array also takes the failure branch, so parseResponse never receives
            // an empty body from here.
            if (responseBuffer != null && responseBuffer.length > 0 && result != null)
            {
                // 返回结果不为空，则调用解析函数
                realRequest.parseResponse(result.getContent().contentLength, responseBuffer);
            }
            else
            {
                realRequest.handleFailure(new AsyncHttpResult.NetworkFailDescription(-10900));
            }
        }
    }

    @Override
    public void onRequestFailed(AsyncHttpRequest request, AsyncHttpResult result)
    {
        LogUtil.i("BelsaRenManager", "onRequestFailed => [seqNo:" + request.getSeqNo() + "] ");
        if (request instanceof BaseBelsaRenRequest)
        {
            BaseBelsaRenRequest realRequest = (BaseBelsaRenRequest) request;
            if (result != null)
            {
                // If getFailReason returns null, handleFailure ignores it and onFailed is not
                // called.
                realRequest.handleFailure(result.getStatus().getFailReason());
            }
            else
            {
                realRequest.handleFailure(new AsyncHttpResult.NetworkFailDescription(-10900));
            }
        }
    }

    @Override
    public void onRequestCanceled(AsyncHttpRequest request)
    {
        LogUtil.i("BelsaRenManager", "onRequestCanceled => [seqNo:" + request.getSeqNo() + "] ");
        if (request instanceof BaseBelsaRenRequest)
        {
            ((BaseBelsaRenRequest) request).onCanceled();
        }
    }
}
