package com.tencent.gamejoy.ui.imagevalidate;

import android.app.Activity;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.QQGameActivityManager;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.ChannelPublishRequest;

/**
 * The server asked for a captcha (21024): opens the image validate dialog over the top activity
 * and, once the user answers, sends the same request again with the typed code and the image's
 * session. The answer comes back to the request's manager, which calls handleVerifyResult again.
 */
class DelayedVerifyTask implements Runnable {
    final BaseModuleManager.Datas data;
    final BaseModuleManager.ManagerCallback callback;

    DelayedVerifyTask(BaseModuleManager.Datas data, BaseModuleManager.ManagerCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = QQGameActivityManager.getInstance(DLApp.getAppContext()).getTopActivity();
        if (activity == null || activity.isFinishing() || data == null || data.request == null) {
            return;
        }
        ImageValidateHelper.dismissDialog();
        ImageValidateDialog dialog = new ImageValidateDialog(activity);
        dialog.setOnClickOkListener(new ImageValidateDialog.OnClickOkListener() {
            @Override
            public void onValidated(ImageValidateDialog dialog, String validateCode, String verifyCode) {
                if (data.request instanceof ChannelPublishRequest) {
                    ((ChannelPublishRequest) data.request).verifyCode = validateCode;
                    ((ChannelPublishRequest) data.request).verifySignature = verifyCode;
                }
                dialog.setLoading(true);
                if (callback instanceof BaseModuleManager) {
                    ((BaseModuleManager) callback).sendRequest(data.request, callback);
                } else {
                    GameJoyProtocolManager.getInstance().sendRequest(data.request);
                }
            }
        });
        ImageValidateHelper.dialog = dialog;
        dialog.show();
        dialog.requestImage();
    }
}
