package com.tencent.gamejoy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts GameJoy the way Android would: the manifest's Application (DLApp), then the launcher
 * SplashActivity; lets the splash go on, prints the activity that shows and writes a PNG of its
 * window to target/gamejoy-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGameJoy {

    /** the app's server stand-in on loopback; the setting gamejoy.server.url points the app at it */
    private static GameJoyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameJoyServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void splashGoesOnToLoginOrTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("application is " + app.getClass(), app instanceof DLApp);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        writePng(splash, "gamejoy-splash.png");
        // on a first launch the welcome pages show; the user goes on with their start button
        View start = splash.findViewById(com.tencent.gamejoy.R.id.start);
        if (start != null) {
            start.performClick();
        }

        // the splash posts its launch to DLApp's worker thread after 750 ms
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("the splash started no activity", next);

        Class<? extends Activity> shownClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(shownClass, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("GameJoy shows: " + shown.getClass().getName());
        System.out.println("server answered commands: " + server.commands());
        assertTrue(shown instanceof LoginActivity || shown instanceof GameJoy);
        writePng(shown, "gamejoy-start.png");
    }

    private static void writePng(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target", name);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }
}
