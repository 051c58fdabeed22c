/*
 * Lists the screenshot directory, sorts files newest first, and saves an image into the device's
 * media gallery. sortFiles sorts arrays of up to 100 entries on the calling thread and hands
 * larger ones to a SortFilesJob on the thread pool. Either way the sorted array reaches
 * OnSortFilesCallBack.onFilesSorted, so callers must take results from the callback rather than
 * from the return value.
 */
package com.tencent.gamejoy.business.screeshot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class ScreenShotUtils
{
    public static File[] getScreenShotFiles()
    {
        return listFiles2("sdcard/Tencent/shouyoubao/ScreenShot/");
    }

    public static File[] listFiles2(String path)
    {
        File file = new File(path);
        // listFiles returns null when the path is missing or is not a directory, so callers may
        // receive null.
        File[] files = file.listFiles();
        return files;
    }

    public static boolean sortFiles(File[] files, OnSortFilesCallBack callBack)
    {
        // True means sorting finished before returning, and false means it is still pending on a
        // worker thread. Null or empty input also returns true, and the callback is not invoked.
        boolean result = true;
        if (files != null && files.length != 0)
        {
            if (files.length > 100)
            {
                // large lists are sorted in the background
                result = false;
                SortFilesJob job = new SortFilesJob(files, callBack);
                ThreadPool.getInstance().submit(job);
            }else
            {
                sortFilesAndCallBack(files, callBack);
            }
        }
        return result;
    }
    
    static void sortFilesAndCallBack(File[] files, OnSortFilesCallBack callBack)
    {
        // Sorts in place, so the caller's array is reordered and that same array is handed to the
        // callback.
        Arrays.sort(files, new LastModifiedComparator());
        if (callBack != null)
        {
            callBack.onFilesSorted(files);
        }
    }
    
    public static interface OnSortFilesCallBack
    {
        void onFilesSorted(File... files);
    }
    
    public static boolean saveImageToGallery(File originalFile, Context context, String description)
    {
        boolean isSucc = false;
        // A null file, a missing file or a null context returns false without touching the media
        // store.
        if (originalFile != null && originalFile.exists() && context != null)
        {
            try
            {
                String savedPath = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    originalFile.getAbsolutePath(), description, "");
                // insertImage returns the new content URI as a string, or null on failure; only a
                // non-empty result counts as success.
                if (TextUtils.isEmpty(savedPath) == false)
                {
                    isSucc = true;
                    try
                    {
                        // A failure here is swallowed and does not change the success result.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
                    }
                    catch (Exception e)
                    {
                        
                    }
                }
            }
            catch (FileNotFoundException e)
            {
            }
        }
        return isSucc;
    }
    
}
