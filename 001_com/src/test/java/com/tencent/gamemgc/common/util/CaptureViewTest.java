package com.tencent.gamemgc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureViewTest {

    @Test
    public void theShareCaptureIsTheViewWithTheShareFooterBelowIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        view.setBackgroundColor(Color.RED);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);

        Bitmap bitmap = CaptureView.captureShareView(view, activity);

        assertEquals(300, bitmap.getWidth());
        assertTrue("footer drawn below the view: " + bitmap.getHeight(), bitmap.getHeight() > 200);
        assertEquals(Color.RED, bitmap.getPixel(150, 100));
        assertEquals(Color.WHITE, bitmap.getPixel(150, bitmap.getHeight() - 2));
    }
}
