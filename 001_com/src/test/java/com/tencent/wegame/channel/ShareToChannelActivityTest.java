package com.tencent.wegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.tencent.LaunchHolderServiceImpl;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A text shared from another app while WeGame was not running (parked by SysShareHolderActivity) is
 * dispatched when the main page resumes: the share screen lists the recent channels, and its search box
 * opens app_page_scheme://channel_search with the same share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ShareToChannelActivityTest {

    @Test
    public void parkedShareOpensTheShareScreenAndItsSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShareData share = new ShareData();
        share.type = ShareData.TYPE_TEXT;
        share.data = "来开黑";
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.put("HANDLE_SYSTEM_SHARE", share);
        cache.put("LAUNCH_COMMON_INTENT", app.getString(R.string.app_page_scheme) + "://resolve_system_share");

        // what MainActivity.onResume calls
        LaunchHolderServiceImpl.getInstance().dispatchLaunchIntent(app);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the parked share opened nothing", next);
        assertEquals(ShareToChannelActivity.class.getName(), next.getComponent().getClassName());

        ShareToChannelActivity page = Robolectric.buildActivity(ShareToChannelActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the share was refused", page.isFinishing());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id._fragment_container_) instanceof ChannelRecentVisitFragment);

        assertTrue(page.findViewById(R.id.search_container).performClick());
        Intent search = shadowOf(page).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(search, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + search.getData(), target);
        assertEquals(ChannelSearchActivity.class.getName(), target.activityInfo.name);
        ShareData passed = (ShareData) search.getBundleExtra("KEY_OPENACTIVITY_BUNDLE").getSerializable("KEY_VOICECHAT_SHARE_DATA");
        assertEquals("来开黑", passed.data);
        ChannelSearchActivity searchPage = Robolectric.buildActivity(ChannelSearchActivity.class, search).setup().get();
        assertTrue(searchPage.findViewById(R.id.et_search).isShown());
    }
}
