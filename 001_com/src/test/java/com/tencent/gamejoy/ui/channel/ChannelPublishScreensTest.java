package com.tencent.gamejoy.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishPKActivity;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishPicWordActivity;
import com.tencent.gamejoy.ui.channel.videopublish.VideoChannelPublishActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;
import PindaoProto.TGetPreviewUserGameDataRsp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The channel's publish pages as the channel home's publish bar (PK record) and the share page's video channels
 * open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPublishScreensTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static TUserBriefPKInfo player(String nickname) {
        TUserBriefPKInfo player = new TUserBriefPKInfo();
        player.nickname = nickname;
        return player;
    }

    static TOneGamePKInfo game(String enemy) {
        TOneGamePKInfo game = new TOneGamePKInfo();
        game.pk_result = 1;
        game.timestamp = 1500000000L;
        game.enemyInfoList = new ArrayList<>(Arrays.asList(player(enemy)));
        return game;
    }

    /** Opens the PK page of the kind given, as the channel home's publish bar does (ChannelPublishOperateView), and has its role's record answered. */
    static Activity openPkPublish(int pkType, long extraInfoId, JceStruct record) throws Exception {
        TGetPreviewUserGameDataRsp preview = new TGetPreviewUserGameDataRsp();
        preview.extrainfoId = extraInfoId;
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        record.writeTo(out);
        preview.gameData = out.toByteArray();
        server.bodies.put(28105, preview);
        ChannelLinkTest.signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        ChannelPublishBaseActivity.startPublish(app, 42L, 1001L, 2, pkType, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChannelPublishPKActivity.class.getName(), started.getComponent().getClassName());
        ChannelPublishPKActivity screen = Robolectric.buildActivity(ChannelPublishPKActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        // the area selector has found the player's game, area and role
        screen.onAreaInfoChanged(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 1001L, 1, "qq1001", "wx1001",
                "Sky Racer", "sr"), new GameArea(), ReflectionHelpers.callConstructor(UserRoleInfo.class));
        return screen;
    }

    @Test
    public void pkPublishShowsTheServersRecordOnTheOneGameCard() throws Exception {
        ttxdPKGameDataOne record = new ttxdPKGameDataOne();
        record.myInfo = player("Mira");
        record.pkInfoList = game("Kai");
        final Activity screen = openPkPublish(0, 1L, record); // the bar's 发起一局
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(screen, "Kai"));
        assertTrue("requests: " + server.commands(), ChannelLinkTest.shows(screen, "Mira"));
        assertTrue(ChannelLinkTest.shows(screen, "Kai"));
        assertTrue(screen.findViewById(R.id.channel_feed_pk_one_layout).isShown());
        assertTrue(ChannelLinkTest.shows(screen, "晒战绩"));
    }

    @Test
    public void pkPublishShowsTheServersRoundsOnTheFiveGameCard() throws Exception {
        ttxdPKGameDataFive record = new ttxdPKGameDataFive();
        record.myInfo = player("Mira");
        record.pkInfoList = new ArrayList<>(Arrays.asList(game("Kai"), game("Lou")));
        final Activity screen = openPkPublish(1, 2L, record); // the bar's 发起五局三胜
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(screen, "Mira"));
        assertTrue("requests: " + server.commands(), ChannelLinkTest.shows(screen, "Mira"));
        View card = screen.findViewById(R.id.channel_feed_pk_five_layout);
        assertTrue(card.isShown());
        assertTrue(card.findViewById(R.id.round_2).isShown());
        assertFalse(card.findViewById(R.id.round_3).isShown()); // two rounds played
    }

    @Test
    public void videoChannelOfTheSharePageOpensTheVideoPublishWithTheLink() throws Exception {
        ChannelLinkTest.signIn(10001L);
        Activity sharePage = Robolectric.buildActivity(Activity.class).setup().get();
        // what a hot or own video channel's row of the share page starts
        VideoChannelPublishActivity.startVideoPublish(sharePage, 43L, 1, "http://127.0.0.1/v/9");
        Intent started = shadowOf(sharePage).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VideoChannelPublishActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("http://127.0.0.1/v/9", ((EditText) screen.findViewById(R.id.channel_links_input)).getText().toString().trim());
        assertTrue(ChannelLinkTest.shows(screen, "分享视频"));
        assertTrue(ChannelLinkTest.shows(screen, "发表资源"));
    }

    @Test
    public void picWordPublishRefusesTextOverTheLimit() throws Exception {
        ChannelLinkTest.signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        ChannelPublishBaseActivity.startPublish(app, 42L, 1001L, 0); // the bar's picture-and-text entry
        ChannelPublishBaseActivity screen = Robolectric.buildActivity(ChannelPublishPicWordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.publish_edittext)).setText(new String(new char[3020]).replace('\0', 'a'));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edittext_input_num_over_text).getVisibility());
        assertEquals("超出字数 20", ((TextView) screen.findViewById(R.id.edittext_input_num_over_text)).getText().toString());
        screen.getTitleBar().getRightLayout().performClick();
        assertEquals(screen.getString(R.string.feed_comment_too_long, 3000), ShadowToast.getTextOfLatestToast());
    }
}
