package com.tencent.wegame.gamevoice.chat.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice room's member entrance opens app_page_scheme://channel_member_list on the online tab of the room's channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelMemberListActivityTest {

    @Test
    public void roomMemberEntranceOpensTheOnlineMembers() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");
        Intent room = new Intent();
        room.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://chat_launcher?chatScene=1&channelId=42&firstCreate=false"));
        room.putExtra("LAUNCH_DATA", "{\"channel_base_info\":{\"channel_id\":42,\"channel_display_id\":4242,\"channel_name\":\"Night raid\"}}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, room).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        chat.findViewById(R.id.member_entrance).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the member entrance starts a page", intent);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the channel_member_list link is declared", target);
        assertEquals(ChannelMemberListActivity.class.getName(), target.activityInfo.name);

        ChannelMemberListActivity activity = Robolectric.buildActivity(ChannelMemberListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(2, activity.getPagerAdapter().getCount());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        Fragment online = (Fragment) activity.getPagerAdapter().instantiateItem(activity.getViewPager(), 1);
        assertTrue(online instanceof ChannelMemberListFragment);
        Bundle extras = online.getArguments().getBundle("extras");
        assertTrue(extras.getBoolean("CHANNEL_GET_ONLINE"));
        assertEquals(42L, ((JoinChannelBean) extras.getSerializable("CHANNEL_ID")).channel_base_info.channel_id);
    }
}
