package com.tencent.wglogin.wgauth;

import java.util.Map;

/**
 * WGLicense中的第三方token变化时回调
 */
public interface OnThirdTokenRefreshListener {
    void onThirdTokenRefresh(String thirdToken, Map<String, byte[]> tickets);
}
