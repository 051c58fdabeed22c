package com.tencent.wegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drawer's "recent visit" link, app_page_scheme://channel_recent_visit, opens the recent channel list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelRecentVisitActivityTest {

    @Test
    public void linkOpensTheRecentChannelList() {
        Application app = RuntimeEnvironment.getApplication();
        // as WGActivity.launchActivityUsingDefaultScheme("channel_recent_visit") builds it
        Intent intent = new Intent();
        intent.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://channel_recent_visit"));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the link is declared", target);
        assertEquals(ChannelRecentVisitActivity.class.getName(), target.activityInfo.name);

        ChannelRecentVisitActivity activity = Robolectric.buildActivity(ChannelRecentVisitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertTrue(fragment instanceof ChannelRecentVisitFragment);
        PullToRefreshRecyclerView list = fragment.getView().findViewById(R.id.pull_recycler);
        assertNotNull(list);
        assertTrue(list.getAdapter() instanceof ChannelRecentVisitAdapter);
        assertTrue(list.isShown());
    }
}
