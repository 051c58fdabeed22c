/*
 * Shows one of two alert dialogs on the looper it is given, steered by static flags in
 * UIToolsAssitant.DialogHelper. Message 100 carries a URL string and shows a network-disconnect
 * dialog with retry and cancel buttons. Message 101 shows a Wi-Fi authorization dialog that names
 * the current SSID. Both need TContext.currentActivity to be set and a foreground state other than
 * 1. When message 100 shows no dialog, isMessageSent is cleared here before returning.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogHandler extends Handler {
    final UIToolsAssitant.DialogHelper helper;

    DialogHandler(UIToolsAssitant.DialogHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100: {
                // A foreground state of 1 skips the dialog and clears isMessageSent; any other
                // value goes on to the activity check.
                if (Tools.BaseTool.getForegroundState() != 1) {
                    // A dialog needs an activity to attach to, so without one the flag is cleared
                    // and the handler returns at once.
                    if (TContext.currentActivity == null) {
                        UIToolsAssitant.DialogHelper.isMessageSent = false;
                        return;
                    }
                    // The URL in obj is handed to ApkRetryClickListener, which receives it when
                    // the retry button is pressed.
                    String netWorkUrl = (String) message.obj;
                    RLog.verbose("showNetWorkExceptionDialog", "run TContext.mCurActivity is not null");
                    AlertDialogCustom.Configuration cfg = new AlertDialogCustom.Configuration();
                    cfg.titleResId = R.string.dialog_title_network_disconnect;
                    cfg.message = "建议检查网络后重试";
                    cfg.okButtonResIds[0] = R.string.str_retry;
                    cfg.cancelButtonResIds[0] = R.string.str_cancel;
                    AlertDialogCustom dialog = new AlertDialogCustom(TContext.currentActivity,
                            R.style.dialog, cfg);
                    dialog.showDoubleButton(new ApkRetryClickListener(dialog, netWorkUrl),
                            new CancelDialogClickListener(dialog));
                    // The dismiss listener is attached before show(), so it is in place for every
                    // way the dialog can close.
                    dialog.setOnDismissListener(new ClearDialogCFlagListener());
                    dialog.show();
                } else {
                    UIToolsAssitant.DialogHelper.isMessageSent = false;
                }
                break;
            }
            case 101: {
                // stateCode goes up by one after each showing, so the dialog is shown only while
                // stateCode stays below 1. The dialog is also skipped while isWifiLimitShowing is
                // set or the foreground state is 1.
                if (TContext.currentActivity != null && UIToolsAssitant.DialogHelper.stateCode < 1
                        && !UIToolsAssitant.DialogHelper.isWifiLimitShowing
                        && Tools.BaseTool.getForegroundState() != 1) {
                    // The flag is set before the dialog is built and cleared on both branches
                    // below, so it is true only while this block runs.
                    UIToolsAssitant.DialogHelper.isWifiLimitShowing = true;
                    WifiManager mWifiManager = (WifiManager) DLApp.getAppContext().getSystemService(
                            Context.WIFI_SERVICE);
                    WifiInfo wifiinfo = mWifiManager.getConnectionInfo();
                    if (wifiinfo != null) {
                        String SSID = wifiinfo.getSSID();
                        AlertDialogCustom.Configuration cfg = new AlertDialogCustom.Configuration();
                        cfg.titleResId = R.string.dialog_title_wifi_authrize;
                        // The SSID is placed into the format string taken from the string
                        // resource.
                        cfg.message = String.format(
                                DLApp.getAppContext().getString(R.string.dialog_content_wifi_authrize),
                                new Object[] { SSID });
                        cfg.okButtonResIds[0] = R.string.authorize;
                        cfg.cancelButtonResIds[0] = R.string.str_cancel;
                        AlertDialogCustom dialog2 = new AlertDialogCustom(TContext.currentActivity,
                                R.style.dialog, cfg);
                        dialog2.showDoubleButton(new OpenWapSiteClickListener(dialog2),
                                new CloseDialogClickListener(dialog2));
                        dialog2.show();
                        UIToolsAssitant.DialogHelper.stateCode++;
                        UIToolsAssitant.DialogHelper.isWifiLimitShowing = false;
                    } else {
                        UIToolsAssitant.DialogHelper.isWifiLimitShowing = false;
                    }
                }
                break;
            }
        }
    }
}
