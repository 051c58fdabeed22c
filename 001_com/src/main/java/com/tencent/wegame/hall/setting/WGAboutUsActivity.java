/*
 * Shows the about page, whose version text is bound under the "version" key in the constructor and
 * filled in onCreate. Clicking the agreement entry opens its web page through the default scheme.
 * Clicking the logo opens the "secret" route only in the test environment.
 */
package com.tencent.wegame.hall.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.mvx.base.MVXActivity;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.hall.R;

@NavigationBar(title = "关于我们")
public class WGAboutUsActivity extends MVXActivity {
    public WGAboutUsActivity() {
        binder.bindView("version", R.id.tv_aboutus_version);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tinkerId = TinkerManager.getNewTinkerId();
        if (TextUtils.isEmpty(tinkerId)) {
            tinkerId  = TinkerManager.getTinkerId();
        }
        // The text has the form name(code,patchId), for example "1.2(12,abc)". The newer patch id
        // is used, and the current one replaces it only when the newer one is empty.
        binder.putAttr("version", VersionUtils.getVersionName(this) + "(" + VersionUtils.getVersionCode(this) + "," + tinkerId+")");
    }

    public void onClickUserProtocol(View view) {
        launchActivityUsingDefaultScheme("web?url=http%3a%2f%2fhelp.example%2fstatic%2fhelp%2fcontract.html&title=软件许可及服务协议");
    }

    public void onClickLogo(View view) {
        if (EnvConfig.isTestEnv()) {
            launchActivityUsingDefaultScheme("secret");
        }
    }
}
