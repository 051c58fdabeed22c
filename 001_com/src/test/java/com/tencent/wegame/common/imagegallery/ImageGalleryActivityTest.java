package com.tencent.wegame.common.imagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.common.R;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The picture gallery as ImageGalleryActivity.launch opens it: the title and back button in its navigation bar,
 * "n/total" in the footer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ImageGalleryActivityTest {

    @Test
    public void galleryOpensOnTheGivenPictureWithTitleAndBackButton() {
        Application app = RuntimeEnvironment.getApplication();
        ImageGalleryActivity.launch(app, new ImgGalleryData(1, new String[] {
                "http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png"}), "Match shots");
        Intent started = shadowOf(app).getNextStartedActivity();
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, started).setup().get();
        assertFalse(gallery.isFinishing());
        assertEquals("2/3", ((TextView) gallery.findViewById(R.id.focus)).getText().toString());
        assertEquals("Match shots", ((TextView) gallery.findViewById(R.id.nav_title)).getText().toString());
        ViewGroup left = gallery.findViewById(R.id.nav_left_buttons);
        assertEquals(1, left.getChildCount());
        left.getChildAt(0).performClick(); // the back button
        assertTrue(gallery.isFinishing());
    }
}
