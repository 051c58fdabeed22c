/*
 * Keeps cache objects in a map in memory, keyed by namespace and key together.
 */
package com.tencent.gamemgc.framework.dataaccess;

import java.util.HashMap;
import java.util.Map;

public class CacheManager
{
    private Map<String, CacheObject> entries = new HashMap<String, CacheObject>();

    public CacheObject get(String ns, String key)
    {
        return this.entries.get(makeKey(ns, key));
    }

    public void put(String ns, String key, CacheObject entry)
    {
        this.entries.put(makeKey(ns, key), entry);
    }

    private String makeKey(String ns, String key)
    {
        // Brackets mark off the namespace, so namespace "a" with key "b" becomes the map key
        // "[a]b".
        return "[" + ns + "]" + key;
    }

    public static class CacheObject
    {
        public String label;
        public Object data;
    }
}
