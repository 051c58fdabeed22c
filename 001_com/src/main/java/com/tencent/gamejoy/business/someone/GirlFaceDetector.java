/*
 * Counts faces in an image file with Android's FaceDetector, decoding the file as RGB_565 and
 * looking for at most maxFaceCount faces; any failure returns -1.
 */
package com.tencent.gamejoy.business.someone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;

public class GirlFaceDetector {
    public static int detectFaceCount(String path, int maxFaceCount) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // FaceDetector accepts only RGB_565 bitmaps.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            // decodeFile returns null for an unreadable file; the NullPointerException that
            // follows is caught below and yields -1.
            Bitmap mfaceBitmap = BitmapFactory.decodeFile(path, opt);
            int w = mfaceBitmap.getWidth();
            int h = mfaceBitmap.getHeight();
            FaceDetector.Face[] faces = new FaceDetector.Face[maxFaceCount];
            int faceNum = new FaceDetector(w, h, maxFaceCount).findFaces(mfaceBitmap, faces);
            return faceNum;
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }
}
