package com.tencent.wegame.channel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wegame.web.WebActivity;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A web page's recordaudio link (ChannelModule's handler) opens app_page_scheme://voice_record, the recorder of the channel for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelVoiceRecordActivityTest {

    @Test
    public void pageLinkOpensTheRecorderForTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");
        WGUser user = new WGUser();
        user.userId = "u1";
        user.name = "Ann";
        user.gender = UserServiceProtocol.Gender.female;
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        WGServiceManager.getService(WebServiceProtocol.class).openWebPage(app, "语音签名", "https://wegame.qq.com/sign");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        OpenSDK.getInstance().dispatchOpen(page, app.getString(com.tencent.wegame.gamevoice.R.string.web_api_scheme) + "://recordaudio?channel_id=42");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link starts the recorder", intent);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the voice_record link is declared", target);
        assertEquals(ChannelVoiceRecordActivity.class.getName(), target.activityInfo.name);
        assertEquals("42", intent.getData().getQueryParameter("channelId"));

        ChannelVoiceRecordActivity recorder = Robolectric.buildActivity(ChannelVoiceRecordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.isFinishing());
        assertEquals("Ann", ((TextView) recorder.findViewById(R.id.usernameTextView)).getText().toString());
    }
}
