package com.tencent.wegame.gamefriend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The game friend page asks for the games of a friend: its link opens the list page with that user and key. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameFriendGameListActivityTest {

    @Test
    public void launchOpensTheGameListOfTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        byte[] skey = {0x1f, (byte) 0xa0};
        GameFriendGameListActivity.launch(app, "10001", skey);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(GameFriendGameListActivity.class.getName(), target.activityInfo.name);

        ActivityController<GameFriendGameListActivity> page = Robolectric.buildActivity(GameFriendGameListActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertFalse("the page closed: link not parsed", page.get().isFinishing());
        Fragment list = page.get().getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertNotNull("no game list", list);
        Bundle extras = list.getArguments().getBundle("extras");
        assertEquals("10001", GameFriendCommon.getUserId(extras));
        assertArrayEquals(skey, GameFriendCommon.getQqSkey(extras));
        assertNotNull("the list layout is not shown", list.getView());
    }
}
