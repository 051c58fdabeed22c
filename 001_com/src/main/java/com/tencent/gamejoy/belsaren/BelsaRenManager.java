/*
 * Process-wide singleton, created eagerly with the application context. It runs
 * BaseBelsaRenRequest objects through the HTTP template, and one shared listener sends each
 * request's lifecycle events back to that request's own hooks.
 */
package com.tencent.gamejoy.belsaren;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.HttpTemplate;

public class BelsaRenManager extends HttpTemplate
{
    private static BelsaRenManager instance = new BelsaRenManager(ComponentContext.getAppContext());

    // 请求是异步的，通过此监听回调请求状态
    private AsyncRequestListener listener = new BelsaRenRequestListener(this);

    private BelsaRenManager(Context context)
    {
        super(context);
    }

    public static BelsaRenManager getInstance()
    {
        return instance;
    }

    /**
     * 发送请求，返回请求序号
     */
    public int sendRequest(BaseBelsaRenRequest request)
    {
        // The seqNo returned here is the same value the listener logs for this request.
        execute(request, listener);
        return request.getSeqNo();
    }
}
