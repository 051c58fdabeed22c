/*
 * Static file helpers for the photo picker: creating or resetting files, saving bitmaps, reading
 * sizes and existence, and choosing where camera pictures and cached files go. saveBitmap relies
 * on ensureFile to remove any old file before writing. createImageFile falls back to
 * resolveCacheDir, which tries the external cache, then the internal cache, then a fixed path
 * under the package name.
 */
package com.tencent.gamejoy.photopicker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * With clean false an existing file is deleted first, then the file and any missing parent
     * dirs are created; returns null only when the parent dirs cannot be made, and on other errors
     * returns the File even if it was not created.
     */
    public static File ensureFile(String path, boolean clean){
        File f = new File(path);
        if (!clean){
            if(f.exists())
                if(f.delete());
        }
        if(!f.exists())
        {
            //create file if not exist
            try {
                // make any parent dirs
                final File parent = f.getParentFile();
                if (null != parent && !parent.exists() && !parent.mkdirs()) {
                    // parent directory could not be created
                    f = null;
                }else{
                    f.createNewFile();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    /**
     * Bitmap 保存
     */
    public static boolean saveBitmap(Bitmap bitmap, String destPath, Bitmap.CompressFormat format)
    {
        boolean bFinished = false;
        try
        {
            // Passing false removes any previous file at destPath before writing.
            ensureFile(destPath, false);
            FileOutputStream out = new FileOutputStream(destPath);
            try {
                // Quality 80 applies to lossy formats; the result stays false if compression fails
                // or any exception is thrown above.
                bFinished = bitmap.compress(format, 80, out);
            } finally {
                out.close();
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return bFinished;
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        // File.length gives 0 for a missing file.
        return file.length();
    }

    public static boolean fileExists(String path) {
        try {
            // Null or empty paths count as absent.
            return !TextUtils.isEmpty(path) && new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 创建用来保存相机所拍摄图片的文件 如果有SD卡的话使用DCIM目录,否则使用缓存目录
     *
     * @return 新建的图片文件
     * @throws IOException
     */
    public static File createImageFile(Context context) throws IOException {
        File imageDir = null;
        //首选DCIM目录
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!imageDir.exists()) {
                //尝试DCIM/Camera目录
                imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!imageDir.exists()) {
                    //回退到缓存目录
                    imageDir = resolveCacheDir(context, true);
                }
            }
        } else {
            imageDir = resolveCacheDir(context, true);
        }
        // createTempFile puts a generated number between prefix and suffix, giving a name like
        // IMG_123456789.jpg, and throws IOException if the file cannot be made.
        return File.createTempFile("IMG_", ".jpg", imageDir);
    }

    public static File resolveCacheDir(Context context, boolean needExternal) {
        File cacheDir = null;

        // Stays empty if reading the state throws, so the external branch below is skipped.
        String state = "";
        try {
            state = Environment.getExternalStorageState();

        } catch (NullPointerException e) {
            // 如果状态为空，我们将使用内部应用程序缓存目录。
        } catch (IncompatibleClassChangeError e) {
            // 如果状态为空，我们将使用内部应用程序缓存目录。
        }

        // The external cache is used only when it is asked for, storage is mounted and write
        // permission is held.
        if (needExternal && Environment.MEDIA_MOUNTED.equals(state) && hasStoragePermission(context)) {
            cacheDir = getExternalCacheDirectory(context);
        }

        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        // Last resort: a fixed path built from the package name, not checked for existence.
        if (cacheDir == null) {
            String cacheDirectoryName = "/data/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(cacheDirectoryName);
        }

        return cacheDir;
    }

    private static File getExternalCacheDirectory(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                // Null makes resolveCacheDir fall back to the internal cache.
                appCacheDir = null;
            } else {
                try {
                    // The .nomedia marker keeps media scanners from indexing cached files.
                    new File(appCacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
        return appCacheDir;
    }

    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 返回文件大小，文件不存在时返回0
     *
     * @param tempfilePath 文件路径
     * @return 文件大小
     */
    public static long getExistingFileSize(String tempfilePath) {
        long length = 0;
        if (!TextUtils.isEmpty(tempfilePath)) {
            File file = new File(tempfilePath);
            // 文件存在
            if (file.exists()) {
                length = file.length();
            }
        }
        return length;
    }
}
