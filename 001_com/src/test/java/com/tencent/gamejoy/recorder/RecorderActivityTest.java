package com.tencent.gamejoy.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;

import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The screen recorder as the video pages open it (RecorderActivity.launch from their activity): its game dialog lists the
 * known games that are installed; choosing one shows it as the game to record and remembers it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    @Test
    public void choosesAnInstalledGameToRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.recordgame";
        shadowOf(app.getPackageManager()).installPackage(installed);
        CommonSoftDataManager.getInstance().saveGameList(
                new ArrayList<Object>(Arrays.asList(game(501L, "Record Game", installed.packageName),
                        game(502L, "Absent Game", "com.example.absentgame"))));

        Activity videoPage = Robolectric.buildActivity(Activity.class).setup().get();
        RecorderActivity.launch(videoPage);
        Intent started = shadowOf(videoPage).getNextStartedActivity();
        assertNotNull("launch opened nothing", started);
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, started).setup().get();
        for (int i = 0; i < 100 && recorder.gameList == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertNotNull("the games were not loaded", recorder.gameList);

        recorder.findViewById(R.id.layout_select_game).performClick();
        assertTrue("the game dialog did not show", recorder.selectGameDialog.isShowing());
        ListView list = (ListView) recorder.selectGameDialog.findViewById(R.id.lv_game_list);
        assertEquals("only the installed game is offered", 1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        recorder.selectGameDialog.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Record Game", ((TextView) recorder.findViewById(R.id.tv_select_game)).getText().toString());
        assertEquals(installed.packageName,
                PreferenceManager.getDefaultSharedPreferences(app).getString("key_last_game2", ""));
    }

    @Test
    public void aChosenGameRemovedSinceDoesNotCrashItsLaunch() {
        Activity recorderPage = Robolectric.buildActivity(Activity.class).setup().get();
        ApkInstalledManager.launchGame(recorderPage, true, "com.example.removedgame", "http://127.0.0.1/removed.apk");
        assertNull("a removed game was started", shadowOf(recorderPage).getNextStartedActivity());
    }

    @Test
    public void theCameraSwitchIsKeptForTheNextOpening() {
        RecordSettingActivity settings = Robolectric.buildActivity(RecordSettingActivity.class).setup().get();
        CompoundButton camera = (CompoundButton) settings.findViewById(R.id.sb_camera);
        camera.setChecked(!camera.isChecked());
        boolean chosen = camera.isChecked();

        RecordSettingActivity reopened = Robolectric.buildActivity(RecordSettingActivity.class).setup().get();
        assertEquals(chosen, ((CompoundButton) reopened.findViewById(R.id.sb_camera)).isChecked());
    }

    private static TUnitBaseInfo game(long id, String name, String pkg) {
        TUnitBaseInfo info = new TUnitBaseInfo();
        info.gameId = id;
        info.gameName = name;
        info.runPkgName = pkg;
        info.downInfo = new TPkgDownInfo();
        info.downInfo.downUrl = "http://127.0.0.1/" + pkg + ".apk";
        return info;
    }
}
