/*
 * Base type for one onboarding guide, driven by GuideManager in the order configure, shouldShow,
 * then show. A guide must eventually call the callback's onGuideFinished so the manager can move
 * on to the next guide.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;

import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.util.Map;

public abstract class BaseGuide {

    /**
     * 配置
     *
     * @param params
     */
    public abstract void configure(Map<String, Object> params);

    /**
     * 判断是否需要引导
     *
     * @return
     */
    public abstract boolean shouldShow();

    /**
     * 展示并监听结束
     *
     * @param callback
     */
    public abstract void show(final Context context, GuideCallback callback);

    /**
     * Posts the finish callback to the main-thread executor instead of calling it directly, so the
     * next guide starts only after show has returned.
     */
    protected void runCallbackAsync(final Context context, final GuideCallback callback) {
        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                callback.onGuideFinished(context);
            }
        });
    }
}
