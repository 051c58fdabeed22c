/*
 * Holds the state each advertisement shares: the context, the skippable flag, the cache key, and a
 * shown flag that the manager sets before show2 and clears when the ad completes.
 */
package com.tencent.wegame.mangod.advertising;

import android.content.Context;

/**
 * 广告基类
 */
public abstract class AdvertisingBase implements AdvertisingInterface {
    protected Context context;
    protected boolean skippable;
    protected String adKey;
    protected boolean shown = false;

    public AdvertisingBase(Context context, boolean skippable, String adKey) {
        this.context = context;
        this.skippable = skippable;
        this.adKey = adKey;
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public boolean getShown() {
        return shown;
    }

    @Override
    public boolean getSkippable() {
        return this.skippable;
    }
}
