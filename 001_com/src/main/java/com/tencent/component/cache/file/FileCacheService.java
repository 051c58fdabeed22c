package com.tencent.component.cache.file;

import android.content.Context;

import com.tencent.component.cache.CacheManager;
import com.tencent.component.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个名字的文件缓存：文件放在内部或外部缓存目录下的同名子目录中
 */
public class FileCacheService {

    private static final String TAG = "FileCacheService";

    /** 缓存中的一个文件 */
    public static class FileEntry {
        public final File file;
        public final long time;

        FileEntry(File file) {
            this.file = file;
            this.time = file.lastModified();
        }
    }

    private final Context context;
    private final String name;
    private List<FileEntry> entries;

    public FileCacheService(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private File dir(boolean external) {
        File dir = external ? new File(CacheManager.getCacheDir(context, name))
                : new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * 缓存中名为 fileName 的文件（不创建）
     *
     * @param external 是否优先放在外部存储
     */
    public File getFile(String fileName, boolean external) {
        return new File(dir(external), fileName);
    }

    /** 创建缓存文件；失败时为 null */
    public File createFile(String fileName, boolean external) {
        File file = getFile(fileName, external);
        try {
            if (file.exists() || file.createNewFile()) {
                releaseMemory();
                return file;
            }
        } catch (IOException e) {
            LogUtil.w(TAG, "fail to create " + file, e);
        }
        return null;
    }

    /** 丢掉内存中的文件列表，下次使用时重新读取 */
    public synchronized void releaseMemory() {
        entries = null;
    }

    private synchronized List<FileEntry> entries() {
        if (entries == null) {
            entries = new ArrayList<FileEntry>();
            for (boolean external : new boolean[]{false, true}) {
                File[] files = dir(external).listFiles();
                if (files != null) {
                    for (File f : files) {
                        entries.add(new FileEntry(f));
                    }
                }
            }
        }
        return entries;
    }

    /** 删除较旧的一半文件 */
    @SuppressWarnings("unchecked")
    public synchronized void trimToHalf() {
        List<FileEntry> all = new ArrayList<FileEntry>(entries());
        Collections.sort(all, new EntryTimeComparator());
        for (int i = 0; i < all.size() / 2; i++) {
            all.get(i).file.delete();
        }
        releaseMemory();
    }
}
