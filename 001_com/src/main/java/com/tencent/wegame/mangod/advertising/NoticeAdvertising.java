/*
 * Loads advertisements through loadAdvertisements. When the first entry's adType is new compared
 * with the value cached under adKey, it opens NoticeActivity and caches that adType; a repeated
 * adType or a load error completes immediately through the callback. With the key the manager
 * supplies, it shares cached state with AdvertisingObserver. On the launch path the callback stays
 * uncalled, leaving completion to another source such as the manager's AdMessage subscriber.
 */
package com.tencent.wegame.mangod.advertising;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AdvertisingServiceProtocol;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.hall.notice.NoticeActivity;

import java.util.List;

/**
 * 首页公告处理
 */
public class NoticeAdvertising extends AdvertisingBase {

    public NoticeAdvertising(Context context, boolean skippable, String adKey) {
        super(context, skippable, adKey);
    }

    @Override
    public void show2(AppModuleServiceProtocol.AdCallback callback) {
        AdvertisingServiceProtocol advertisingServiceProtocol = WGServiceManager.getService(AdvertisingServiceProtocol.class);
        advertisingServiceProtocol.loadAdvertisements(new WGServiceCallback<List<AdvertisingServiceProtocol.AdvertisementInfo>>() {
            @Override
            public void onResult(int i, List<AdvertisingServiceProtocol.AdvertisementInfo> advertisementInfos) {
                // Element 0 is read unconditionally, so an empty result list would fail before any
                // completion is signalled.
                AdvertisingServiceProtocol.AdvertisementInfo info = advertisementInfos.get(0);
                CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                Integer cacheId = cacheServiceProtocol.getObject(adKey, Integer.class);
                if (cacheId == null || cacheId != info.adType) {
                    NoticeActivity.launch(context, info.adType, info.imageUrl, info.jumpUrl);

                    cacheServiceProtocol.put(adKey, info.adType);
                } else {
                    callback.onAdCompleted();
                }
            }

            @Override
            public void onError(String s) {
                callback.onAdCompleted();
            }
        });
    }
}
