/*
 * Starts a QQ bind from an intent. It registers the activity's wtlogin event interceptor, then
 * hands the intent to WtloginManager, and on a non-null result shows loading while the interceptor
 * waits for the login outcome. A null result or any exception unregisters the interceptor and
 * shows a bind-failure toast.
 */
package com.tencent.gamejoy.ui.setting;

import android.content.Intent;

import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;

import oicq.wlogin_sdk.tools.util;

class BindAccountTask
    implements Runnable
{

    final BindAccountActivity activity;
    final Intent intent;

    BindAccountTask(BindAccountActivity bindaccountactivity, Intent intent1)
    {
        super();
        activity = bindaccountactivity;
        intent = intent1;
    }

    public void run()
    {
        try
        {
            // Registered before the intent is resolved, so the interceptor is already in place for
            // any wtlogin event that the resolution leads to.
            activity.registerInterceptor();
            // A null result means the intent was not resolved, so the interceptor is removed at
            // once rather than left registered for an attempt that never started.
            if(WtloginManager.getInstance().resolveQloginIntent(intent) == null)
            {
            	activity.unregisterInterceptor();
            	activity.showToast("绑定失败");
            	return;
            }
            
            activity.showLoading();
        }
        catch(Exception exception)
        {
            // Any exception, including one from showLoading, is logged, the interceptor is removed
            // and the bind failure is shown.
            util.printException(exception);
            activity.unregisterInterceptor();
            activity.showToast("绑定失败");
        }
    }
}
