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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void newPicturesReplaceTheShownPages() {
        Application app = RuntimeEnvironment.getApplication();
        ImageGalleryActivity.launch(app, new ImgGalleryData(0, new String[] {
                "http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"}), "Old");
        ActivityController<ImageGalleryActivity> controller =
                Robolectric.buildActivity(ImageGalleryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(pageTags(controller.get()).contains("http://127.0.0.1:1/a.png0"));

        ImageGalleryActivity.launch(app, new ImgGalleryData(0, new String[] {
                "http://127.0.0.1:1/c.png", "http://127.0.0.1:1/d.png"}), "New");
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        List<Object> tags = pageTags(controller.get());
        assertTrue(tags.toString(), tags.contains("http://127.0.0.1:1/c.png0"));
        assertFalse(tags.toString(), tags.contains("http://127.0.0.1:1/a.png0"));
    }

    private static List<Object> pageTags(ImageGalleryActivity gallery) {
        ViewGroup pager = gallery.findViewById(R.id.gallery);
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            tags.add(pager.getChildAt(i).getTag());
        }
        return tags;
    }
}
