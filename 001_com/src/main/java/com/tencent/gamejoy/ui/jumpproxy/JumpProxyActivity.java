/*
 * Entry activity for external links. On creation and on each new intent it checks the login state,
 * then hands a VIEW intent with scheme sybapp or http to JumpproxyManager or to SplashActivity,
 * and finishes itself. onCreate also reports the incoming URI's scheme, host, path and query as a
 * DAU count of type 3. Any exception in onCreate is logged, not rethrown.
 */
package com.tencent.gamejoy.ui.jumpproxy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.dau.DAUReportManager;
import com.tencent.gamejoy.business.jumpproxy.JumpproxyManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;

/**
 * 负责处理外部的jumpproxy请求.
 *
 */
public class JumpProxyActivity extends TActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Logged in here means the stored login has not expired.
            boolean isLogin = !MainLogicCtrl.sybLoginManager.isLoginExpired();
            DLog.info("doJump", "isLogin:  " + isLogin);
            if (isLogin) {
                // 已经登陆，处理逻辑
                jumpByScheme();
            } else {
                // 打开启动引导页
                openSplash();
            }
            // Runs after either branch, because finish() does not return early from onCreate.
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri != null) {
                // report the opened url or scheme
                DAUReportManager.sendDauCount(3, Tools.formatSchemaUrl(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery()));
            }
        } catch (Exception e) {
            RLog.errorWithThrowable("JumpProxyActivity", e.getMessage(), e);
        }
    }

    private void jumpByScheme(){
        Intent intent = getIntent();
        // Intents without an action are left alone, and the activity is not finished here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            DLog.info("ethan", "intent string:" + intent.toUri(Intent.URI_INTENT_SCHEME));
            DLog.debug("ethan", "schema:" + intent.getScheme());
            // 如果是从schema过来的。
            if (action.equals(Intent.ACTION_VIEW)) {
                String scheme = intent.getScheme();
                // Only sybapp and http are routed; any other action or scheme goes straight to
                // finish with no navigation.
                if (scheme != null && (scheme.equals("sybapp") || scheme.equals("http"))) {
                    Uri uri = intent.getData();
                    // If handleUri returns false, openSplash launches the splash page with the
                    // same URI.
                    if (!JumpproxyManager.getInstance().handleUri(this, uri)) {
                        // not handled, fall back to the splash page
                        openSplash();
                    }
                }
            }
            this.finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats onCreate's login check and routing but sends no DAU report.
        if (!MainLogicCtrl.sybLoginManager.isLoginExpired()) {
            // 已经登陆，处理逻辑
            jumpByScheme();
        } else {
            // 打开启动引导页
            openSplash();
        }
    }


    /**
     * Launches SplashActivity with flag 1 and the URI only for VIEW intents with scheme sybapp or
     * http. Any other action just finishes, and a missing action leaves the activity open.
     */
    public void openSplash() {
        Intent intent = getIntent();
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            // 如果是从schema过来的。
            if (action.equals(Intent.ACTION_VIEW)) {
                String scheme = intent.getScheme();
                if (scheme != null && (scheme.equals("sybapp") || scheme.equals("http"))) {
                    Uri uri = intent.getData();
                    DLog.info("doJump", "Uri: " + uri + "  FLAG:  1");
                    SplashActivity.launch(this, 1, uri);
                }
            }
            this.finish();
        }
    }
}
