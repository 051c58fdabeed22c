/*
 * Declares an advertisement service whose load and refresh calls both hand a list of
 * AdvertisementInfo entries, each holding an ad type, image URL and jump URL, to a
 * WGServiceCallback.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.List;

public interface AdvertisingServiceProtocol extends WGServiceProtocol {

    class AdvertisementInfo {
        public int adType;
        public String imageUrl;
        public String jumpUrl;
    }

    void loadAdvertisements(WGServiceCallback<List<AdvertisementInfo>> callback);
    void refreshAdvertisements(WGServiceCallback<List<AdvertisementInfo>> callback);
}
