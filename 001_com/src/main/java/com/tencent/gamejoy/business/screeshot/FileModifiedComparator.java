/*
 * Orders files newest first by lastModified time.
 */
package com.tencent.gamejoy.business.screeshot;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator<File> {
    FileModifiedComparator() {
    }

    @Override
    public int compare(File file1, File file2) {
        return compareByLastModified(file1, file2);
    }

    public int compareByLastModified(File f1, File f2) {
        // The comparison is reversed so later timestamps sort first; equal times, including 0 for
        // two missing files, compare as 0.
        if (f1.lastModified() > f2.lastModified()) {
            return -1;
        }
        if (f1.lastModified() < f2.lastModified()) {
            return 1;
        }
        return 0;
    }
}
