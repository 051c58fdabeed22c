package com.tencent.wegame.racecount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RaceCountProtocol;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A game ends: another module asks the race count service, whose link opens the race count page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class RaceCountActivityTest {

    @Test
    public void countRaceOpensThePageWithTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        WGServiceManager.getService(RaceCountProtocol.class)
                .countRace(app, 42L, "com.tencent.tmgp.sgame", "sgame", 1500000000000L, "12M", 3);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the service opens nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(RaceCountActivity.class.getName(), target.activityInfo.name);

        ActivityController<RaceCountActivity> page = Robolectric.buildActivity(RaceCountActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertFalse("the page closed: link not parsed", page.get().isFinishing());
        Fragment list = page.get().getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertNotNull("no race count list", list);
        DeviceStatusItemData game = RaceCountCommon.getStatusItemData(
                list.getArguments().getBundle("extras"));
        assertEquals(42L, game.getGameId());
        assertEquals("sgame", game.getGameName());
        assertEquals(3, game.getTelephoneRefusedCount());
    }
}
