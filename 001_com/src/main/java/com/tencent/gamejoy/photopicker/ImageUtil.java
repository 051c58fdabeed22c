/*
 * Static image helpers: a file-type sniff from the first four bytes, a link opener, saving a GIF
 * copy or a PNG bitmap into the media directory with a media-scan broadcast, and a loading
 * listener that writes loaded bitmaps to a path. getImageType closes the stream it is given, so
 * callers pass a fresh stream and must not reuse it.
 */
package com.tencent.gamejoy.photopicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.utils.FileUtils;
import com.qq.taf.jce.HexUtil;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Returns null when reading fails or the hex conversion yields null, "unknown" for an
     * unmatched header, and otherwise a type name.
     */
    public static String getImageType(FileInputStream inputStream) {
        String type = null;
        byte[] b = new byte[4];
        try {
            inputStream.read(b, 0, b.length);
            String str = HexUtil.bytes2HexStr(b);
            if (str == null) {
                return type;
            }
            str = str.toUpperCase();
            // The hex strings are the leading bytes of each format as named by the type set on
            // each branch; the header is matched with contains, in this order.
            if (str.contains("FFD8FF")) {
                type = "jpg";
            } else if (str.contains("89504E47")) {
                type = "png";
            } else if (str.contains("47494638")) {
                type = "gif";
            } else if (str.contains("424D")) {
                type = "bmp";
            } else {
                type = "unknown";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return type;
    }

    public static void openLink(Context context, String source) {
        if (!TextUtils.isEmpty(source)) {
            boolean isHttpLink = false;
            // Anything URLUtil.isValidUrl accepts opens as a web page; every other non-empty
            // string goes to the QR-code result screen.
            if (URLUtil.isValidUrl(source)) {
                isHttpLink = true;
                ActivityOpenHelper.openWebPage(context, source);
            }
            if (!isHttpLink) {
                ActivityOpenHelper.openQrcodeResult(context, source);
            }
        }
    }

    public static boolean saveGifToGallery(Context context, String oldPath, String
            fileName) {
        String mediaDirectory = DirManager.mediaDirectory();
        File sd = new File(mediaDirectory);
        // mkdir creates only the last directory level.
        if (!sd.exists()) {
            sd.mkdir();
        }
        File dest = new File(sd, fileName + ".gif");
        // The scan broadcast makes the copied file visible to gallery apps. The method returns
        // true once the broadcast is sent.
        FileUtils.copyFile(oldPath, dest.getAbsolutePath());
        Uri uri = Uri.fromFile(dest);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
        return true;
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap waterMark, String name) {
        String mediaDirectory = DirManager.mediaDirectory();
        File sd = new File(mediaDirectory);
        if (!sd.exists()) {
            sd.mkdir();
        }
        name += ".png";
        File dest = new File(sd, name);
        FileOutputStream fos = null;
        try {
            boolean flag;
            fos = new FileOutputStream(dest);
            // PNG is lossless, so the quality value has no effect; the result reflects whether
            // compress succeeded.
            flag = waterMark.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(dest);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            return flag;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when compress or flush throws before the close in the try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Saves each loaded bitmap to path as PNG and forwards only the completion event to the
     * delegate. The other events are dropped.
     */
    static class ImageLoaderListener implements ImageLoadingListener {
        private ImageLoadingListener delegate;
        private String path;
        public String key;

        public ImageLoaderListener(String p, String url, ImageLoadingListener l) {
            path = p;
            key = url;
            delegate = l;
        }

        @Override
        public void onLoadingStarted(String url, View view) {
        }

        @Override
        public void onLoadingFailed(String url, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String url, View view, Bitmap bitmap) {
            // The delegate hears about completion only when there is both a bitmap and a non-empty
            // path.
            if (bitmap != null && path != null && !TextUtils.isEmpty(path)) {
                FileUtil.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
                if (delegate != null) {
                    delegate.onLoadingComplete(url, view, bitmap);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String url, View view) {
        }
    }

}
