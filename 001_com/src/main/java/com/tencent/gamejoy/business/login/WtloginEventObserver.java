/*
 * Turns events from the "wtlogin" source into login steps. Event 1 brings the QQ sign-in result:
 * its tickets become the manager's, the matching user gets a new login time, and a syb token is
 * requested for the signed-in uin with service type 3. Event 2 puts the manager in state 1, logged
 * out.
 */
package com.tencent.gamejoy.business.login;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.protocol.JceCommonData;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

class WtloginEventObserver
    implements Observer
{
    final SybloginManager manager;

    WtloginEventObserver(SybloginManager binder)
    {
        manager = binder;
    }

    @Override
    public void onNotify(Event event)
    {
        // Events from any other source are ignored.
        if (!"wtlogin".equals(event.source.name))
        {
            return;
        }

        switch (event.what)
        {
            case 1:
                WloginSimpleInfo wins = null;
                QQTickets qqTickets = null;
                long loginUin = 0;
                try
                {
                    // params is expected to be an array holding the sign-in info and then the
                    // tickets. A failed cast leaves both null, and null tickets still replace the
                    // manager's.
                    wins = (WloginSimpleInfo) ((Object[]) event.params)[0];
                    qqTickets = (QQTickets) ((Object[]) event.params)[1];

                } catch (Exception e1)
                {
                    e1.printStackTrace();
                }
                // Assigned directly rather than through setQQTickets, so nothing is saved here.
                // The token reply saves the tickets through setQQTickets when the uins match.
                manager.qqTickets = qqTickets;
                // A missing info object counts as a match, so the login time, which orders the
                // recent-users list, is still refreshed.
                if (manager.currentUser != null && (wins == null || manager.currentUser.getQQUin() == wins._uin))
                {
                    manager.currentUser.setLoginTime(System.currentTimeMillis());
                    manager.saveLastUserInfo(manager.currentUser);
                    manager.saveLoginUserInfo(manager.currentUser);
                }
                if (wins != null)
                {
                    loginUin = wins._uin;
                }
                // A missing info object or uin 0 sends no token request, and the login goes no
                // further from here.
                if (loginUin > 0)
                {
                    UITools.showToast("\u5F00\u59CB\u8BF7\u6C42SybToken");
                    JceCommonData.setUserId(loginUin);
                    // service type 3 requests the token with the QQ ticket
                    manager.requestSybAccessToken(loginUin, null, 3);
                }
                return;

            case 2:
                manager.setLoginState(1, null);
                return;
        }
    }
}
