/*
 * Sorts FileCacheService.FileEntry objects by ascending time, smallest first; compare casts both
 * arguments, so any other type throws ClassCastException.
 */
package com.tencent.component.cache.file;

import java.util.Comparator;

final class EntryTimeComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareEntries((FileCacheService.FileEntry)object, (FileCacheService.FileEntry)object2);
    }

    public int compareEntries(FileCacheService.FileEntry fileEntry, FileCacheService.FileEntry fileEntry2) {
        // Compares rather than subtracts, so a large gap between times cannot overflow the int
        // result.
        return fileEntry.time < fileEntry2.time ? -1 : (fileEntry.time == fileEntry2.time ? 0 : 1);
    }
}
