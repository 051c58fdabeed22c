/*
 * Handler on the given Looper that turns friend and follow results into toasts and loading changes
 * on a PersonInfoPanel, and sends the add friend request for the panel's user. The what code
 * selects the case. Failure codes take an error code from arg1 and server text from obj. Success
 * codes hide loading and show a fixed text. Case 1 sends a friend verify request whose replies go
 * to the panel's mainHandler. Case 6171 with code 400 opens a SendVerifyDialog bound to that same
 * handler. Unhandled codes fall to default and do nothing.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.SendVerifyDialog;

class PersonInfoPanelHandler extends Handler {
    final PersonInfoPanel panel;

    PersonInfoPanelHandler(PersonInfoPanel personinfopanel, Looper looper) {
        super(looper);
        panel = personinfopanel;

    }

    @Override
    public void handleMessage(Message msg) {
        // A null message is skipped.
        if (msg != null) {
            int errorCode;
            String errorMsg;
            switch (msg.what) {
            // failed requests: show the matching error text
            case 6173:
            case 6175:
            case 6189:
            case 8505:
                // Code 402 maps to "already your friend" and 412 to "already followed". Any other
                // code shows the server's text, or nothing when that text is empty. Loading is
                // hidden afterwards in every case.
                errorCode = Integer.valueOf(msg.arg1);

                errorMsg = (String) msg.obj;

                if (errorCode == 402) {
                    String sercverStr = panel.context.getResources()
                            .getString(R.string.msg_isalready_yourfriend);
                    panel.showToast(sercverStr, true);
                } else if (errorCode == 412) {
                    String sercverStr = panel.context.getResources()
                            .getString(R.string.msg_isalready_followed);
                    panel.showToast(sercverStr, true);
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    panel.showToast(errorMsg, true);
                }
                panel.hideLoading();
                break;
            // 6172, 8504, 6174, 6188 and 6170 are success results; each hides loading and shows
            // its own result text, in either order.
            case 6172:
                panel.hideLoading();
                panel.showResultToast(R.string.add_friend_sendmsg_success);

                break;
            case 8504:
                panel.showResultToast(R.string.friend_sendmsg_followed);
                panel.hideLoading();

                break;
            case 6174:
                panel.showResultToast(R.string.add_friend_sendmsg_added);
                panel.hideLoading();
                break;
            case 6188:
                panel.showResultToast(R.string.add_friend_sendmsg_ignore);
                panel.hideLoading();
                break;
            // result of the add friend request sent from the verify dialog
            case 9527:
                // 0 shows the send-success panel, 402 shows "already your friend", and anything
                // else shows the send-failed panel, all using PluginConstant.context.
                int resultcode = (Integer) msg.arg1;
                if (resultcode == 0) {
                    DataModel
                            .getPlatformFactory()
                            .showPanel(R.string.chatplug_add_friend_send_success,
                                    PluginConstant.context);
                } else if (resultcode == 402) {
                    DataModel
                            .getPlatformFactory()
                            .showPanel(R.string.msg_isalready_yourfriend,
                                    PluginConstant.context);
                } else {
                    DataModel
                            .getPlatformFactory()
                            .showPanel(R.string.chatplug_add_friend_send_failed,
                                    PluginConstant.context);
                }
                break;
            // send an add friend request with the given message
            case 1:
                String message = (String) msg.obj;
                // A null message is replaced with an empty string before sending.
                if (message == null) {
                    message = "";
                }
                // The request goes out for panel.userId with replies routed to panel.mainHandler,
                // an empty string and the module tag; loading is shown after the call.
                MainLogicCtrl.friendManager.requestFriendVerify(panel.userId, message,
                        panel.mainHandler, "", "APP_PERSONCENTER_MODEULE");
                panel.showLoading();
                break;
            case 6170:
                panel.hideLoading();
                panel.showResultToast(R.string.add_friend_sendmsg_added);
                break;
            case 6171:
                // Code 400 opens the verify dialog for panel.userId with the current nickname,
                // mainHandler and the panel's module name. 402 shows "already your friend".
                // Otherwise the server text is used, or a generic error text when it is empty.
                errorCode = Integer.valueOf(msg.arg1);
                errorMsg = (String) msg.obj;
                if (errorCode == 400) {
                    SendVerifyDialog sendVerifyDialog = new SendVerifyDialog(
                            panel.context, panel.userId,
                            PluginConstant.getNickName(), panel.mainHandler,
                            panel.moduleName);
                    sendVerifyDialog.show();

                } else if (errorCode == 402) {
                    String textStr = panel.context.getResources().getString(
                            R.string.msg_isalready_yourfriend);
                    panel.showToast(textStr, true);
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    panel.showToast(errorMsg, true);
                } else {
                    String sercverStr = panel.context.getResources().getString(
                            R.string.error_happen);
                    panel.showToast(sercverStr, true);
                }
                // Loading is hidden whichever branch ran, the dialog one included.
                panel.hideLoading();
                break;

            default:
                break;
            }
        }
    }
}
