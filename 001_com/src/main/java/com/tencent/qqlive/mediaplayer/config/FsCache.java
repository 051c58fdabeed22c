/*
 * Stores text as one file per key in a directory chosen once, when the singleton is built. That
 * directory is on external storage when it is mounted and writable, and otherwise at a fixed path
 * in the app's internal data directory. getCacheFile hashes a key (HttpApi passes the request URL)
 * to a file name; writeCache fills that file, readCache reads it back line by line, and
 * isCacheFresh compares its modification time with an age limit. readCache and writeCache are
 * synchronized on the single instance, while isCacheFresh is not. Exceptions from file access are
 * logged and swallowed, so a failed read returns null and a failed write gives the caller no
 * signal.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import pi.Log;

public class FsCache {
    private static final String ANDROIDDIR = "/Android/data/com.tencent.qqlive/files";
    private static final String CACHEDIR = "/.info";
    private static final String CACHEFILE = "cache";
    /**
     * Created lazily by getInstance; the directory it resolves stays fixed for the process even if
     * storage is mounted or unmounted later.
     */
    private static FsCache instance = null;
    private String cacheDir = null;
    private int retryCount = 6;

    private FsCache(boolean isTmp) {
        // Storage state is checked only here. ensureDir runs again before every write so that a
        // directory removed since construction is recreated.
        if (isExternalStorageWritable()) {
            this.cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + ANDROIDDIR + CACHEDIR;
        } else {
            // Fallback inside the app's private data directory, used when external storage is
            // absent, mounted read-only or not writable by this process.
            this.cacheDir = "/data/data/com.tencent.qqlive/files/.info";
        }
        ensureDir();
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot each build an
     * instance with its own directory check.
     */
    public static synchronized FsCache getInstance() {
        if (instance == null) {
            instance = new FsCache(false);
        }
        return instance;
    }

    private void ensureDir() {
        // mkdirs returns false both on failure and when the directory already exists; the result
        // is ignored, so a directory that cannot be made shows up later as a write that is logged
        // and skipped.
        new File(this.cacheDir).mkdirs();
    }

    /**
     * freshTs is a maximum age in milliseconds: with freshTs 60000 and a file last modified 90000
     * ms ago, 90000 > 60000 gives false. Math.abs also makes a modification time more than freshTs
     * in the future count as stale. Content is not checked here.
     */
    public boolean isCacheFresh(String key, long freshTs) {
        File f = getCacheFile(key);
        if (!f.exists()) {
            return false;
        }
        if (Math.abs(new Date().getTime() - f.lastModified()) > freshTs) {
            return false;
        }
        return true;
    }

    public synchronized String readCache(String key) {
        String result;
        InputStream ins;
        result = null;
        ins = null;
        Log.printTag("FsCache.java", 0, 40, "MediaPlayerMgr", "[get]get cache :" + key);
        try {
            File f = getCacheFile(key);
            // A missing or unreadable file leaves result null without throwing; a failure inside
            // readStream goes to the catch below, which also returns null.
            if (f.exists() && f.canRead()) {
                Log.printTag("FsCache.java", 0, 40, "MediaPlayerMgr", "[get]get cache and file canRead");
                ins = new FileInputStream(f);
                result = readStream(ins);
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[get]stream exception ," + e.toString());
                }
            }
        } catch (Exception e2) {
            Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[put]failed to get cache info");
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e3) {
                    Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[get]stream exception ," + e3.toString());
                }
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still close the stream before they propagate to the
            // caller.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e32) {
                    Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[get]stream exception ," + e32.toString());
                }
            }
            throw th;
        }
        return result;
    }

    /**
     * Null content, or content of 16 characters or fewer, is dropped silently and leaves any
     * existing file for the key as it was. Otherwise the file is created if needed and fully
     * overwritten, encoded with the platform default charset.
     */
    public synchronized void writeCache(String key, String content) {
        if (isValidContent(content)) {
            FileOutputStream fileOutputStream;
            fileOutputStream = null;
            Log.printTag("FsCache.java", 0, 40, "MediaPlayerMgr", "[put]save cache :" + key);
            ensureDir();
            File f = getCacheFile(key);
            try {
                // createNewFile returns false when the file already exists, which is fine here;
                // for a new key it makes the file exist so canWrite can report true.
                f.createNewFile();
                if (f.canWrite()) {
                    fileOutputStream = new FileOutputStream(f);
                    fileOutputStream.write(content.getBytes());
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[put]stream exception ," + e.toString());
                    }
                }
            } catch (Exception e2) {
                Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[put]failed to save cache info:" + key);
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e3) {
                        Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[put]stream exception ," + e3.toString());
                    }
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e32) {
                        Log.printTag("FsCache.java", 0, 20, "MediaPlayerMgr", "[put]stream exception ," + e32.toString());
                    }
                }
                throw th;
            }
        }
    }

    private File getCacheFile(String key) {
        // The name is the key's String.hashCode in hex plus .cache. Key "a" hashes to 97 and maps
        // to 61.cache, while a negative hash gives eight hex digits, e.g. ffffffff for -1.
        // Distinct keys with equal hash codes share one file, and the later write replaces the
        // earlier one.
        return new File(new StringBuilder(String.valueOf(this.cacheDir)).append("/").append(Integer.toHexString(key.hashCode())).append(".").append(CACHEFILE).toString());
    }

    private boolean isExternalStorageWritable() {
        // Needs both the mounted state and a writable root; storage mounted read-only fails the
        // first test.
        return "mounted".equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().canWrite();
    }

    /**
     * readLine strips LF, CR or a CRLF pair, and every line is re-terminated with LF. So "a",
     * CRLF, "b" comes back as "a\nb\n", with a trailing newline the file may not have had. Bytes
     * are decoded with the platform default charset.
     */
    private String readStream(InputStream ins) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
        StringBuilder buf = new StringBuilder();
        while (true) {
            String nextLine = reader.readLine();
            String line = nextLine;
            if (nextLine == null) {
                return buf.toString();
            }
            buf.append(new StringBuilder(String.valueOf(line)).append("\n").toString());
        }
    }

    public static boolean isValidContent(String content) {
        // Shared threshold: the writer and HttpApi's cache reads both treat null or strings
        // shorter than 16 characters as absent, so a 15-character body is neither stored nor
        // served from cache.
        return content != null && content.length() > 15;
    }
}
