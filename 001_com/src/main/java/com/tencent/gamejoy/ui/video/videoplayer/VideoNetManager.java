/*
 * Guards video playback on mobile data. It checks whether the active network is mobile, shows a
 * confirm/cancel dialog, and reports the user's choice to one OnNetworkChangeListener. The dialog
 * is built once per manager and reused for every prompt. A NetworkChangeReceiver, created lazily
 * on the first registerReceiver call, turns each mobile-connected broadcast into
 * onMobileConnected, the same callback the confirm button sends. The static promptEnabled flag is
 * shared by all instances: cancelling turns the prompt off for every manager, and confirming turns
 * it back on.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

public class VideoNetManager {

    AlertDialogCustom dialog;
    private Context context;
    OnNetworkChangeListener networkListener;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver receiver;
    /**
     * Starts true; because it is static, a choice made in one manager's dialog changes
     * shouldShowMobilePrompt in every instance for the rest of the process.
     */
    static boolean promptEnabled = true;

    /**
     * onMobileConnected follows a confirm click or a mobile-connected broadcast;
     * onMobileDisconnected is sent only when the user cancels the prompt.
     */
    public static interface OnNetworkChangeListener {

        public void onMobileConnected();

        public void onMobileDisconnected();
    }

    public void setNetworkChangeListener(OnNetworkChangeListener listener) {
        this.networkListener = listener;
    }


    public VideoNetManager(Context context) {
        this.context = context;
        // The field is always null while the constructor runs, so every manager builds its own
        // dialog here.
        if (dialog == null) {
            AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
            configuration.message = "正在使用移动数据网络，播放视频\n需要耗费流量，确定继续播放？";
            configuration.okButtonResIds[0] = R.string.gamejoy_video_continue_play;
            configuration.cancelButtonResIds[0] = R.string.gamejoy_video_cancel_play;
            dialog = new AlertDialogCustom(this.context, R.style.dialog, configuration);
        }
    }

    /**
     * Looks only at the active network: false when there is none, true only for TYPE_MOBILE, so
     * Wi-Fi and every other type count as not mobile.
     */
    public boolean isMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return false;
        }
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isMobileNetwork, scans every network the system reports and returns true at the first
     * CONNECTED one; a missing service or an empty list yields false.
     */
    public static boolean isAnyNetworkConnected(Activity activity) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            boolean isNull = (networkInfos == null || networkInfos.length <= 0);
            if (!isNull) {
                for (int index = 0; index < networkInfos.length; index++) {
                    if (networkInfos[index].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * All three must hold: the prompt is still enabled, the active network is mobile, and the
     * dialog is not already showing, so repeated checks do not show it again.
     */
    public boolean shouldShowMobilePrompt() {
        return promptEnabled && isMobileNetwork() && !dialog.isShowing();
    }

    public boolean isPromptEnabled() {
        return promptEnabled;
    }

    public void showMobileDialog() {
        // Click handlers are bound again on each call, before the dialog is shown.
        dialog.showDoubleButton(new OnConfirmBtnClick(), new OnCancleBtnClick());
        dialog.show();
    }

    /**
     * The receiver and its CONNECTIVITY_ACTION filter are created on the first call and reused;
     * every call registers that same receiver with the context again.
     */
    public void registerReceiver() {
        if (receiver == null) {
            // Reads networkListener when the event fires, so a listener set after registration is
            // still used.
            receiver = new NetworkChangeReceiver(new NetworkChangeReceiver.OnNetChangeListener() {
                @Override
                public void onNetChanged() {
                    if (networkListener != null) {
                        networkListener.onMobileConnected();
                    }
                }
            });
            intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Does nothing if registerReceiver never ran; the receiver object is kept for reuse, so each
     * call should follow a matching registerReceiver, since Context.unregisterReceiver throws for
     * a receiver that is not registered.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Cancel turns the prompt off for all instances through the static flag, closes the dialog and
     * reports onMobileDisconnected.
     */
    class OnCancleBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            promptEnabled = false;
            dialog.dismiss();
            if (networkListener != null) {
                networkListener.onMobileDisconnected();
            }
        }
    }

    /**
     * Confirm re-enables the prompt, so the next mobile check asks again, then closes the dialog
     * and reports onMobileConnected.
     */
    class OnConfirmBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            promptEnabled = true;
            dialog.dismiss();
            if (networkListener != null) {
                networkListener.onMobileConnected();
            }
        }
    }
}
