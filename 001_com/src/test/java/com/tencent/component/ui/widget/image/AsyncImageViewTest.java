package com.tencent.component.ui.widget.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsyncImageViewTest {

    @Test
    public void loadsALocalImageFileThroughImageLoaderAndShowsIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File file = new File(activity.getCacheDir(), "red.png");
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        AsyncImageView view = new AsyncImageView(activity);
        final boolean[] loaded = new boolean[1];
        view.setAsyncImageListener(new AsyncImageable.AsyncImageListener() {
            public void onImageStarted(AsyncImageable imageable) {
            }

            public void onImageProgress(AsyncImageable imageable, float progress) {
            }

            public void onImageLoaded(AsyncImageable imageable) {
                loaded[0] = true;
            }

            public void onImageFailed(AsyncImageable imageable) {
                throw new AssertionError("failed");
            }
        });
        view.setAsyncImageUrl(file.getAbsolutePath());
        for (int i = 0; i < 100 && !loaded[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(loaded[0]);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }
}
