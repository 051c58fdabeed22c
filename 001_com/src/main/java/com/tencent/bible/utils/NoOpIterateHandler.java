/*
 * Package-private final implementation of NativeLibraryHelper.IterateHandler that adds no members.
 */
package com.tencent.bible.utils;

final class NoOpIterateHandler
        implements NativeLibraryHelper.IterateHandler {
}
