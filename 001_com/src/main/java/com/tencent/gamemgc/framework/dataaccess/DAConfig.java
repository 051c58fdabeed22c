/*
 * Returns the "pbcache" directory inside the device's public downloads folder, creating that one
 * directory level when it does not yet exist.
 */
package com.tencent.gamemgc.framework.dataaccess;

import android.os.Environment;

import java.io.File;

public class DAConfig
{
    public static File getCacheDir()
    {
        File dlDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File cacheDir = new File(dlDir, "pbcache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir;
    }
}
