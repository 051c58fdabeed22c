package com.tencent.wegame.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.tencent.wegame.common.R;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol;
import com.tencent.wegame.hall.test.TestConfigActivity;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/**
 * The app registers its React Native service at start; a react_launcher link opens the RN page,
 * and RNLauncherFragment opens one inside another page: each asks RNEnvironmentManager for its
 * bundle. The bundle host (a loopback server, the setting
 * wegame.rn.bundle.host) serves none here, so the page says it failed to load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class RNLauncherActivityTest {

    @ClassRule
    public static TemporaryFolder host = new TemporaryFolder();
    private static LoopbackBundleServer server;

    @BeforeClass
    public static void startHost() throws IOException {
        server = new LoopbackBundleServer(host.getRoot());
        System.setProperty("wegame.rn.bundle.host", server.url());
    }

    @AfterClass
    public static void stopHost() {
        server.stop();
    }

    @Test
    public void reactLauncherLinkOpensThePageWhichAsksForItsBundle() throws Exception {
        assertTrue(WGServiceManager.getService(ReactNativeServiceProtocol.class) instanceof ReactNativeServiceImpl);

        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_page_scheme);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://react_launcher?business_name=gift&gameId=7"))
                .setClass(RuntimeEnvironment.getApplication(), RNLauncherActivity.class);
        RNLauncherActivity page = Robolectric.buildActivity(RNLauncherActivity.class, link).setup().get();
        assertEquals("gift", page.getPageName());
        assertTrue(((ViewGroup) page.getMContentView()).getChildAt(0) instanceof ReactRootView);

        assertEquals("加载失败", awaitToast());
        // the app's start asked for the base bundle, the page for its own
        assertTrue(server.requests.containsAll(Arrays.asList("/jsbundles/Android/1.0.6/release/base.zip null",
                "/jsbundles/Android/1.0.6/release/gift.zip null")));
    }

    @Test
    public void fragmentOpensThePageOfItsBundleInAnyAppPage() throws Exception {
        TestConfigActivity page = Robolectric.buildActivity(TestConfigActivity.class).setup().get();
        RNLauncherFragment fragment = new RNLauncherFragment();
        Bundle args = new Bundle();
        args.putString("bundleName", "news");
        fragment.setArguments(args);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.getView() instanceof ReactRootView);
        assertEquals("加载失败", awaitToast());
        assertTrue(server.requests.contains("/jsbundles/Android/1.0.6/release/news.zip null"));
    }

    private static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }
}
