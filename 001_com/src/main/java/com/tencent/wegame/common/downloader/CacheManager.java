package com.tencent.wegame.common.downloader;

import com.tencent.wegame.common.utils.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import okhttp3.Response;

/**
 * 下载缓存：每个缓存Key对应一条 ExpireData（本地文件路径、Last-Modified、Etag、断点位置），
 * 保存在缓存目录下以 Key 的 MD5 命名的 .meta 文件中。Config.init 之前 getDefault 返回 null。
 */
public class CacheManager {

    private static CacheManager sDefault;

    private final File mDir;

    public static class ExpireData {
        public String filePath;
        public String lastModified;
        public String etag;
        public long httpRange;
    }

    private CacheManager(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized void init(File dir) {
        sDefault = new CacheManager(dir);
    }

    public static synchronized CacheManager getDefault() {
        return sDefault;
    }

    private File metaFile(String key) {
        return new File(mDir, MD5.getMd5HexStr(key) + ".meta");
    }

    public synchronized ExpireData getExpireData(String key) {
        File meta = metaFile(key);
        if (!meta.exists()) {
            return null;
        }
        Properties props = new Properties();
        FileInputStream in = null;
        try {
            in = new FileInputStream(meta);
            props.load(in);
        } catch (IOException e) {
            return null;
        } finally {
            Utils.closeQuietly(in);
        }
        ExpireData data = new ExpireData();
        data.filePath = props.getProperty("filePath");
        data.lastModified = props.getProperty("lastModified");
        data.etag = props.getProperty("etag");
        data.httpRange = Long.parseLong(props.getProperty("httpRange", "0"));
        return data;
    }

    public synchronized void addCache(String key, ExpireData data) throws IOException {
        Properties props = new Properties();
        if (data.filePath != null) {
            props.setProperty("filePath", data.filePath);
        }
        if (data.lastModified != null) {
            props.setProperty("lastModified", data.lastModified);
        }
        if (data.etag != null) {
            props.setProperty("etag", data.etag);
        }
        props.setProperty("httpRange", String.valueOf(data.httpRange));
        FileOutputStream out = new FileOutputStream(metaFile(key));
        try {
            props.store(out, key);
        } finally {
            Utils.closeQuietly(out);
        }
    }

    public synchronized void removeExpireData(String key) {
        metaFile(key).delete();
    }

    public File getFileFromCache(String key) {
        ExpireData data = getExpireData(key);
        return (data == null || data.filePath == null) ? null : new File(data.filePath);
    }

    // 文本以 utf8 写入 cacheFile（为空时写入缓存目录），并记录响应的 Last-Modified 和 Etag
    public void addTextToCacheFile(String key, Response response, String text, File cacheFile) throws IOException {
        File file = cacheFile != null ? cacheFile : new File(mDir, MD5.getMd5HexStr(key));
        if (!Utils.saveStringAsFile(file, text, "utf8")) {
            throw new IOException("save cache file failed: " + file);
        }
        ExpireData data = new ExpireData();
        data.filePath = file.getAbsolutePath();
        data.lastModified = response.header("Last-Modified");
        data.etag = response.header("Etag");
        addCache(key, data);
    }
}
