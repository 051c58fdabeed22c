/*
 * Base GET request for JSON replies: parseResponse turns the body into a string and decodes it
 * first with the subclass's response class, then with its error class. The first decoded message
 * that is non-null and not invalid() goes to onMsgReceived. If neither decode succeeds, or an
 * exception is thrown, handleFailure passes code -10900 to onFailed. Subclasses supply both
 * classes, override the empty hooks, and report outcomes through postResult, which posts to the
 * Handler given at construction.
 */
package com.tencent.gamejoy.belsaren;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.net.http.AsyncHttpResult;
import com.tencent.component.net.http.request.AsyncHttpGetRequest;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.Map;

import belsaren.JsonMsg;

public class BaseBelsaRenRequest extends AsyncHttpGetRequest
{
    protected Handler handler = null;

    /**
     * Filled by subclass constructors before they pass it to setParams.
     */
    protected Map params = null;

    public BaseBelsaRenRequest(Handler handler)
    {
        this.handler = handler;
    }

    /**
     * Returns null here, so subclasses must override it to give Tools.fromJson a target type.
     */
    public Class getResponseClass()
    {
        return null;
    }

    public Class getErrorClass()
    {
        return null;
    }

    public void onMsgReceived(JsonMsg msg)
    {
    }

    public void onFailed(int failType, String description)
    {
    }

    public void onStart()
    {
    }

    public void onEnqueue()
    {
    }

    public void parseResponse(long contentLength, byte[] responseContent)
    {
        if (responseContent != null)
        {
            try
            {
                // Decodes with the platform default charset.
                String responseStr = new String(responseContent);
                if (responseStr != null)
                {
                    JsonMsg resp = null;
                    resp = (JsonMsg) Tools.fromJson(responseStr, getResponseClass());
                    if (resp != null && !resp.invalid())
                    {
                        // onMsgReceived runs inside the try, so an exception thrown by a subclass
                        // hook is also reported as failure -10900.
                        onMsgReceived(resp);
                    }
                    else
                    {
                        // 按错误结构再解析一次
                        resp = (JsonMsg) Tools.fromJson(responseStr, getErrorClass());
                        if (resp != null && !resp.invalid())
                        {
                            onMsgReceived(resp);
                        }
                        else
                        {
                            handleFailure(new AsyncHttpResult.NetworkFailDescription(-10900));
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                handleFailure(new AsyncHttpResult.NetworkFailDescription(-10900));
            }
        }
    }

    /**
     * A null description is ignored, so onFailed is not called at all in that case.
     */
    public void handleFailure(AsyncHttpResult.FailDescription failDescription)
    {
        if (failDescription != null)
        {
            onFailed(failDescription.failType, failDescription.description());
        }
    }

    /**
     * 请求超时时回调此接口
     */
    public void onTimeout()
    {
    }

    /**
     * 请求被取消时回调此接口
     */
    public void onCanceled()
    {
    }

    /**
     * Same as the four-argument form, with arg2 set to 0.
     */
    protected void postResult(int what, int arg1, Object obj)
    {
        postResult(what, arg1, 0, obj);
    }

    /**
     * 通过Handler发送结果消息
     */
    protected void postResult(int what, int arg1, int arg2, Object obj)
    {
        Handler h = getHandler();
        // Without a handler the result is dropped silently.
        if (h != null)
        {
            Message msg = h.obtainMessage(what, arg1, arg2, obj);
            h.sendMessage(msg);
        }
    }

    private Handler getHandler()
    {
        return handler;
    }
}
