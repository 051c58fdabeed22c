package com.tencent.gamejoy.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The game download manager as the program opens it (GameManagerActivity.start): a download the
 * download code keeps (MainLogicCtrl.download) is listed, and the empty hint is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class GameManagerActivityTest {

    @Test
    public void listsTheKeptDownload() {
        ApkDownloadInfo info = new ApkDownloadInfo();
        info.appName = "Loopback Game";
        info.packageName = "com.example.loopbackgame";
        info.apkMd5 = "0123456789abcdef";
        MainLogicCtrl.download.saveDownloadInfo(info);

        Application app = RuntimeEnvironment.getApplication();
        GameManagerActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("start opened nothing", started);
        GameManagerActivity manager = Robolectric.buildActivity(GameManagerActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, manager.findViewById(R.id.LinearLayout_empty_list_alert).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.listview_game_download).getVisibility());
        ExpandableListAdapter adapter = manager.adapter;
        int rows = 0;
        boolean named = false;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                rows++;
                View row = adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null,
                        (ViewGroup) manager.findViewById(R.id.listview_game_download));
                named |= shows(row, info.appName);
            }
        }
        assertEquals(1, rows);
        assertTrue("the row does not name the game", named);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
