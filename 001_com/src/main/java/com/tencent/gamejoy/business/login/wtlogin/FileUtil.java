/*
 * Static helpers for Android external storage: checking whether it is mounted, locating its root
 * directory and measuring its free bytes, with the mount check also logging the state and free
 * megabytes.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import android.os.Environment;
import android.os.StatFs;

import com.tencent.gamejoy.app.RLog;

import java.io.File;

public class FileUtil
{

    /**
     * 判断SDCard是否已挂载,并打印SDCard状态与剩余容量(MB) <br/>
     * 
     * @return 已挂载返回true，否则返回false <br/>
     */
    public static boolean isSdCardMounted()
    {
        // The free-space query for the log runs only when the storage is mounted.
        RLog.debug(
                "SdCard State",
                Environment.getExternalStorageState() + ",getSDCardAvailableCount="
                        + (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                ? getSdCardAvailableSize() / 1024 / 1024 : 0));
        // The state is read again here, so a change since the log line shows up in the result.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static File getSdCardDirectory()
    {
        return Environment.getExternalStorageDirectory();
    }
    
    /**
     * 取sd卡剩余容量 <br/>
     * 
     * @return 返回sd卡剩余字节数 <br/>
     */
    public static long getSdCardAvailableSize()
    {
        StatFs stat = new StatFs(getSdCardDirectory().getPath());
        // Both factors are widened to long before multiplying so large cards don't overflow int,
        // e.g. 1,000,000 blocks of 4096 bytes gives 4,096,000,000, above the int limit.
        return ((long)stat.getAvailableBlocks()) * ((long)stat.getBlockSize());
    }
}
