/*
 * Process-wide singleton map that stores objects by string key through weak references, so objects
 * can be passed between screens without the holder keeping them alive.
 */
package com.tencent.gamejoy.photopicker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataHolder {
    private Map<String, WeakReference<Object>> cache = new HashMap<>();
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private volatile static DataHolder instance;

    public static DataHolder getInstance(){
        if (instance == null){
            synchronized (DataHolder.class){
                if (instance == null){
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object obj){
        WeakReference<Object> ref = new WeakReference<>(obj);
        cache.put(key, ref);
    }

    public Object get(String key){
        WeakReference<Object> ref = cache.get(key);
        // Returns null both for unknown keys and for values already collected.
        return ref != null ? ref.get() : null;
    }
}
