/*
 * Entry activity that hands incoming intents to PushManager and then closes. A push-action intent
 * has its extras converted to a map, and a VIEW intent with the app's own scheme has its URI
 * parsed into a map; either map goes to handlePushData. When the intent lacks an action, extras or
 * usable data, has an unknown action, or PushManager reports it unhandled, this package's launcher
 * intent is started instead.
 */
package com.tencent.gamejoy.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.HashMap;
import java.util.Map;

public class PushActivity extends TActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null || intent.getAction() == null) {
            launchMainActivity();
            return;
        }

        String action = intent.getAction();
        if ("com.tencent.gamejoy.push".equals(action)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                launchMainActivity();
                return;
            }

            Map<String, String> bundleMap = PushManager.bundleToMap(bundle);
            boolean bHandled = PushManager.handlePushData(this, (HashMap) bundleMap);
            if (true != bHandled) {
                launchMainActivity();
            }

        } else if (Intent.ACTION_VIEW.equals(action)) {
            String scheme = intent.getScheme();
            // A VIEW intent with any other scheme starts nothing and only finishes.
            if (!TextUtils.isEmpty(scheme) && scheme.equals("com.tencent.gamejoy")) {
                String data = intent.getData().getSchemeSpecificPart();
                if (data == null || data.length() < 2) {
                    launchMainActivity();
                    return;
                }
                String pushData = data.substring(2);
                Map<String, String> pushUrlMap = PushManager.parsePushUrl(pushData);
                boolean bHandled = PushManager.handlePushData(this, (HashMap) pushUrlMap);
                if (true != bHandled) {
                    launchMainActivity();
                }
            }
        } else {
            launchMainActivity();
        }

        finish();
    }

    public void launchMainActivity() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Without a launcher intent for this package, the activity just finishes.
        if (null != intent) {
            startActivity(intent);
        }

        finish();
    }
}
