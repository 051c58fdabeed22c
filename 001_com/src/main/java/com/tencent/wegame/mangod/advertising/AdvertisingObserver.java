/*
 * When the observed lifecycle reaches ON_CREATE, loads the advertisement list. If the first
 * entry's adType differs from the one cached under Advertising_Id, it opens NoticeActivity for
 * that entry, caches the new adType and reports an advertising_click event. The cache key matches
 * the one the manager gives NoticeAdvertising, so an adType shown by either path is not shown
 * again by the other. Errors are ignored.
 */
package com.tencent.wegame.mangod.advertising;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AdvertisingServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.hall.notice.NoticeActivity;

import java.util.List;

/**
 * 广告类
 */
public class AdvertisingObserver implements LifecycleObserver {
    Context mContext;


    public AdvertisingObserver(Context context) {
        mContext = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        AdvertisingServiceProtocol advertisingServiceProtocol = WGServiceManager.getService(AdvertisingServiceProtocol.class);
        advertisingServiceProtocol.loadAdvertisements(new WGServiceCallback<List<AdvertisingServiceProtocol.AdvertisementInfo>>() {
            @Override
            public void onResult(int i, List<AdvertisingServiceProtocol.AdvertisementInfo> advertisementInfos) {
                // Only the first entry is used, and it is read without a size check, so the list
                // must hold at least one item.
                AdvertisingServiceProtocol.AdvertisementInfo info = advertisementInfos.get(0);
                CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                Integer cacheId = cacheServiceProtocol.getObject("Advertising_Id", Integer.class);
                // A null cache value means nothing was shown yet; caching afterwards makes the
                // same adType show only once.
                if (cacheId == null || cacheId != info.adType) {
                    NoticeActivity.launch(mContext, info.adType, info.imageUrl, info.jumpUrl);

                    cacheServiceProtocol.put("Advertising_Id", info.adType);
                    WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(mContext, "advertising_click");
                }
            }

            @Override
            public void onError(String s) {

            }
        });

    }

}
