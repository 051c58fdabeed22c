/*
 * Holds a root directory path: tencent and wglogin joined by the platform file separator.
 */
package com.tencent.wglogin.framework.common;

import java.io.File;

public class DirEnvironment {

    /**
     * 根目录
     */
    private static String rootDir;

    static {
        rootDir = "tencent" + File.separator + "wglogin";
    }

    public static class Accessor {
    }
}
