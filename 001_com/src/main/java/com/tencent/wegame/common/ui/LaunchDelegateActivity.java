/*
 * Transparent relay that starts a voice chat channel from a launch intent and then removes itself.
 * When the launcher parameter is chat_launcher, a launch holder service may take the intent first.
 * Otherwise, for the voice room scene, it either reuses a channel already on screen or joins one
 * through the join-channel service behind a progress dialog. A successful join starts a new
 * chat_launcher intent, caches any share data from the bundle and posts LAUNCH_CHAT_SUCCESS_EVENT.
 * Failures show a full-channel alert, a code input dialog that retries the join, or a toast.
 * onStop finishes the activity, so it never outlives being hidden.
 */
package com.tencent.wegame.common.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.Scene;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.ui.dialog.InputDialogHelper;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.app.activity.TransparentActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.FloatingLayerProtocol;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.LaunchHolderServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.VoiceBallProtocol;
import com.tencent.wegame.module_common.R;

import java.io.Serializable;

/**
 * 委托拉起的Activity
 */
public class LaunchDelegateActivity extends TransparentActivity {

    /**
     * Posted on WGEventBus after a channel is launched, either by reusing a visible one or after a
     * successful join.
     */
    public static final String LAUNCH_CHAT_SUCCESS_EVENT = "LAUNCH_CHAT_SUCCESS_EVENT";

    /**
     * Intent extra key for the data string returned by a successful join; also used as the log tag
     * in onCreate and onNewIntent.
     */
    public static final String LAUNCH_DATA = "LAUNCH_DATA"; // 携带的数据

    /**
     * Holds the code input dialog so onStop and onDestroy can dismiss it; it is set to null after
     * dismissal so the later call does nothing.
     */
    private Dialog mInputDialog; // 输入框的对话框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TLog.d(LAUNCH_DATA, "LaunchDelegateActivity, onCreate ");

        parseIntent();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Together with the finish below, anything that hides this activity, such as the next
        // activity being shown, ends the relay and closes any open code dialog.
        if (mInputDialog != null) {
            mInputDialog.dismiss();
            mInputDialog = null;
        }

        // 此Activity起到代理中转的作用，拉起下一个Activity之后，立即销毁本Activity
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mInputDialog != null) {
            mInputDialog.dismiss();
            mInputDialog = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        TLog.d(LAUNCH_DATA, "LaunchDelegateActivity, onNewIntent ");
    }

    private void parseIntent() {
        // Any launcher value other than chat_launcher, including a missing one, leaves the
        // activity open until onStop finishes it.
        final String launcher = getIntentParameter("launcher");

        if ("chat_launcher".equals(launcher)) {
            launchChat();
        }
    }

    private void launchChat() { // 拉起聊天

        LaunchHolderServiceProtocol service = WGServiceManager.getService(LaunchHolderServiceProtocol.class);
        // When the holder accepts the data string, the scene and channel parameters are never
        // read.
        if (service != null && service.handleLaunch(this, getIntent().getDataString())) {
            finish();
        } else {
            SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);

            final long channelId = getLongIntentParameter("channelId");
            final boolean firstCreate = getBoolIntentParameter("firstCreate");  // 频道是否刚创建
            final Bundle fromShareBundle = getIntent().getBundleExtra(
                    "KEY_OPENACTIVITY_BUNDLE");
            // chatScene defaults to -1 when absent. Only CHAT_VOICE_ROOM does anything; every
            // other scene leaves the activity to be finished by onStop.
            Scene scene = Scene.get(getIntIntentParameter("chatScene", -1));

            switch (scene) {
                case CHAT_VOICE_ROOM:
                    // Reusing a channel already shown skips the join: the activity finishes, share
                    // data is cached and the success event is posted, without starting a new page.
                    if(reEnterChannelSucc(channelId, firstCreate, fromShareBundle)) {
                        finish();
                        saveShareData2DB(fromShareBundle);
                        WGEventBus.getDefault().post(LAUNCH_CHAT_SUCCESS_EVENT);
                        break;
                    }

                    // Without a session service, the join is attempted with an empty user name.
                    String userId = sessionService != null ? sessionService.getUserName() : "";

                    // The first attempt sends an empty room code; a code is supplied only on the
                    // retry after error 12.
                    openChatVoice(userId, channelId, "", firstCreate, fromShareBundle);
                    break;
                default:
                    break;
            }
        }
    }

    // 重复进入频道
    private boolean reEnterChannelSucc(long channelId, boolean firstCreate, Bundle fromShareBundle) {
        // Returns true when the channel is already shown, either in its floating layer (unless the
        // channel was just created) or as a voice ball. Otherwise any floating layer is dismissed
        // first, so a newly created channel never reuses a showing layer.
        FloatingLayerProtocol depend = WGServiceManager.getService(FloatingLayerProtocol.class);

        if(!firstCreate && null != depend && depend.isLayerShowing(channelId)) {
            return true;
        }

        if(null != depend) {
            depend.dismiss();
        }

        VoiceBallProtocol ballDepend = WGServiceManager.getService(VoiceBallProtocol.class);

        // Checked only after the layer was dismissed, so a visible voice ball for this channel
        // still counts as a reuse even when firstCreate is true.
        return null != ballDepend && ballDepend.isVisible(channelId);
    }

    private void openChatVoice(final String userId, final long channelId, final String code, final boolean firstCreate, final Bundle bundle) {
        // Shown before the asynchronous join; both callbacks dismiss it before doing anything
        // else.
        final WGProgressDialog dialog = WGProgressDialog.show(this, "正在进入频道");
        WGServiceManager.getService(JoinChannelServiceProtocol.class).joinChannel(userId
                , channelId, code, firstCreate, 0, 0, new JoinChannelServiceProtocol.ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // dismiss can throw IllegalArgumentException once the dialog's window
                            // is detached; it is ignored so the callback still finishes its work.
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) { /* ignore */ }

                        // A result that arrives after the activity is destroyed only calls finish
                        // and starts nothing.
                        if (isActivityDestroyed()) {
                            finish();
                        } else {
                            // Example: channelId 42 and firstCreate false give
                            // <scheme>://chat_launcher?chatScene=1&channelId=42&firstCreate=false,
                            // where <scheme> is the app page scheme string.
                            String schemeUrl = getString(R.string.app_page_scheme)
                                    + "://"
                                    + String.format("chat_launcher?chatScene=1&channelId=%d&firstCreate=%s", channelId, firstCreate)
                                    ;

                            Intent intent = new Intent();
                            intent.setData(Uri.parse(schemeUrl));
                            intent.putExtra(LAUNCH_DATA, data); // 透传额外的信息

                            // The intent carries only data and one extra, with no explicit
                            // component, so the system resolves it by matching its data Uri.
                            startActivity(intent);

                            // finish only schedules teardown, so the save and the event post below
                            // still run.
                            finish(); // 此Activity 起中转作用，立即销毁

                            saveShareData2DB(bundle); // 保存分享信息

                            WGEventBus.getDefault().post(LAUNCH_CHAT_SUCCESS_EVENT); // 发送拉起频道成功事件
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) { /* ignore */ }

                        if (isActivityDestroyed()) {
                            finish();
                        } else if (errCode == 11) { // 频道已满
                            // The alert finishes the activity only when it is dismissed, so the
                            // relay stays open while the alert is shown.
                            WGDialogHelper.showAlertDialog(LaunchDelegateActivity.this,
                                    getString(R.string.channel_fulled),
                                    getString(R.string.channel_max_limit_tips),
                                    getString(R.string.ok), true, null,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    });
                        } else if (errCode == 12) {// 输码
                            InputDialogHelper inputDialogHelper = new InputDialogHelper(LaunchDelegateActivity.this);

                            mInputDialog = inputDialogHelper.showInputDialog(LaunchDelegateActivity.this, new InputDialogHelper.OnGetInputCodeListener() {
                                @Override
                                public void onGetCode(String inputCode) {
                                    // Retries the whole join with the entered code behind a new
                                    // progress dialog; another failure comes back through this
                                    // same callback.
                                    openChatVoice(userId, channelId, inputCode, firstCreate, bundle);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only the negative button finishes the activity here; other
                                    // buttons do not.
                                    if (i == DialogInterface.BUTTON_NEGATIVE) {// 取消输入
                                        finish();
                                    }
                                }
                            });
                        } else {
                            // Any other error code shows the service's message as a toast before
                            // finishing.
                            WGToast.showToast(getApplicationContext(), msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * The cached entry is removed first, so a launch without share data clears what an earlier
     * launch stored. A new entry is written only when the bundle holds a ShareData under the same
     * key.
     */
    private void saveShareData2DB(Bundle bundle) {
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.remove("KEY_VOICECHAT_SHARE_DATA");

        ShareData shareDataFromDB = null;

        if (bundle != null) {
            Serializable serializable = bundle
                    .getSerializable("KEY_VOICECHAT_SHARE_DATA");

            if (serializable instanceof ShareData) {
                shareDataFromDB = (ShareData) serializable;
            }
        }

        if (shareDataFromDB != null) {
            cache.put("KEY_VOICECHAT_SHARE_DATA", shareDataFromDB);
        }
    }
}
