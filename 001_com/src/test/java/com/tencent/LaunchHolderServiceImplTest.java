package com.tencent;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.module.login.R;
import com.tencent.wegame.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A link parked for later (LAUNCH_COMMON_INTENT, as handleLaunch parks it while login shows) is dispatched by
 * LaunchHolderServiceImpl when the main page resumes; a web address opens in the app's web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class LaunchHolderServiceImplTest {

    @Test
    public void parkedWebLinkOpensTheWebPageWhenMainResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGServiceManager.getService(CacheServiceProtocol.class).put("LAUNCH_COMMON_INTENT", "https://wegame.qq.com/act");

        Intent main = new Intent(Intent.ACTION_VIEW, new Uri.Builder()
                .scheme(app.getString(R.string.app_page_scheme)).authority(app.getString(R.string.host_main)).build())
                .setClassName(app.getPackageName(), MainActivity.class.getName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        Intent web = null;
        for (int i = 0; i < 100 && web == null; i++) {
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(page).getNextStartedActivity()) != null) {
                ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
                if (target != null && WebActivity.class.getName().equals(target.activityInfo.name)
                        && "https://wegame.qq.com/act".equals(next.getData().getQueryParameter("url"))) {
                    web = next;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("the parked link opened no web page", web);
        Robolectric.buildActivity(WebActivity.class, web.setClassName(app.getPackageName(), WebActivity.class.getName())).setup();
    }
}
