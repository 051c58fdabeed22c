/*
 * Intercepts "wtlogin" events for BindAccountActivity during a QQ bind. Event 1 stores the QQ
 * tickets carried by the event and sends the bind request to the activity's handler, whose result
 * BindAccountHandler processes. Events 2 and 4 end the attempt by hiding loading. Each of these
 * three cases unregisters the interceptor and returns true; all other events return false.
 */
package com.tencent.gamejoy.ui.setting;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventInterceptor;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class WtloginEventInterceptor
    implements EventInterceptor
{

    final BindAccountActivity activity;

    public boolean intercept(Event event)
    {
        if("wtlogin".equals(event.source.name))
            switch(event.what)
            {
            default:
                break;

            case 1:
            {
                QQTickets qqtickets = null;
            	DLog.debug("BindAccountActivity", "QQ登录成功，开始绑定");
                try
                {
                    // The tickets are the second element of the params array. If the cast fails,
                    // the exception is printed and null tickets are stored, and the bind request
                    // is still sent.
                    qqtickets = (QQTickets)((Object[])event.params)[1];
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
                MainLogicCtrl.sybLoginManager.setQQTickets(qqtickets);
                MainLogicCtrl.protocolSend.bindOtherAccount(activity.handler, true, 1);
                // Unregistered once the request is sent, so later wtlogin events no longer reach
                // this activity.
                activity.unregisterInterceptor();
                return true;
            }

            case 2:
            	DLog.debug("BindAccountActivity", "QQ登出");
            	activity.unregisterInterceptor();
            	// Logout and login failure only hide loading; no toast is shown from here.
            	activity.hideLoading();
                return true;

            case 4:
            	DLog.debug("BindAccountActivity", "QQ登录失败");
            	activity.unregisterInterceptor();
            	activity.hideLoading();
                return true;
            }
        return false;
    }

    WtloginEventInterceptor(BindAccountActivity bindaccountactivity)
    {
        super();
        activity = bindaccountactivity;
    }
}
