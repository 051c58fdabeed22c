package com.tencent.wegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.login.LaunchActivity;
import com.tencent.wegame.login.LoginActivity;
import com.tencent.wegame.login.PermissionActivity;
import com.tencent.wegame.login.guide.GuideActivity;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.module.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts WeGame the way Android does on a fresh install: its Application, then the launcher
 * activity. Each screen that shows is printed and drawn to 001_com/target/wegame-*.png.
 * Run: mvn -B verify -Dtest=StartWeGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class StartWeGame {

    @Test
    public void freshInstallGoesThroughPermissionsAndGuideToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // the launcher entry of the manifest, as the home screen finds it
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo launcher = null;
        for (ResolveInfo info : launchers) {
            if (info.activityInfo.name.equals(LaunchActivity.class.getName())) {
                launcher = info;
            }
        }
        assertNotNull("LaunchActivity is a launcher", launcher);
        main.setClassName(app.getPackageName(), launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        show("launch", launch.get());

        // first start: the permission screen, for a result
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PermissionActivity> permission = Robolectric.buildActivity(PermissionActivity.class, next).setup();
        show("permission", permission.get());

        // the user ticks the policy box and taps the button; the permissions are granted
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        assertTrue(permission.get().findViewById(R.id.select).performClick());
        assertTrue(permission.get().findViewById(R.id.btn).performClick());
        ShadowLooper.idleMainLooper();
        assertTrue(permission.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission.get()).getResultCode());
        shadowOf(launch.get()).receiveResult(next, Activity.RESULT_OK, null);

        // one second of splash, then the guide of the first start
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(launch.get().isFinishing());
        next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next).setup();
        show("guide", guide.get());

        // "enter" with no one signed in: login, through app_page_scheme://login
        assertTrue(guide.get().findViewById(R.id.guide_enter).performClick());
        next = shadowOf(guide.get()).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        next.setClassName(app.getPackageName(), target.activityInfo.name);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        show("login", login.get());
    }

    @Test
    public void mainPageLinkOpensTheHallWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what LaunchActivity and the guide open for a signed-in user (no WeChat or QQ client is installed for
        // the runner, so it follows the link itself)
        Intent next = new Intent(Intent.ACTION_VIEW, new Uri.Builder()
                .scheme(app.getString(R.string.app_page_scheme)).authority(app.getString(R.string.host_main)).build());
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        next.setClassName(app.getPackageName(), target.activityInfo.name);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = main.get().findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue("tabs: " + tabs.getChildCount(), tabs.getChildCount() >= 3);
        show("main", main.get());
    }

    /** Prints the activity and writes a PNG of its window. */
    private static void show(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/wegame-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("WeGame shows " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
    }
}
