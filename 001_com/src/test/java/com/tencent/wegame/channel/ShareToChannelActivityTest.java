package com.tencent.wegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.tencent.LaunchHolderServiceImpl;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A text shared from another app while WeGame was not running (parked by SysShareHolderActivity) is
 * dispatched when the main page resumes: the share screen lists the recent channels, and its search box
 * opens app_page_scheme://channel_search with the same share. Typed words go to the channel search (24627/8),
 * whose answer lists the channels of that name; tapping one asks whether to send the share there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ShareToChannelActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the channels the server knows; it answers those whose name holds the search words
        String[] names = {"Night raid", "Day off"};
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24627, 8, LoopbackWeGameServer.json(request -> {
            JsonArray found = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                if (names[i].contains(request.getAsJsonObject().get("search_words").getAsString())) {
                    JsonObject channel = new JsonObject();
                    channel.addProperty("channel_id", 42 + i);
                    channel.addProperty("channel_name", names[i]);
                    channel.addProperty("channel_plat", "qq");
                    found.add(channel);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("name_match_list", found);
            answer.addProperty("is_finish", 1);
            return answer;
        }));
        System.setProperty("wegame.server.url", server.url());
    }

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
        ((EditText) searchPage.findViewById(R.id.et_search)).setText("raid");
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            row = findRow(searchPage.findViewById(R.id.recyclerview), "Night raid");
            Thread.sleep(50);
        }
        assertNotNull("the search shows no channel", row);
        assertNull("a channel of another name is listed", findRow(searchPage.findViewById(R.id.recyclerview), "Day off"));
        assertTrue(row.performClick());
        assertEquals("Night raid", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals("来开黑", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** The list's row whose name is that text. */
    private static View findRow(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
