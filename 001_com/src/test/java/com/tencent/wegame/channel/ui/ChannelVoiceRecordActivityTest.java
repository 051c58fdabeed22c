package com.tencent.wegame.channel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.recordvoice.RecordVoiceServiceProtocolImpl;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.gamevoice.music.MusicSelectActivityTest;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.resource.GlobalConfig;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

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

    /**
     * Press-to-talk: held, the button records into the media folder (the test writes 4 s of "microphone" there, as
     * Robolectric's recorder writes nothing); released, the clip shows its length. Upload asks the channel's upload sign
     * (24627/23), sends the file to the upload CGI (MusicSelectActivityTest.uploadServer) and registers its id, 24627/24.
     */
    @Test
    public void recordedClipIsUploadedToTheChannel() throws Exception {
        ServerSocket upload = MusicSelectActivityTest.uploadServer();
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        LoginActivityTest.answerProfiles(server);
        server.on(24627, 23, LoopbackWeGameServer.json(request -> new JsonParser().parse("{\"sign\":\"s"
                + request.getAsJsonObject().get("channel_id").getAsLong() + "\"}").getAsJsonObject()));
        AtomicReference<JsonObject> registered = new AtomicReference<>();
        server.on(24627, 24, LoopbackWeGameServer.json(request -> {
            registered.set(request.getAsJsonObject());
            return new JsonParser().parse("{\"voice_info\":{\"voice_id\":" + request.getAsJsonObject().get("voice_id") + "}}").getAsJsonObject();
        }));
        GlobalConfig.serverUrl = server.url();
        System.setProperty("wegame.upload.url", "http://localhost:" + upload.getLocalPort() + "/cgi-bin/mtgp_upload");
        try {
            assertNotNull(LoginActivityTest.signIn());
            Application app = RuntimeEnvironment.getApplication();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://voice_record?channelId=42"));
            ChannelVoiceRecordActivity recorder = Robolectric.buildActivity(ChannelVoiceRecordActivity.class, link).setup().get();
            View button = recorder.findViewById(R.id.recordBtn);
            shadowOf(button).getOnTouchListener().onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // Robolectric's MediaRecorder writes nothing: the test writes the clip into the file the recorder was given
            Field service = ChannelVoiceRecordActivity.class.getDeclaredField("recordService");
            Field path = RecordVoiceServiceProtocolImpl.class.getDeclaredField("recordPath");
            service.setAccessible(true);
            path.setAccessible(true);
            File clip = new File((String) path.get(service.get(recorder)));
            Files.write(clip.toPath(), new byte[4096]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
            shadowOf(button).getOnTouchListener().onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("4.0\"", ((TextView) recorder.findViewById(R.id.secondTextView)).getText().toString());

            recorder.findViewById(R.id.uploadRecordBtn).performClick();
            for (int i = 0; i < 200 && !recorder.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String sha = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(new byte[4096])));
            assertEquals("a-" + sha.substring(0, 8), registered.get().get("voice_id").getAsString());
            assertEquals(42L, registered.get().get("channel_id").getAsLong());
            assertEquals(400, registered.get().get("voice_duration").getAsInt());
            assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        } finally {
            System.clearProperty("wegame.upload.url");
            upload.close();
            server.stop();
        }
    }
}
