package com.tencent.wegame.gamehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.gamelauncher.R;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The helper page's notification row opens the shielded app list, which lists the installed apps that the
 * notification shield config (as its last fetch stored it) names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ShieldAppListActivityTest {

    @Test
    public void notificationRowListsTheShieldedAppsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(DirManager.configDirectory(), "shield_noti.config"))) {
            out.write("{\"version\":1,\"configs\":[{\"manufacturer\":\"*\",\"shieldPkgs\":[\"com.example.chat\",\"com.example.gone\"]}]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);

        // as AuxiliaryActivity.launch builds it
        AuxiliaryActivity helper = Robolectric.buildActivity(AuxiliaryActivity.class, new Intent(app, AuxiliaryActivity.class)).setup().get();
        ListView rows = helper.findViewById(R.id.grid_view);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the user looks at the page before tapping
        rows.getAdapter().getView(AuxiliaryItem.TYPE_SHIELD_APP_NOTI.ordinal(), null, rows).performClick();
        Intent next = shadowOf(helper).getNextStartedActivity();
        assertNotNull("the row opens nothing", next);
        assertEquals(ShieldAppListActivity.class.getName(), next.getComponent().getClassName());

        ShieldAppListActivity page = Robolectric.buildActivity(ShieldAppListActivity.class, next).setup().get();
        ListView apps = page.findViewById(R.id.app_list);
        for (int i = 0; i < 100 && apps.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, apps.getAdapter().getCount());
        TextView name = apps.getAdapter().getView(0, null, apps).findViewById(R.id.app_name);
        assertEquals("Chat", name.getText().toString());
    }
}
