/*
 * Builds the Cookie header value for common HTTP requests. At present it holds one pair, "qimei",
 * set to the identifier from DeviceUtils.getImei. Pairs are joined with "; ". The method returns
 * null when no identifier is available.
 */
package com.tencent.wegame.common.protocol.commonhttp;

import android.text.TextUtils;

import com.tencent.wegame.common.downloader.NameValuePair;
import com.tencent.wegame.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CookieHelper {

    /**
     * Cached for the life of the process once non-empty; while it stays empty, each call looks it
     * up again.
     */
    private static String qimei;

    public static String buildCookieString(final String baseUrlDomain) {

        String cookieString = null;
        final List<NameValuePair> cookiePairs = new ArrayList<>();

        if (TextUtils.isEmpty(qimei)) {
            qimei = DeviceUtils.getImei();
        }

        if (!TextUtils.isEmpty(qimei)) {
            cookiePairs.add(new NameValuePair("qimei", qimei));
        }
        cookieString = cookiePairsToCookieString(cookiePairs);

        return cookieString;
    }

    private static String cookiePairsToCookieString(List<NameValuePair> cookiePairs) {
        if (cookiePairs == null || cookiePairs.isEmpty()) {
            return null;
        }
        final List<String> cookieStrs = new ArrayList<>();
        for (NameValuePair pair : cookiePairs) {
            cookieStrs.add(String.format("%s=%s", pair.getName(), pair.getValue()));
        }
        // Example: one pair gives "qimei=abc", and two pairs would give "a=1; b=2".
        return TextUtils.join("; ", cookieStrs);
    }
}
