/*
 * Manages the launch background image. asyncUpdate downloads it into a fixed file in the image
 * directory, and loadStartupBg decodes that file once, keeping the Bitmap in a static field that
 * later calls return. getLaunchBackgroundView wraps that bitmap as a view background. A failed
 * download clears the cached bitmap and deletes the file, so a truncated image is not shown later.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloader.Downloader;

import java.io.File;

public class ThemeUtils {
    private static final String TAG = ThemeUtils.class.getSimpleName();

    private static final String START_UP_URL = "http://downloads.example/launch/welcome.png";
    private static final String LOGO_BG_FILE = DirManager.imageDirectory() + "/startupbkg";

    private static Bitmap mBitmap;


    /**
     * The download runs on the calling thread through downloadBySyn. If the parent directory is
     * missing and cannot be created, the method returns without downloading or clearing anything.
     * A successful download does not reset mBitmap, so an already decoded image keeps being
     * served.
     */
    public static void asyncUpdate() {
        File logoBg = new File(LOGO_BG_FILE);
        boolean retCode = true;

        try {
            File dir = logoBg.getParentFile();
            if (dir == null || !dir.exists() && !dir.mkdirs()) {
                return;
            }

            Downloader downloader = Downloader.Factory.create(START_UP_URL, true);
            downloader.downloadBySyn(logoBg, null);
        } catch (Exception e) {
            TLog.printStackTrace(e);
            retCode = false;
        }

        Log.d(TAG, "Download success ?" + retCode);
        if (retCode == false) {
            mBitmap = null;
            if (logoBg.exists()) {
                boolean success = logoBg.delete();
                Log.d(TAG, "Delete logoBg " + success);
            }
        }
    }

    /**
     * Returns null when no decodable image exists, leaving the fallback to the caller.
     */
    public static View getLaunchBackgroundView(Context context) {
        Bitmap bitmap = loadStartupBg();

        if (bitmap != null) {
            View view = new View(context);
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
            return view;
        }

        return null;
    }

    /**
     * The cache is consulted only while the file exists, so once the file is deleted this returns
     * null even if a bitmap was cached. RGB_565 uses two bytes per pixel and drops alpha. A null
     * result from decodeFile is stored, and decoding is retried on the next call.
     */
    public static Bitmap loadStartupBg() {
        File logoBg = new File(LOGO_BG_FILE);

        if (logoBg.exists()) {
            try {
                if (mBitmap != null) {
                    return mBitmap;
                }

                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inPreferredConfig = Bitmap.Config.RGB_565;
                mBitmap = BitmapFactory.decodeFile(LOGO_BG_FILE, op);
                return mBitmap;
            } catch (Throwable e) {
                TLog.printStackTrace(e);
            }
        }

        return null;
    }
}
