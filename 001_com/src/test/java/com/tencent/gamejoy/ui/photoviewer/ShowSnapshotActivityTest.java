package com.tencent.gamejoy.ui.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.HorizonScrollLayout;
import com.tencent.gamejoy.ui.global.widget.ImageAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A game detail's snapshot row (ImageAdapter, as QQGameDetailActivity fills it) opens the photo viewer
 * on the clicked picture: one page per large picture, the dots shown, the clicked page loading its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSnapshotActivityTest {

    private static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void snapshotClickOpensTheViewerOnThatPicture() {
        Application app = RuntimeEnvironment.getApplication();
        QQGameDetailActivity.start(app, 1234L);
        QQGameDetailActivity detail = Robolectric.buildActivity(QQGameDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        ImageAdapter snapshots = new ImageAdapter(detail);
        snapshots.setImageUrls(new ArrayList(Arrays.asList("http://example.test/s0.png", "http://example.test/s1.png")));
        snapshots.setPicUrls(new ArrayList(Arrays.asList("http://example.test/b0.png", "http://example.test/b1.png")));
        View second = snapshots.getView(1, null, null);
        snapshots.openSnapshot(second, 1);

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the snapshot opened nothing", opened);
        ShowSnapshotActivity viewer = Robolectric.buildActivity(ShowSnapshotActivity.class, opened).setup().get();
        assertFalse("the viewer closed", viewer.isFinishing());

        HorizonScrollLayout pages = (HorizonScrollLayout) viewer.findViewById(R.id.horizonScrollLayout);
        assertEquals(2, pages.getChildCount());
        assertEquals(1, pages.getCurrentScreen());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.proBar).getVisibility());
        AsyncImageView shown = (AsyncImageView) pages.getChildAt(1).findViewById(R.id.app_snapshot);
        assertEquals("http://example.test/b1.png", shown.getAsyncImageUrl());
    }
}
