/*
 * A single shared instance keeps the launch target through the guide flow. prepareGuide stores the
 * push type, web URL, URI and push result, opens the video guide and requests recommended channels
 * for the logged-in uin. navigateAfterLaunch later reads those stored values to open the main
 * screen with the chosen channel and, depending on the push type, a follow-up page. Before
 * prepareGuide runs, pushType is -1 and navigateAfterLaunch does nothing.
 */
package com.tencent.gamejoy.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.gamejoy.business.guide.RecommendChannelManager;
import com.tencent.gamejoy.business.jumpproxy.JumpproxyManager;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.guide.videoguide.VideoViewGuideActivity;

public class GuideStepManager {

    private static GuideStepManager instance = null;

    /**
     * An empty array used only as the monitor for creating the instance.
     */
    private static byte[] LOCK = new byte[] {};

    private int pushType = -1;
    private String webUrl = null;
    private Uri uri = null;
    private XGPushClickedResult pushResult = null;

    /**
     * Checks again inside the lock, so a thread that waited on it does not build a second
     * instance.
     */
    public static GuideStepManager getInstance() {
        if (instance == null) {
            synchronized(LOCK) {
                if (instance == null) {
                    instance = new GuideStepManager();
                }
            }
        }
        return instance;
    }

    public void prepareGuide(Activity activity, int pushType, String webUrl, Uri uri,
            XGPushClickedResult result, boolean showGuide) {
        this.pushType = pushType;
        this.webUrl = webUrl;
        this.uri = uri;
        this.pushResult = result;

        VideoViewGuideActivity.start(activity, showGuide);
        RecommendChannelManager.getInstance().requestRecommPindao(MainLogicCtrl.sybLoginManager.getUin(), 1);
    }

    /**
     * Each handled type passes channelIndex to GameJoy as CHANNEL_INDEX and attaches the push
     * result when one was stored. Stored values are not cleared here, so a repeat call navigates
     * the same way again.
     */
    public void navigateAfterLaunch(Activity activity, int channelIndex) {
        switch (pushType) {
            case -1: {
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, GameJoy.class);
                intent.putExtra("CHANNEL_INDEX", channelIndex);
                if (pushResult != null) {
                    PushManager.attachPushResult(intent, pushResult);
                }
                activity.startActivity(intent);
                // The URI is handled after the main screen is started, so its target opens on top
                // of it.
                JumpproxyManager.getInstance().handleUri(activity, uri);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, GameJoy.class);
                intent.putExtra("CHANNEL_INDEX", channelIndex);
                if (pushResult != null) {
                    PushManager.attachPushResult(intent, pushResult);
                }
                // Adds tabIndex 1 only while the saved jump count is below 1. For example, count 0
                // adds it and saves 1, and a later call with count 1 opens the default tab.
                int count = SplashActivity.getGuideJumpCount(activity);
                if (count < 1) {
                    intent.putExtra("tabIndex", 1);
                    count++;
                    SplashActivity.setGuideJumpCount(activity, count);
                }
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, GameJoy.class);
                intent.putExtra("CHANNEL_INDEX", channelIndex);
                if (pushResult != null) {
                    PushManager.attachPushResult(intent, pushResult);
                }
                activity.startActivity(intent);
                SubWebViewActivity.start(activity, webUrl);
                break;
            }
            // Any other type, like -1, starts nothing.
            default: {
                break;
            }
        }
    }
}
