/*
 * Carries the settings that locate one SharedPreferences file and lets package tasks (get, save,
 * clear) reach it. Also holds a string-keyed value cache and a callback type for values read off
 * the calling thread.
 */
package com.tencent.bible.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * AsynPreference.
 */
public class AsynPreference {

    private float threshold;
    private String prefName;
    private long version;
    private Context context;


    /**
     * 在子线程执行
     */
    final SharedPreferences getPreferences(){
        if(threshold > 0){
            return PreferenceUtil.getPreferences(context, version,
                    prefName);
        }
        else
        {
            return PreferenceUtil.getPreferencesWithSuffix(context, version,
                    prefName, threshold);
        }
    }

    static class MemoryCache<T> {
        HashMap<String,T> values = new HashMap<String,T>();

        private MemoryCache() {}

        /**
         * Returns this so puts can be chained; a repeated key overwrites the earlier value.
         */
        public MemoryCache<T> put(String key,T value){
            values.put(key,value);return this; // TODO 方法是否同步
        }
    }

    /**
     * 异步获取值
     */
    public static interface AsynGetValueCallBack<T> {
        void onValueReceived(T value);
    }
}
