/*
 * Receives the profile reply that follows a syb token reply and ends the login. What 5320 marks
 * the login failed with an error text, and what 5319 marks it done and then reconciles the held wx
 * token with the profile. SybloginManager creates it on the worker looper and passes it to
 * requestUserInfo. It reads and writes the manager's currentUser and wxAccessToken directly.
 */
package com.tencent.gamejoy.business.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

class ProfileResultHandler extends Handler
{
    final SybloginManager manager;

    ProfileResultHandler(SybloginManager binder, Looper looper)
    {
        super(looper);
        manager = binder;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what) {
            case 5320:
                String errorMsg = "";
                if (message.obj != null)
                {
                    errorMsg = (String) message.obj;
                }
                if (TextUtils.isEmpty(errorMsg))
                {
                    errorMsg = "获取个人资料失败，请重试！";
                }
                // Appends the code from arg1 to the text, so an empty text with arg1 7 becomes the
                // default message followed by "(7)" before it goes out with state 4.
                errorMsg = errorMsg + "(" + message.arg1 + ")";
                manager.setLoginState(4, errorMsg);
                return;

            case 5319:
                UITools.showToast("\u8BF7\u6C42\u4E2A\u4EBA\u8D44\u6599\u6210\u529F\uFF0C\u767B\u5F55\u5B8C\u6210");
                // State 3 reaches observers before the token check below, so listeners see the
                // login as done even if the wx fields are changed afterwards.
                manager.setLoginState(3, null);
                ChatManager.initPluginConstants(DLApp.getAppContext());

                BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);

                // Compares the profile's wx open id with the held token's. If they are equal, the
                // token is saved onto the current user with force. An empty profile id clears the
                // stored wx token, and a different non-empty id changes nothing.
                if (manager.wxAccessToken != null && businessUserInfo != null && businessUserInfo.getAccoutInfo() != null)
                {
                    String curWxOpenId = businessUserInfo.getAccoutInfo().wechatOpenId;
                    if (manager.wxAccessToken != null && curWxOpenId != null && curWxOpenId.equals(manager.wxAccessToken.openid))
                    {
                        SybUserInfo sybUserInfo = manager.currentUser;
                        if (sybUserInfo != null)
                        {
                            manager.setWxAccessToken(manager.wxAccessToken, true);
                        }
                    } else
                    if (TextUtils.isEmpty(curWxOpenId))
                    {
                        manager.clearWxToken();
                    }
                }
                if (businessUserInfo != null)
                    PluginConstant.setNickName(businessUserInfo.getNickName());
                break;
        }
    }
}
