package com.tencent.gamejoy.ui.video;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.signIn;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The own video page hears that an upload has finished: the local record, saved under the upload's
 * own vid when its content was sent, moves to the id the server's finish report gave (task.extra),
 * the id the cloud list later shows the video under.
 */
@RunWith(RobolectricTestRunner.class)
public class UserVideosActivityTest {

    @Test
    public void finishedUploadMovesTheLocalRecordToTheServersVideoId() throws Exception {
        signIn(10001L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserVideosActivity.class)
                .putExtra("UserVideosActivity.uin", 10001L).putExtra("UserVideosActivity.relationType", 0);
        UserVideosActivity page = Robolectric.buildActivity(UserVideosActivity.class, open).create().get();
        VideoUploadTask task = new VideoUploadTask();
        task.vid = "1018_local";
        VideoManager.getInstance().saveUploadRecord(task.vid, "/sdcard/clip.mp4");
        task.extra = "v77"; // the finish report's video id
        new UserVideosUploadCallback(page).onUploadSucceed(task, null);
        assertNotNull("no record under the server's id", VideoManager.getInstance().findUploadRecord("v77"));
    }
}
