package com.tencent.wegame.login.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.module.login.R;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.wgauth.WGLicense;

/**
 * 首次启动的新引导页。点"立即体验"后与LaunchActivity一样：已登录进主页面，否则进登录页。
 */
public class GuideActivity extends WGActivity {

    /**
     * The launching activity's extras (such as "pending_intent") are carried on to the page
     * opened after the guide.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        if (context instanceof Activity) {
            Bundle bundle = SafeIntent.getExtras(((Activity) context).getIntent());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the guide is left only through its button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void enter() {
        WGLicense wgLicense = WGLogin.getWGLicense();
        if (wgLicense != null && wgLicense.isValid()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(new Uri.Builder()
                    .scheme(getResources().getString(R.string.app_page_scheme))
                    .authority(getString(R.string.host_main))
                    .build());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = SafeIntent.getExtras(getIntent());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            launchActivityUsingDefaultScheme("login");
        }
    }
}
