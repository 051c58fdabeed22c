package com.tencent.wglogin.sso;

import android.app.Activity;
import android.content.Intent;

/**
 * 一次第三方授权：startAuth拉起第三方，第三方返回的结果经commitAuthSeed交回。
 */
public interface SsoAuthorizer {

    void startAuth(Activity activity);

    void commitAuthSeed(Object... seeds);

    default void start(Activity activity) {
        startAuth(activity);
    }

    /**
     * 结果只有一个Intent时(WT登录页返回)
     */
    default void handleResult(Intent data) {
        commitAuthSeed(data);
    }

    default void handleActivityResult(int requestCode, int resultCode, Intent data) {
        commitAuthSeed(requestCode, resultCode, data);
    }
}
