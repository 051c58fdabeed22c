/*
 * Writes bitmaps as JPEG files, preferring a native compressor and falling back to Android's
 * Bitmap.compress. The native library is loaded once in the static initializer, and if loading
 * fails every compress call goes straight to the SDK path. The first native compress decodes its
 * output back and compares it to the source through nativeMse, and the result decides whether
 * later calls keep using the native path.
 */
package ni;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Jpeg {
  /**
   * Cleared when the library fails to load or the first-call check fails, and never set back to
   * true afterwards.
   */
  private static boolean useNative = true;
  private static boolean nativeChecked = false;
  
  static {
    try {
      System.loadLibrary("android_jpeg");
    } catch(UnsatisfiedLinkError e) {
      useNative = false;
    }
  }
  
  @TargetApi(10)
  public static Bitmap decodeFile(String fileName) {
    Bitmap bmp = null;
    BitmapFactory.Options options = new BitmapFactory.Options();

    if(Build.VERSION.SDK_INT >= 10) {
      options.inPreferQualityOverSpeed = true;
    }

    try {
      bmp = BitmapFactory.decodeFile(fileName, options);
    } catch(OutOfMemoryError e) {
      Log.e("decodeJpeg", e.toString());
    }

    return bmp;
  }
  
  public static int compressWithSdk(Bitmap bmp, int quality, String outFileName) {
    OutputStream fos = null;
    boolean isOk = true;

    try {
      fos = new FileOutputStream(new File(outFileName));
      isOk = bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
    } catch(FileNotFoundException e) {
      isOk = false;
      Log.e("sdkJpeg", e.toString());
    }

    if(fos != null) {
      try {
        fos.close();
      } catch(IOException e) {
      }
    }

    // Zero on success, or -1 if the file cannot be opened or compress reports failure.
    return (isOk ? 0 : -1);
  }
  
  private static native int nativeCompress(Bitmap bmp, int quality, String outFileName);
  
  private static native float nativeMse(Bitmap bmp1, Bitmap bmp2);

  public static int compress(Bitmap bmp, int quality, String outFileName) {
    int ret = 0;

    if(useNative == false) {
      return compressWithSdk(bmp, quality, outFileName);
    }
    
    if(bmp == null || outFileName == null) {
      throw new NullPointerException();
    }

    if(bmp.isRecycled()) {
      throw new IllegalStateException("Can't compress a recycled bitmap");
    }

    if(quality < 0 || quality > 100) {
      throw new IllegalArgumentException("quality must be 0..100");
    }

    if("".equals(outFileName)) {
      throw new IllegalArgumentException("outFileName is empty");
    }

    ret = nativeCompress(bmp, quality, outFileName);

    // Only the first native call is verified; later calls return the native result code as is,
    // with no fallback.
    if(nativeChecked == false) {
      nativeChecked = true;
      useNative = (ret == 0 ? true : false);

      if(useNative == true) {
        // Verify the native output by decoding it and comparing it to the source
        Bitmap decoded = decodeFile(outFileName);

        if(decoded == null) {
          useNative = false;
        } else {
          float mse = nativeMse(bmp, decoded);

          decoded.recycle();

          // Accepts only an error in [0, 10); for example, 12.5, a negative value or NaN disables
          // the native path.
          if(!(mse >= 0 && mse < 10.f)) {
            useNative = false;
          } else {
            return ret;
          }
        }
      }

      Log.e("sdkJpeg", "Use SDK JPEG compress method instead " +
          "of libandroid_jpeg.");
      // Rewrites the same output file with the SDK encoder, so the caller gets the SDK return code
      // instead of the native one.
      ret = compressWithSdk(bmp, quality, outFileName);
    }

    return ret;
  }
}
