/*
 * An activity that receives content shared from other apps, pulls an http or https URL out of it,
 * and hosts ShareToChannelFragment when a URL is found. A user without a positive id is sent to
 * login, and this activity finishes before any setup. getShareUrl exposes the extracted URL.
 * onNewIntent repeats the same extraction but never adds a fragment. Any "Share_To_Syb" event
 * closes the activity.
 */
package com.tencent.gamejoy.ui.channel.share;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;

public class ShareToChannelActivity extends TActivity implements Observer {

    private FragmentManager fragmentManager = null;

    private ShareToChannelFragment shareFragment = null;

    /**
     * Starts as an empty string and may briefly be null when extraction fails. It is reset to an
     * empty string before any check.
     */
    private String shareUrl = "";

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 加上登录判断

        if (MainLogicCtrl.sybLoginManager.getSybId() <= 0) {
            // With an id of 0 or below, login starts and the activity finishes without registering
            // for events or reading the intent.
            DLog.info("share_debug", "SYbId:  " + MainLogicCtrl.sybLoginManager.getSybId());
            LoginActivity.startLogin(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_share_to_channel);

        // Registers for event 1 from "Share_To_Syb"; onNotify finishes the activity when it
        // arrives.
        EventCenter.getInstance().addUIObserver(this, "Share_To_Syb",
                1);

        try {
            Intent intent = getIntent();
            if (intent != null && intent.getClipData() != null) {
                // 此处为UC分享过来的
                ClipData clipData = intent.getClipData();
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence sequence = item.coerceToText(this);
                    String shareContent = sequence + "";
                    DLog.info("share_debug", "UC OR QQ:   " + shareContent);
                    try {
                        int index = shareContent.indexOf("http://");
                        if (index == -1) {
                            index = shareContent.indexOf("https://");
                        }
                        shareUrl = shareContent.substring(index);
                    } catch (Exception e) {
                        shareUrl = null;
                    }
                }
            }
            else if (intent != null && intent.getType() != null
                    && intent.getType().equalsIgnoreCase("image/png")) {
                // 此处为百度浏览器分享过来的
                String shareContent = intent.getStringExtra(getIntent().EXTRA_TEXT);
                if (shareContent != null) {
                    DLog.info("share_debug", "BAIDU:  " + shareContent);
                    int index;
                    index = shareContent.indexOf("http://") != -1 ? shareContent
                            .indexOf("http://") : shareContent.length();
                    shareUrl = shareContent.substring(index);
                    if (TextUtils.isEmpty(shareUrl)) {
                        index = shareContent.indexOf("https://") != -1 ? shareContent
                                .indexOf("https://") : shareContent.length();
                        shareUrl = shareContent.substring(index);
                    }
                }
            }

            // Turning null into an empty string lets startsWith run safely and makes a failed
            // extraction look the same as no input.
            if (shareUrl == null) {
                shareUrl = "";
            }
            setTitleText(getString(R.string.title_activity_channel_share));
            // Without an http prefix the failure toast is shown and no fragment is added, so the
            // activity stays open with only its title.
            if (!shareUrl.startsWith("http")) {
                TContext.showToast(this, R.string.share_to_channel_failed);
            } else {
                fragmentManager = getSupportFragmentManager();
                shareFragment = new ShareToChannelFragment();
                fragmentManager.beginTransaction().add(R.id.layout_fragment, shareFragment).commit();
            }
        } catch (Exception e) {
            // Any other exception during extraction or fragment setup closes the activity.
            finish();
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if (intent != null && intent.getClipData() != null) {
                // 此处为UC分享过来的
                ClipData clipData = intent.getClipData();
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence sequence = item.coerceToText(this);
                    String shareContent = sequence + "";
                    DLog.info("share_debug", "UC OR QQ:   " + shareContent);
                    try {
                        int index = shareContent.indexOf("http://");
                        if (index == -1) {
                            index = shareContent.indexOf("https://");
                        }
                        shareUrl = shareContent.substring(index);
                    } catch (Exception e) {
                        shareUrl = null;
                    }
                }
            }
            else if (intent != null && intent.getType() != null
                    && intent.getType().equalsIgnoreCase("image/png")) {
                // 此处为百度浏览器分享过来的
                String shareContent = intent.getStringExtra(getIntent().EXTRA_TEXT);
                if (shareContent != null) {
                    DLog.info("share_debug", "BAIDU:  " + shareContent);
                    int index;
                    index = shareContent.indexOf("http://") != -1 ? shareContent
                            .indexOf("http://") : shareContent.length();
                    shareUrl = shareContent.substring(index);
                    if (TextUtils.isEmpty(shareUrl)) {
                        index = shareContent.indexOf("https://") != -1 ? shareContent
                                .indexOf("https://") : shareContent.length();
                        shareUrl = shareContent.substring(index);
                    }
                }
            }

            if (shareUrl == null) {
                shareUrl = "";
            }
            setTitleText(getString(R.string.title_activity_channel_share));
            if (!shareUrl.startsWith("http")) {
                TContext.showToast(this, R.string.share_to_channel_failed);
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null
                && fragmentManager.findFragmentById(R.id.layout_fragment) != null) {
            fragmentManager.beginTransaction().remove(shareFragment);
        }
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Finishes on any event from "Share_To_Syb", unless the activity is already finishing.
     */
    @Override
    public void onNotify(Event event) {
        if ("Share_To_Syb".equals(event.source.name)) {
            if (!isFinishing()) {
                this.finish();
            }
        }
    }
}
