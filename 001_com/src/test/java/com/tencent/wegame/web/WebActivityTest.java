package com.tencent.wegame.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.LinearLayout;

import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.login.LoginActivity;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web page as the app opens it: WebModule's WebServiceProtocol (registered at start) opens WebActivity;
 * the page's "rmconfig" link goes through the bridge handlers WebActivity registers on start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WebActivityTest {

    @Test
    public void webServiceOpensThePageAndItsConfigBridgeAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        WGServiceManager.getService(WebServiceProtocol.class).openWebPage(app, "活动", "https://wegame.qq.com/act");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("活动", page.getTitle().toString());

        // a link of the page: the config bridge sets the title and adds the share button
        OpenSDK.getInstance().dispatchOpen(page, "rmconfig://set?title=%E5%88%86%E4%BA%AB%E9%A1%B5&share=1");
        assertEquals("分享页", page.getTitle().toString());
        LinearLayout right = page.findViewById(com.tencent.wegame.framework.app.R.id.nav_right_buttons);
        assertTrue(right.getChildCount() > 0);
    }

    /** A page's rmfunction://login link, through the login module's LoginWebOpenHandler, opens app_page_scheme://login. */
    @Test
    public void loginLinkOfThePageOpensTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        WGServiceManager.getService(WebServiceProtocol.class).openWebPage(app, "活动", "https://wegame.qq.com/act");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        OpenSDK.getInstance().dispatchOpen(page, "rmfunction://login?from=act");
        Intent next = shadowOf(page).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
    }
}
