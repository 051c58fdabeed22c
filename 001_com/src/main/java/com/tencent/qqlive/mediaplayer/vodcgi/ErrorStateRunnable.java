/*
 * Reports a request as failed with error 1301 when the app key state rejects a result. The
 * description is built from AppKeyState's current error code and message.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.text.TextUtils;

import com.tencent.qqlive.sdk.internal.AppKeyState;

class ErrorStateRunnable implements Runnable
{
    final ProcessorResponseHandler handler;
    
    ErrorStateRunnable(ProcessorResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        Throwable err0 = null;
        String s;
        AppKeyState appKeyState = AppKeyState.getInstance();
        
        StringBuilder sb = new StringBuilder(40);
        // The description reads "Err=<code>", plus a space and the message when the message is
        // non-empty. For example, code 7 with message "bad" gives "Err=7 bad".
        sb.append("Err=");
        sb.append(appKeyState.getErrCode());
        s = appKeyState.getErrMsg();
        if(!TextUtils.isEmpty(s))
        {
            sb.append(' ');
            sb.append(s);
        }
        handler.processor.callback.onFailure(handler.processor.requestId,
                1301, 0, sb.toString(), err0);
    }
}
