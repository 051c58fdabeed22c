package com.tencent.gamejoy.ui.piclocus;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.signIn;
import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.server.LoopbackCommandServer;

import TelreZo.TBodyGetLbsImgGetCntResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On open the picture flash page asks how many pictures the account may still receive (command 406) and shows them as
 * hearts: three at most, the rest as "+n".
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLocusActivityTest {

    @Test
    public void openShowsTheServersPictureCountAsHearts() throws Exception {
        LoopbackCommandServer server = new LoopbackCommandServer(406, new TBodyGetLbsImgGetCntResp(5));
        System.setProperty("gamejoy.server.url", server.url());
        signIn(10001L);
        PictureLocusActivity.launch(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureLocusActivity locus = Robolectric.buildActivity(PictureLocusActivity.class, open).setup().get();

        final TextView more = locus.findViewById(R.id.photo_locus_heart_num);
        waitFor(() -> locus.energyCount == 5);
        server.stop();
        assertEquals("requests: " + server.commands(), 5, locus.energyCount);
        assertEquals("+2", more.getText().toString());
    }

    /** The upload screen hands back no picture id, then the photo upload succeeds: the page stays open. */
    @Test
    public void uploadWithoutAnIdFromTheUploadScreenKeepsThePageOpen() throws Exception {
        LoopbackCommandServer server = new LoopbackCommandServer(406, new TBodyGetLbsImgGetCntResp(5));
        System.setProperty("gamejoy.server.url", server.url());
        signIn(10001L);
        PictureLocusActivity.launch(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureLocusActivity locus = Robolectric.buildActivity(PictureLocusActivity.class, open).setup().get();
        waitFor(() -> locus.energyCount == 5);
        server.stop();

        locus.onActivityResult(11, 11, new Intent());
        PictureLocusActivity.dispatchUploadResult(locus, true, new PhotoUploadTask());
        assertFalse(locus.isFinishing());
    }
}
