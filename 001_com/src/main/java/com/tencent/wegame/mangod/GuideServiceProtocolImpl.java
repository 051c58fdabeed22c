/*
 * Keeps integer guide flags per key in a static map shared by every instance, backed by the
 * default key-value pool. Each key is read from the pool at most once, and writes reach the pool
 * only when persist is true.
 */
package com.tencent.wegame.mangod;

import com.tencent.wegame.cache.kv.Pool;
import com.tencent.wegame.framework.services.business.GuideServiceProtocol;

import java.util.HashMap;

public class GuideServiceProtocolImpl implements GuideServiceProtocol {

    private static HashMap<String, Integer> cache = new HashMap<>();

    @Override
    public int getGuideValue(String key) {
        key = normalizeKey(key);
        Integer v = cache.get(key);
        if (v == null) {
            v = Pool.Factory.getDefault().get(key, Integer.class);
            // A key missing from the pool caches 0, so later reads skip the pool and isGuideShown
            // stays false until markGuideShown stores 1.
            if (v == null) {
                v = 0;
            }
            cache.put(key, v);
        }
        return v;
    }

    @Override
    public void setGuideValue(String key, int v, boolean persist) {
        key = normalizeKey(key);
        cache.put(key, v);
        if (persist) {
            Pool.Factory.getDefault().put(key, v);
        }
    }

    @Override
    public boolean isGuideShown(String key) {
        return getGuideValue(key) > 0;
    }

    @Override
    public void markGuideShown(String key) {
        setGuideValue(key, 1, true);
    }

    private String normalizeKey(String key) {
        return key;
    }
}
