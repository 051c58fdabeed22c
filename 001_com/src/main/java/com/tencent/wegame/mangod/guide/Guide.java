/*
 * Front end for onboarding. It turns a guide request into a name and a parameter map, skips guides
 * already recorded as shown, and forwards the rest to a GuideManager created on first use. The ad
 * entry point and the shown-flag setter go to the same manager, so its queue and showing state are
 * shared across all three calls.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 新手引导类
 *
 */
public class Guide {

    private GuideManager manager;

    public void showGuide(Context context, String name, Object params) {
        // A name like "guide_channel_quick?count" with params 1 becomes name "guide_channel_quick"
        // and map {count=1}. A name without "?" keeps params as given, and those params must then
        // be a Map.
        Object[] parsed = parseParams(name, params);
        name = (String)parsed[0];
        params = parsed[1];
        // Checked with the stripped name, so a guide already persisted as shown is never
        // configured again.
        if (!GuideUtils.isGuideShown(name)) {
            ensureManager();
            manager.showGuide(context, name, (Map<String, Object>) params);
        }
    }

    public void showGuideAd(Context context, boolean isFirstShow, AppModuleServiceProtocol.AdCallback callback) {
        ensureManager();
        manager.startGuides(context, isFirstShow, callback);
    }

    public void setGuideShown(String name, boolean shown) {
        ensureManager();
        manager.saveShownState(name, shown);
    }

    private void ensureManager() {
        if (manager == null) {
            synchronized (Guide.class) {
                if (manager == null) {
                    manager = new GuideManager();
                }
            }
        }
    }

    private Object[] parseParams(String name, Object params) {
        Object[] info = new Object[2];
        // lastIndexOf splits at the last "?", so "a?b?c" yields name "a?b" and key "c"; an empty
        // part on either side throws.
        int index = name.lastIndexOf("?");
        if (index < 0) {
            info[0] = name;
            info[1] = params;
        } else {
            String _name = name.substring(0, index);
            index++;
            String param_name = name.substring(index);
            if (TextUtils.isEmpty(param_name) || TextUtils.isEmpty(_name)) {
                throw new IllegalArgumentException("guide param format error");
            }
            Map<String, Object> _params = new HashMap<>();
            _params.put(param_name, params);
            info[0] = _name;
            info[1] = _params;
        }
        return info;
    }
}
