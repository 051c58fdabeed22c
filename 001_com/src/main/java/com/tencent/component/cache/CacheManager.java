package com.tencent.component.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.cache.file.FileStorageHandler;
import com.tencent.component.utils.FileUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 缓存的入口：按名字管理文件缓存；存储空间不足时清理文件缓存
 */
public class CacheManager {

    private static final String DEFAULT_FILE_CACHE = "file";

    /** 名字 -> 文件缓存 */
    static final HashMap<String, FileCacheService> fileCaches = new HashMap<String, FileCacheService>();

    private static volatile CacheManager instance;

    private static final FileStorageHandler storageHandler = new FileStorageHandler(new CacheCollector());

    private CacheManager() {
    }

    /** 存储空间不足时清理文件缓存 */
    public static void init(Context context) {
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                storageHandler.onStorageLow();
            }
        }, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /** 释放各缓存在内存中的部分 */
    public void releaseMemory() {
        synchronized (fileCaches) {
            for (FileCacheService cache : fileCaches.values()) {
                cache.releaseMemory();
            }
        }
    }

    public static FileCacheService getFileCache(Context context) {
        return getFileCache(context, DEFAULT_FILE_CACHE);
    }

    public static FileCacheService getFileCache(Context context, String name) {
        synchronized (fileCaches) {
            FileCacheService cache = fileCaches.get(name);
            if (cache == null) {
                cache = new FileCacheService(context.getApplicationContext(), name);
                fileCaches.put(name, cache);
            }
            return cache;
        }
    }

    /** 名为 name 的缓存目录：有外部存储时在外部缓存目录下，否则在内部缓存目录下 */
    public static String getCacheDir(Context context, String name) {
        File root = FileUtil.isSdCardAvailable() ? context.getExternalCacheDir() : null;
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
