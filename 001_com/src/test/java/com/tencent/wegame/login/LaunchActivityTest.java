package com.tencent.wegame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.module.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A signed-in user's start from a jump link: LaunchActivity opens the main page, which opens the link's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class LaunchActivityTest {

    @Test
    public void jumpLinkOfASignedInUserOpensTheMainPageThenTheLinksPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not signed in", LoginActivityTest.signIn());
        shadowOf(app).clearNextStartedActivities();
        // a former start went through the permission screen and the guide, which leave these
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.put("KEY_REQUESTPERMISSIONS", true);
        cache.put("has_showed_welcome_5_1", true);

        String scheme = app.getString(R.string.app_page_scheme);
        String target = scheme + "://my_exchange_gift";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://jump?intent=" + Uri.encode(target)));
        Robolectric.buildActivity(LaunchActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the main page did not open", main);
        assertEquals(app.getString(R.string.host_main), main.getData().getHost());

        Robolectric.buildActivity(MainActivity.class, main.setClassName(app, MainActivity.class.getName())).setup();
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(next.getDataString() != null ? next.getDataString() : String.valueOf(next.getComponent()));
        }
        assertTrue("the link's page did not open: " + opened, opened.contains(target));
    }

    /** A browser's link carries the browser's id as an extra, so the splash does not wait: the link's page still opens. */
    @Test
    public void jumpLinkWithExtrasOpensTheLinksPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not signed in", LoginActivityTest.signIn());
        shadowOf(app).clearNextStartedActivities();
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.put("KEY_REQUESTPERMISSIONS", true);
        cache.put("has_showed_welcome_5_1", true);

        String scheme = app.getString(R.string.app_page_scheme);
        String target = scheme + "://my_exchange_gift";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://jump?intent=" + Uri.encode(target)))
                .putExtra("com.android.browser.application_id", "com.android.chrome");
        Robolectric.buildActivity(LaunchActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the main page did not open", main);
        Intent pending = main.getParcelableExtra("pending_intent");
        assertNotNull("the main page got no link", pending);
        assertEquals(target, pending.getDataString());
    }
}
