/*
 * Shows a launcher tip over an activity the first time that activity is created. On ON_CREATE it
 * reads a cached flag; if the tip has not been shown, it stores the flag first, then adds the tip
 * layout to the activity's content view and removes it when tapped.
 */
package com.tencent.wegame.mangod.tips;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class TipsObserver implements LifecycleObserver {
    /**
     * Activity whose context inflates the tip and whose content view receives it.
     */
    WGActivity mActivity;

    public TipsObserver(WGActivity activity) {
        this.mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        Boolean hasShowedTips = cacheService.getObject("has_showed_launcher_tips", Boolean.class);

        // A null result means the flag was never stored, so it counts as not shown.
        if (hasShowedTips == null || !hasShowedTips) {
            // The flag is written before the view is added, so later creations skip the tip even
            // if it is never tapped.
            cacheService.putWithOptions("has_showed_launcher_tips"
                    , true
                    , CacheServiceProtocol.CachePriority.Config
                    , CacheServiceProtocol.CacheValidTime.VIP);
            // The view is inflated without a parent and attached only through the addView below.
            final View launcherTips = LayoutInflater.from(mActivity).inflate(R.layout.layout_launcher_tips, null);
            final View contentView = mActivity.getMContentView();
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).addView(launcherTips);
            }
            launcherTips.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onClicked(View v) {
                    ((ViewGroup) contentView).removeView(launcherTips);
                }
            });
        }
    }
}
