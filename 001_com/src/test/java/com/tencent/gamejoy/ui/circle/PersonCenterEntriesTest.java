package com.tencent.gamejoy.ui.circle;

import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.shows;
import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.setting.Video.SettingVideoAcitivity;
import com.tencent.gamejoy.ui.video.LocalVideoActivity;

import TelreZo.TGetDefaultPicRsp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Two entries of the account's own page (PersonCenterFragment): the background opens the background picker
 * (MyCenterBgSettingActivity.openChangeBackground), which lists the picture tile and the server's backgrounds
 * (command 368); "my videos" opens the video page (SettingVideoAcitivity.startWithAvatar), whose head offers
 * uploading and recording.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterEntriesTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void backgroundPickerListsThePictureTileAndTheServersBackgrounds() throws Exception {
        TGetDefaultPicRsp backgrounds = new TGetDefaultPicRsp();
        backgrounds.vecPicUrl = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/bg1.jpg", "http://127.0.0.1:1/bg2.jpg"));
        server.bodies.put(368, backgrounds);
        SearchFriendActivityTest.signIn(10001L);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyCenterBgSettingActivity.openChangeBackground(home);
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        final MyCenterBgSettingActivity page = Robolectric.buildActivity(MyCenterBgSettingActivity.class, open).setup().get();
        final GridView grid = page.findViewById(R.id.bg_grid);
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("requests: " + server.commands(), 3, grid.getChildCount());
        assertTrue("no picture tile", shows(grid.getChildAt(0), "从相册选择"));
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_background).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.capture_layout).getVisibility());
    }

    @Test
    public void myVideosPageOffersUploadAndRecord() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SettingVideoAcitivity.startWithAvatar(home, "me", "", 10001L, 0, 0);
        final SettingVideoAcitivity page = Robolectric.buildActivity(SettingVideoAcitivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(page, "上传视频"));
        assertTrue("the head shows no entries", shows(page, "上传视频") && shows(page, "录制视频"));
        page.findViewById(R.id.upload_layout).performClick();
        assertEquals(LocalVideoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
