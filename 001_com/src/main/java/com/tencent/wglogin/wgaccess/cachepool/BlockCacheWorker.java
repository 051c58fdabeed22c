package com.tencent.wglogin.wgaccess.cachepool;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Raw byte entries on disk for the access layer's response cache. Disk work blocks, so it is
 * built and used off the main thread.
 */
public class BlockCacheWorker {
  private final GeneralBlockCacheManager cacheManager;

  public BlockCacheWorker(Context context) {
    cacheManager = new GeneralBlockCacheManager(context, "wgaccess");
    cacheManager.registerResolver(byte[].class, new BlockCacheResolver<byte[]>() {
      @Override
      public void write(byte[] data, OutputStream out) throws IOException {
        out.write(data);
      }

      @Override
      public byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
          bytes.write(buffer, 0, count);
        }
        return bytes.toByteArray();
      }
    });
    cacheManager.initialize();
  }

  public byte[] read(String key) {
    return cacheManager.readFromCache(byte[].class, key);
  }

  public void write(String key, byte[] data) {
    cacheManager.writeToCache(byte[].class, key, data);
  }

  public boolean remove(String key) {
    return cacheManager.removeCache(key);
  }
}
