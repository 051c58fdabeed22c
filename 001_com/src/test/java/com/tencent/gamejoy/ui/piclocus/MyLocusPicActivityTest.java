package com.tencent.gamejoy.ui.piclocus;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.signIn;
import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;

import TelreZo.TBodyGetUploadLbsImgResp;
import TelreZo.TImgItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The picture flash page (PictureLocusActivity, as the nearby module's entry launches it) opens "my
 * pictures" from its photo button; that page asks for the pictures the user uploaded (command 405)
 * and lists them with their text and view count.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocusPicActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TImgItem item = new TImgItem();
        item.desc = "落日的峡谷";
        item.viewCnt = 12;
        item.imgId = "img1";
        item.url = "http://example.test/img1.jpg";
        TBodyGetUploadLbsImgResp rsp = new TBodyGetUploadLbsImgResp();
        rsp.vecLbsImg = new ArrayList();
        rsp.vecLbsImg.add(item);
        rsp.isContinue = false;
        server = new LoopbackCommandServer(405, rsp);
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void myPicturesListTheUploadedPictures() throws Exception {
        signIn(10001L);
        PictureLocusActivity.launch(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureLocusActivity locus = Robolectric.buildActivity(PictureLocusActivity.class, open).setup().get();
        locus.findViewById(R.id.photo_layground_myphoto).performClick();
        Intent mine = shadowOf(locus).getNextStartedActivity();
        assertEquals(MyLocusPicActivity.class.getName(), mine.getComponent().getClassName());

        final MyLocusPicActivity activity = Robolectric.buildActivity(MyLocusPicActivity.class, mine).setup().get();
        final ListView list = activity.findViewById(R.id.my_picture_list);
        waitFor(() -> activity.adapter.getCount() > 0);
        assertTrue("no picture request reached the server: " + server.commands(), server.commands().contains(405));
        assertEquals(1, activity.adapter.getCount());
        TextView desc = activity.adapter.getView(0, null, list).findViewById(R.id.me_pic_des);
        assertEquals("落日的峡谷", desc.getText().toString());
    }
}
