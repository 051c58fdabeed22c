/*
 * Null-tolerant helpers for building hash codes and comparing values. hashCode multiplies the
 * running seed by 37 and adds the next value, so hashCode(17, 5) is 629 + 5 = 634; null counts as
 * 0, and booleans count as 1 or 0.
 */
package com.tencent.wegame.common.downloader;

public final class LangUtils {

  public static final int HASH_SEED = 17;
  public static final int HASH_OFFSET = 37;

  private LangUtils() {
  }
  
  public static int hashCode(final int seed, final int hashcode) {
    return seed * HASH_OFFSET + hashcode;
  }
  
  public static int hashCode(final int seed, final boolean b) {
    return hashCode(seed, b ? 1 : 0);
  }
  
  public static int hashCode(final int seed, final Object obj) {
    return hashCode(seed, obj != null ? obj.hashCode() : 0);
  }

  public static boolean equals(final Object obj1, final Object obj2) {
    return obj1 == null ? obj2 == null : obj1.equals(obj2);
  }

  /**
   * Two null arrays are equal; otherwise the lengths must match and each pair of elements must be
   * equal, nulls included.
   */
  public static boolean equals(final Object[] a1, final Object[] a2) {
    if (a1 == null) {
      return a2 == null;
    }
    if ((a2 == null) || (a1.length != a2.length)) {
      return false;
    }
    for (int i = 0; i < a1.length; i++) {
      if (!equals(a1[i], a2[i]))
        return false;
    }
    return true;
  }

}
