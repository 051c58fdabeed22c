/*
 * Handler on the given Looper that turns friend and follow results into feedback on a
 * PersonCenterActionView and sends the add friend request. The message's what selects the case.
 * Success codes hide the loading view and show a fixed text. Failure codes read an error code from
 * arg1 and server text from obj. Case 1 sends a friend verify request whose replies go to the
 * view's handler, and case 6171 with code 400 opens a SendVerifyDialog. Unknown codes are ignored.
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

class PersonCenterActionHandler extends Handler {
    final PersonCenterActionView actionView;

    PersonCenterActionHandler(PersonCenterActionView featureView, Looper looper) {
        super(looper);
        actionView = featureView;

    }

    @Override
    public void handleMessage(Message msg) {
        // A null message is ignored.
        if (msg != null) {
            int errorCode;
            String errorMsg;
            switch (msg.what) {
            // failed requests: show the matching error text
            case 6173:
            case 6175:
            case 6189:
            case 8505:
                // 402 and 412 get fixed local texts. Other codes show the server text if there is
                // any, and an empty text shows nothing. Loading is hidden in every case.
                errorCode = Integer.valueOf(msg.arg1);

                errorMsg = (String) msg.obj;

                if (errorCode == 402) {
                    String sercverStr = actionView.context.getResources().getString(R.string.msg_isalready_yourfriend);
                    actionView.showToast(sercverStr, true);
                } else if (errorCode == 412) {
                    String sercverStr = actionView.context.getResources().getString(R.string.msg_isalready_followed);
                    actionView.showToast(sercverStr, true);
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    actionView.showToast(errorMsg, true);
                }
                actionView.hideLoading();
                break;
            // 6172, 8504, 6174, 6188 and 6170 each hide loading and show one fixed result text;
            // the order of the two calls differs, but both always run.
            case 6172:
                actionView.hideLoading();
                actionView.showResultToast(R.string.add_friend_sendmsg_success);

                break;
            case 8504:
                actionView.showResultToast(R.string.friend_sendmsg_followed);
                actionView.hideLoading();

                break;
            case 6174:
                actionView.showResultToast(R.string.add_friend_sendmsg_added);
                actionView.hideLoading();
                break;
            case 6188:
                actionView.showResultToast(R.string.add_friend_sendmsg_ignore);
                actionView.hideLoading();
                break;
            // result of the add friend request sent from the verify dialog
            case 9527:
                // 0 shows the success panel, 402 shows "already friends", and any other value
                // shows the failure text, all through PluginConstant.context rather than the
                // view's context.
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
                // A null message becomes empty, so the request always gets a string.
                if (message == null) {
                    message = "";
                }
                // The request takes the owner's uin, the message, the view's handler for replies,
                // an empty string and the module tag; the loading view is shown once it is sent.
                MainLogicCtrl.friendManager.requestFriendVerify(actionView.ownerUin, message,
                        actionView.handler, "", "APP_PERSONCENTER_MODEULE");
                actionView.showLoading();
                break;
            case 6170:
                actionView.hideLoading();
                actionView.showResultToast(R.string.add_friend_sendmsg_added);
                break;
            case 6171:
                // Unlike the failure group above, 400 here opens a SendVerifyDialog for the owner
                // with the current nickname, the view's handler and module id. When the server
                // sends no text, a generic error text is shown instead of nothing.
                errorCode = Integer.valueOf(msg.arg1);
                errorMsg = (String) msg.obj;
                if (errorCode == 400) {
                    SendVerifyDialog sendVerifyDialog = new SendVerifyDialog(actionView.context, actionView.ownerUin,
                            PluginConstant.getNickName(), actionView.handler, actionView.uiModuleId);
                    sendVerifyDialog.show();

                } else if (errorCode == 402) {
                    String textStr = actionView.context.getResources().getString(R.string.msg_isalready_yourfriend);
                    actionView.showToast(textStr, true);
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    actionView.showToast(errorMsg, true);
                } else {
                    String sercverStr = actionView.context.getResources().getString(R.string.error_happen);
                    actionView.showToast(sercverStr, true);
                }
                // Loading is hidden after every branch, including the one that opens the dialog.
                actionView.hideLoading();
                break;

            default:
                break;
            }
        }
    }
}
