/*
 * Runs onboarding guides one at a time in the order they were first requested. showGuide creates
 * or reconfigures a guide by name, and startGuides enables display for a first launch and takes
 * the ad callback. showNext only starts when display is enabled and nothing is showing. Each shown
 * guide is removed from the queue and marked shown, and its finish callback calls showNext again,
 * so the chain runs until no queued guide wants to show. At that point isShowing is cleared and
 * the ad callback fires once.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手引导流程管理
 *
 */
public class GuideManager {

    public static final List<String> guideNames = new ArrayList<>();

    /**
     * LinkedHashMap keeps request order, which decides which eligible guide shows first. Guides
     * that are not yet eligible stay here between calls.
     */
    private Map<String, BaseGuide> guides;

    /**
     * True from the start of a chain until showNext finds nothing left, so a request made during a
     * chain only configures its guide.
     */
    private boolean isShowing;
    private boolean adEnabled;

    private GuideCallback callback;
    private AppModuleServiceProtocol.AdCallback adCallback;


    public GuideManager() {
        guideNames.add("guide_channel_list");
        guides = new LinkedHashMap<>();
        isShowing = false;
        adEnabled = false;
        // Shared by every guide. A null Context ends the chain by clearing isShowing without
        // firing the ad callback.
        callback = new GuideCallback() {
            @Override
            public void onGuideFinished(final Context context) {
                if (context == null) {
                    reset(); // context非法
                } else {
                    showNext(context);
                }
            }
        };
    }

    public void showGuide(Context context, String name, Map<String, Object> params) {
        BaseGuide guide = getGuide(name);
        guide.configure(params);

        // Guides requested before startGuides, or after it was called with isFirstShow false, are
        // only queued and configured here.
        if (!isShowing && adEnabled) {
            isShowing = true;
            showNext(context);
        }
    }

    public void startGuides(Context context, boolean isFirstShow, AppModuleServiceProtocol.AdCallback adCallback) {
        adEnabled = isFirstShow;
        this.adCallback = adCallback;

        if (!isShowing && adEnabled) {
            isShowing = true;
            showNext(context);
        } else if (!isShowing && this.adCallback != null) {
            this.adCallback.onAdCompleted();
            this.adCallback = null;
        }
    }

    public void saveShownState(String name, boolean shown) {
        GuideUtils.setGuideShown(name, shown);
    }

    private void showNext(Context context) {
        String name = null;
        BaseGuide guide = null;
        Iterator<Map.Entry<String, BaseGuide>> iter = guides.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, BaseGuide> entry = iter.next();
            BaseGuide _guide = entry.getValue();
            if (_guide.shouldShow()) {
                guide = _guide;
                name = entry.getKey();
                // Removed before showing, so the same guide is not picked again when its own
                // callback calls showNext.
                iter.remove();
                break;
            }
        }

        if (TextUtils.isEmpty(name) || guide == null) {
            reset(); // guides都展示结束了

            // callback客户端广告展示结束
            if (adCallback != null) {
                adCallback.onAdCompleted();
                adCallback = null;
            }
        } else {
            guide.show(context, callback);
            // Marked shown as soon as it is displayed, before the user dismisses it, which makes
            // Guide skip later requests for that name.
            saveShownState(name, true);
        }
    }

    private BaseGuide getGuide(String name) {
        if (guides.containsKey(name)) { // 已创建的直接返回
            return guides.get(name);
        } else {
            BaseGuide guide = createGuide(name);
            if (guide == null) {
                // Only the two names in createGuide are accepted; any other name throws here
                // before anything is configured.
                throw new NullPointerException("no such guide match name: " + name);
            }
            guides.put(name, guide);
            return guide;
        }
    }

    private BaseGuide createGuide(String name) {
        BaseGuide guide = null;
        if (TextUtils.equals(name, "guide_channel_list")) {
            guide = new ChannelListGuide();
        } else if (TextUtils.equals(name, "guide_channel_quick")) {
            guide = new ChannelQuickGuide();
        }
        return guide;
    }

    public void reset() {
        isShowing = false;
    }
}
