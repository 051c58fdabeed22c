package com.tencent.bible.utils;

/**
 * Anonymous IterateHandler implementation belonging to NativeLibraryHelper.
 */
final class NativeLibraryHelper$1
        implements NativeLibraryHelper.IterateHandler {
}
