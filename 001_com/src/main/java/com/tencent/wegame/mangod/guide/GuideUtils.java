/*
 * Persists each guide's shown flag in the cache service under a key built from its name, stored
 * with VIP priority and VIP valid time.
 */
package com.tencent.wegame.mangod.guide;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class GuideUtils {
    public static boolean isGuideShown(String name) {
        CacheServiceProtocol service = WGServiceManager.getService(CacheServiceProtocol.class);
        Boolean shown = service.getObject(guideKey(name), Boolean.class);
        // A missing cache entry counts as not shown.
        return shown == null ? false : shown.booleanValue();
    }

    public static void setGuideShown(String name, boolean shown) {
        CacheServiceProtocol service = WGServiceManager.getService(CacheServiceProtocol.class);
        service.putWithOptions(
                guideKey(name),
                shown,
                CacheServiceProtocol.CachePriority.VIP,
                CacheServiceProtocol.CacheValidTime.VIP
        );
    }

    private static String guideKey(String name) {
        // For example, "guide_channel_list" is stored under "guide_window_guide_channel_list".
        return "guide_window_" + name;
    }
}
