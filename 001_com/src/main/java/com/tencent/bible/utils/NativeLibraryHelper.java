/*
 * Holds precomputed lengths of the "lib/", "/lib" and ".so" strings and declares an empty
 * IterateHandler interface.
 */
package com.tencent.bible.utils;

public class NativeLibraryHelper {
    private static final int libPrefixLength = "lib/".length();
    private static final int libSuffixLength = "/lib".length();
    private static final int soSuffixLength = ".so".length();

    static interface IterateHandler {
    }
}
