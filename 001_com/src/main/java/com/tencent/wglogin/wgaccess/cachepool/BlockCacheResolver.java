package com.tencent.wglogin.wgaccess.cachepool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns one data type into a cache entry's bytes and back.
 */
public interface BlockCacheResolver<T> {
  void write(T data, OutputStream out) throws IOException;

  T read(InputStream in) throws IOException;
}
