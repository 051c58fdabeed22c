package com.tencent.wglogin.wgaccess.cachepool;

import android.content.Context;
import android.os.Environment;

import java.io.File;

class CacheUtils {

  /**
   * The named folder under the external cache dir when external storage is mounted, otherwise
   * under the internal cache dir.
   */
  static File getDiskCacheDir(Context context, String name) {
    File cacheDir = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      cacheDir = context.getExternalCacheDir();
    }
    if (cacheDir == null) {
      cacheDir = context.getCacheDir();
    }
    return cacheDir == null ? null : new File(cacheDir, name);
  }

  /**
   * Bytes free for this app on the volume holding path; a folder not yet made counts as its
   * parent.
   */
  static long getUsableSpace(File path) {
    File existing = path;
    while (existing != null && !existing.exists()) {
      existing = existing.getParentFile();
    }
    return existing == null ? 0 : existing.getUsableSpace();
  }
}
