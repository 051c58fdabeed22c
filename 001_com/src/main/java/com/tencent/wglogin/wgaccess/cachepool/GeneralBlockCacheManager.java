/*
 * Stores typed objects in a disk LRU cache, with a registered resolver per class turning each
 * object into a stream and back. Callers register resolvers, then `initDiskCache` opens the cache
 * directory when enough space is free. Reads, writes and removals share one lock and wait while
 * `initializing` is true. `initDiskCache` clears that flag and wakes the waiters, so a
 * `setInitializing(true)` call must be followed by `initDiskCache` or those operations block. Each
 * entry uses a single value slot, index 0.
 */
package com.tencent.wglogin.wgaccess.cachepool;

import android.content.Context;

import com.tencent.wglogin.framework.common.ALog;
import com.jakewharton.disklrucache.DiskLruCache;
import com.tencent.component.utils.IOUtils;
import com.tencent.wglogin.framework.utils.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GeneralBlockCacheManager {
  private static final ALog.ALogger LOG = new ALog.ALogger("BlockCache", "GeneralBlockCacheManager");

  /**
   * Stays null when the directory is missing, space is short or opening fails; every operation
   * then does nothing and returns its empty result.
   */
  private DiskLruCache diskCache;
  /**
   * A synchronized map, so registration and lookup need no `lock`. Lookup is by exact class, so a
   * subclass instance needs its own registration.
   */
  private Map<Class, BlockCacheResolver> resolvers;
  /**
   * Guarded by `lock`. It starts false, so operations never wait unless `setInitializing(true)`
   * was called first.
   */
  private boolean initializing;

  private final Object lock = new Object();

  private Context context;

  private String cacheName;

  public GeneralBlockCacheManager(Context context, String cacheName) {
    this.context = context;
    this.cacheName = cacheName;
    this.resolvers = Collections.synchronizedMap(new HashMap<Class, BlockCacheResolver>());
  }

  /**
   * Blocks while doing initialization.
   */
  public void initialize() {
    initDiskCache();
  }

  public <T> void registerResolver(Class<T> dataType, BlockCacheResolver<T> resolver) {
    resolvers.put(dataType, resolver);
  }

  /**
   * Holds `lock` during the disk work, so cache operations from other threads wait until it
   * finishes.
   */
  public void initDiskCache() {
    synchronized (lock) {
      // Runs only when no cache is held yet or when diskCache.isClosed() is true. Otherwise repeated
      // calls keep the cache they already hold.
      if (diskCache == null || diskCache.isClosed()) {
        final File diskCacheDir = CacheUtils.getDiskCacheDir(context, cacheName);
        if (diskCacheDir != null) {
          if (!diskCacheDir.exists()) {
            if (!diskCacheDir.mkdirs()) {
              // The failure is only logged; the space check below then decides whether to try
              // opening anyway.
              ALog.error("GeneralBlockCacheManager", " diskCacheDir.mkdirs() failed");
            }
          }
          // only open the cache when more than 10 MB are available
          if (CacheUtils.getUsableSpace(diskCacheDir) > 10<<20) {
            try {
              // The app version is the cache version, so DiskLruCache discards existing entries
              // when it changes. One value per entry and a 10 MB size cap.
              diskCache = DiskLruCache.open(diskCacheDir,
                  PackageUtils.getAppVersion(context), 1, 10<<20);
              LOG.verbose("Disk cache initialized");
            } catch (IOException e) {
              // `diskCache` keeps its previous value (null or closed), so later operations skip
              // the disk.
              LOG.error("initDiskCache failed: " + e);
            }
          }
        }
      }
      // Runs on every path, including a skipped or failed open, so blocked callers always wake and
      // then check `diskCache` for null.
      initializing = false;
      lock.notifyAll();
    }
  }

  /**
   * Setting true makes later read, write and remove calls wait for the next `initDiskCache`. This
   * method never notifies waiters itself.
   */
  public void setInitializing(boolean value) {
    synchronized (lock) {
      this.initializing = value;
    }
  }

  /**
   * Null key, type or data and an unregistered type are only logged. Nothing is written and no
   * exception is thrown.
   */
  public <T> void writeToCache(Class<T> dataType, String key, T data) {
    if (key == null || dataType == null || data == null) {
      LOG.warn("writeToCache: null input, dataType=" + dataType + ", key=" + key);
    } else {
      BlockCacheResolver resolver = resolvers.get(dataType);
      if (resolver == null) {
        LOG.error("no cache resolver for dataType=" + dataType);
      } else {
        synchronized (lock) {
          // An interrupt is swallowed and the loop waits again, so only the flag turning false
          // ends the wait.
          while (this.initializing) {
            try {
              LOG.info("wait until disk cache ready");
              lock.wait();
            } catch (InterruptedException e) {
              // DO NOT process this exception
            }
          }
          if (this.diskCache != null) {
            OutputStream out = null;
            DiskLruCache.Editor editor = null;
            try {
              editor = this.diskCache.edit(key);
              // `edit` gives null when the entry is already being edited, and the write is then
              // skipped without an error.
              if (editor != null) {
                out = editor.newOutputStream(0);
                resolver.write(data, out);
                editor.commit();
              }
            } catch (IOException e) {
              LOG.error("writeToDiskCache error: " + e);
              if (editor != null) {
                try {
                  // Abort discards the partly written value, so a failed resolver write leaves no
                  // entry behind.
                  editor.abort();
                } catch (IOException ignored) {
                  // DO NOT process this exception
                }
              }
            } finally {
              IOUtils.closeQuietly(out);
            }
          }
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T readFromCache(Class<T> dataType, String key) {
    // Returns null for null input, a missing resolver, no open cache, a miss or a read error;
    // callers can't tell these cases apart.
    if (key == null || dataType == null) {
      LOG.warn("writeToCache: null input, dataType=" + dataType + ", key=" + key);
    } else {
      BlockCacheResolver resolver = resolvers.get(dataType);
      if(resolver == null) {
        LOG.error("no cache resolver for dataType=" + dataType);
      } else {
        synchronized (lock) {
          while (this.initializing) {
            try {
              LOG.info("wait until disk cache ready");
              lock.wait();
            } catch (InterruptedException e) {
              // DO NOT process this exception
            }
          }
          if (this.diskCache != null) {
            DiskLruCache.Snapshot snapshot = null;
            InputStream in = null;

            try {
              snapshot = this.diskCache.get(key);
              if (snapshot != null) {
                in = snapshot.getInputStream(0);
                LOG.verbose("Disk cache hit, key=" + key);
                if (in != null) {
                  // The unchecked cast relies on the resolver registered for `dataType` producing
                  // that type. The finally block still closes the stream and snapshot after this
                  // return.
                  return (T) resolver.read(in);
                }
              }
            } catch (IOException e) {
              LOG.error("read cache error: " + e);
            } finally {
              IOUtils.closeQuietly(in);
              if (snapshot != null) {
                try {
                  snapshot.close();
                } catch (Throwable e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
      }
    }

    return null;
  }

  /**
   * Returns true only when the cache reports that an entry was removed. It returns false for a
   * null key, no open cache or an IO error.
   */
  public boolean removeCache(String key) {
    boolean ret = false;
    if (key == null) {
      LOG.warn("removeCache: null key");
      return ret;
    }

    synchronized (lock) {
      while (initializing) {
        try {
          LOG.info("removeCache: wait until disk cache ready");
          lock.wait();
        } catch (InterruptedException e) {
          // DO NOT process this exception
        }
      }

      if (diskCache != null) {
        try {
          ret = diskCache.remove(key);
        } catch (IOException e) {
          LOG.error("remove cache error: " + e);
        }
      }
    }

    return ret;
  }

  /**
   * Unlike the other operations, this does not wait for `initializing`; it only flushes a cache
   * that is already open.
   */
  public void flushCache() {
    synchronized (lock) {
      if (diskCache != null) {
        try {
          diskCache.flush();
          LOG.info("Disk cache flushed");
        } catch (IOException e) {
          LOG.error("Disk cache flush error: " + e);
        }
      }
    }
  }
}
