package com.tencent.wglogin.datastruct;

import java.util.Map;

/**
 * 第三方(SSO)登录态
 */
public interface SsoLicense {

    SsoAuthType getAuthType();

    String getUserId();

    String getAccessTicket();

    String getAppId();

    /**
     * @return 过期时间(毫秒)
     */
    long getExpiresData();

    boolean isExpired();

    Map<String, byte[]> getExtractTickets();
}
