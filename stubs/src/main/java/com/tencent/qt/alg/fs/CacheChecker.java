// Stand-in for the QT base library (com.tencent.qt.alg): a cached file is expired when it was
// last changed before the given time (milliseconds since the epoch).
package com.tencent.qt.alg.fs;

import java.io.File;

public class CacheChecker {
    public static boolean isExpired(File file, long time) {
        return file.lastModified() < time;
    }
}
