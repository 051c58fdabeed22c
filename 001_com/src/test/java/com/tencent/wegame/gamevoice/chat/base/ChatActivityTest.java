package com.tencent.wegame.gamevoice.chat.base;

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
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatFragment;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Entering a voice room: after the join answer, LaunchDelegateActivity opens
 * app_page_scheme://chat_launcher with the answer as LAUNCH_DATA; the room screen shows the channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChatActivityTest {

    @Test
    public void chatLauncherLinkOpensTheVoiceRoom() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");

        Intent intent = new Intent();
        intent.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://"
                + String.format("chat_launcher?chatScene=1&channelId=%d&firstCreate=%s", 42L, false)));
        intent.putExtra("LAUNCH_DATA", "{\"channel_base_info\":{\"channel_id\":42,\"channel_display_id\":4242,\"channel_name\":\"Night raid\"}}");
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the chat_launcher link is declared", target);
        assertEquals(ChatActivity.class.getName(), target.activityInfo.name);

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(42L, activity.getJoinChannelBean().channel_base_info.channel_id);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof VoiceChatFragment);
        assertTrue(hasText(fragment.getView(), "Night raid"));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
