package com.tencent.wegame.gamevoice.chat.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Opens a voice room as the app runs it (VoiceRoomTest, VoiceRoomMicTest, VoiceRoomSeatsTest: one JVM each, as the room
 * service's singletons live for the process): MangodApplication binds the access and room services
 * (WGAccessService, WGRoomService, created for real), the chat_launcher link opens the room and
 * VoiceChatPresenter joins it through WGRoomServerInstance and the GCloud Voice stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public abstract class VoiceRoom {
    static final String ROOM = "{\"voice_type\":0,\"gvoice_token\":\"t\",\"timestamp\":1,%s"
            + "\"channel_base_info\":{\"channel_id\":42,\"voice_room_id\":777,\"channel_display_id\":4242,"
            + "\"channel_name\":\"Night raid\"%s}}";
    /** The room opened last, to move through its lifecycle. */
    static ActivityController<ChatActivity> roomController;

    @BeforeClass
    public static void bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void clearRealServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Signed in as 10001, opens the room with the join answer as the chat_launcher link carries it, and runs until the voice room is joined (at most 20 s). */
    static ChatActivity openRoom(String launchData) {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "10001", "open1", "sso1");
        WGUser user = new WGUser();
        user.userId = "10001";
        user.name = "Ann";
        user.gender = UserServiceProtocol.Gender.female;
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        Intent intent = new Intent();
        intent.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://chat_launcher?chatScene=1&channelId=42&firstCreate=false"));
        intent.putExtra("LAUNCH_DATA", launchData);
        roomController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = roomController.get();
        for (int t = 0; t < 20000 && (WGRoomServerInstance.getInstance().getRoomId() == -1
                || WGRoomServerInstance.getInstance().isVoiceRoomReady() != 0); t += 100) { // ready reads 0 while unbound
            runFor(100);
        }
        runFor(300);
        return activity;
    }

    /** Lets the app's and the room service's threads run for that long (the voice SDK polls every 100 ms). */
    static void runFor(int ms) {
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
