package com.tencent.wglogin.sso;

import com.tencent.wglogin.framework.common.ALog;

public class SsoUtils {

    /**
     * Loggers of the SSO classes share the tag "SSO"; the class name is the sub tag.
     */
    public static ALog.ALogger createLogger(String name) {
        return new ALog.ALogger("SSO", name);
    }
}
