package com.tencent.wegame.gamelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page's "rmlauncher://launchgame" link (the handler LauncherModuleInterfaceImpl registers at start)
 * starts the installed game named by pkgname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WebLaunchGameHandlerTest {

    @Test
    public void launchGameLinkOfAPageStartsTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName game = new ComponentName("com.example.game", "com.example.game.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, launcher);

        WGServiceManager.getService(WebServiceProtocol.class).openWebPage(app, "活动", "https://wegame.qq.com/act");
        Intent next = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        OpenSDK.getInstance().dispatchOpen(page, "rmlauncher://launchgame?gameid=12&name=Game&pkgname=com.example.game");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the game did not start", started);
        assertEquals(game, started.getComponent());
    }
}
