package com.tencent.wegame.mangod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A text shared from another app while WeGame is not running: the system share reaches SysShareHolderActivity,
 * which parks the text (HANDLE_SYSTEM_SHARE) and has LaunchHolderServiceImpl start the login first (its sybapp://login
 * link opens WeGame's login page, not GameJoy's deep-link proxy).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class SysShareHolderActivityTest {

    @Test
    public void sharedTextIsParkedAndLoginStarts() {
        Application app = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "来开黑").setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(share, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no share target", target);
        assertEquals(SysShareHolderActivity.class.getName(), target.activityInfo.name);

        SysShareHolderActivity page = Robolectric.buildActivity(SysShareHolderActivity.class,
                share.setClassName(app.getPackageName(), target.activityInfo.name)).setup().get();

        ShareData parked = WGServiceManager.getService(CacheServiceProtocol.class).getObject("HANDLE_SYSTEM_SHARE", ShareData.class);
        assertNotNull("the share is not parked", parked);
        assertEquals(ShareData.TYPE_TEXT, parked.type);
        assertEquals("来开黑", parked.data);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(app.getString(com.tencent.wegame.module.login.R.string.host_login), login.getData().getHost());
        ResolveInfo loginPage = app.getPackageManager().resolveActivity(login, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(com.tencent.wegame.login.LoginActivity.class.getName(), loginPage.activityInfo.name);
    }
}
