package com.tencent.wegame.common.utils;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static boolean copyFile(String fromPath, String toPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromPath);
            out = new FileOutputStream(toPath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            TLog.e(TAG, "copyFile " + fromPath + " " + e.getMessage());
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Writes the bitmap to the file; false when it fails.
     */
    public static boolean saveImg(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            TLog.e(TAG, "saveImg " + file + " " + e.getMessage());
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * The MD5 digest of the file's bytes, null when it cannot be read.
     */
    public static byte[] getFileMd5Digest(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (Exception e) {
            TLog.e(TAG, "getFileMd5Digest " + file + " " + e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Duration in seconds of a raw resource's audio, 0 when it cannot be read.
     */
    public static float getRawMediaDuration(int resId) {
        try {
            return getMediaDuration(ContextHolder.getApplicationContext().getResources().openRawResourceFd(resId));
        } catch (Exception e) {
            TLog.e(TAG, "getRawMediaDuration " + e.getMessage());
            return 0;
        }
    }

    /**
     * Duration in seconds of an asset's audio, 0 when it cannot be read.
     */
    public static float getAssetMediaDuration(String assetPath) {
        try {
            return getMediaDuration(ContextHolder.getApplicationContext().getAssets().openFd(assetPath));
        } catch (Exception e) {
            TLog.e(TAG, "getAssetMediaDuration " + assetPath + " " + e.getMessage());
            return 0;
        }
    }

    private static float getMediaDuration(AssetFileDescriptor fd) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) / 1000f;
        } finally {
            retriever.release();
            fd.close();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
