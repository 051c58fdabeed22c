/*
 * Fetches advertisements through refreshAdvertisements and shows the first one in NoticeActivity
 * unless its adType equals the one cached under adKey. In that case, or on error, it completes at
 * once so the manager moves to the next ad. After a launch, the callback is not called here; the
 * manager then advances only when completion arrives another way, such as through its AdMessage
 * subscriber.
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
 * 登陆页广告处理
 */
public class LoginAdvertising extends AdvertisingBase {

    public LoginAdvertising(Context context, boolean skippable, String adKey) {
        super(context, skippable, adKey);
    }

    @Override
    public void show2(AppModuleServiceProtocol.AdCallback callback) {
        AdvertisingServiceProtocol advertisingServiceProtocol = WGServiceManager.getService(AdvertisingServiceProtocol.class);
        advertisingServiceProtocol.refreshAdvertisements(new WGServiceCallback<List<AdvertisingServiceProtocol.AdvertisementInfo>>() {
            @Override
            public void onResult(int i, List<AdvertisingServiceProtocol.AdvertisementInfo> advertisementInfos) {
                AdvertisingServiceProtocol.AdvertisementInfo info = advertisementInfos.get(0);
                CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                Integer cacheId = cacheServiceProtocol.getObject(adKey, Integer.class);
                // Example: cached 5 and fetched 5 means the ad was already shown, so it completes.
                // Cached 5 and fetched 7, or nothing cached, launches the ad and stores 7.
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
