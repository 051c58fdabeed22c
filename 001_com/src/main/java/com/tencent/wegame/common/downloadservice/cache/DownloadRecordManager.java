/*
 * Keeps resume records in the cache service keyed by download URL, so a later run can find which
 * local file a partial download belongs to; a null or empty URL is ignored by get, put and remove
 * alike.
 */
package com.tencent.wegame.common.downloadservice.cache;

import android.text.TextUtils;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class DownloadRecordManager {

    public static DownloadRecord getDownloadRecord(String url) {
        if (TextUtils.isEmpty(url)) return null;
        CacheServiceProtocol service = WGServiceManager.getService(CacheServiceProtocol.class);
        return service.getObject(url, DownloadRecord.class);
    }

    public static void putDownloadRecord(DownloadRecord downloadRecord) {
        if (downloadRecord != null && !TextUtils.isEmpty(downloadRecord.getUrl())) {
            CacheServiceProtocol service = WGServiceManager.getService(CacheServiceProtocol.class);
            // Stored with the cache service's VIP priority and VIP valid-time options.
            service.putWithOptions(downloadRecord.getUrl(), downloadRecord, CacheServiceProtocol.CachePriority.VIP, CacheServiceProtocol.CacheValidTime.VIP);
        }
    }

    public static void removeDownloadRecord(String url) {
        if (!TextUtils.isEmpty(url)) {
            CacheServiceProtocol service = WGServiceManager.getService(CacheServiceProtocol.class);
            service.remove(url);
        }
    }

}
