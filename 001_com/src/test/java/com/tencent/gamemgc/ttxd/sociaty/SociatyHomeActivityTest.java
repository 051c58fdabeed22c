package com.tencent.gamemgc.ttxd.sociaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.mgcproto.gamectx.UserGameInfo;
import com.tencent.mgcproto.richcontent.FeedRichContent;
import com.tencent.mgcproto.weibosvr.FeedItem;
import com.tencent.mgcproto.weibosvr.GetGuildSquareFeedsReq;
import com.tencent.mgcproto.weibosvr.GetGuildSquareFeedsRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;
import com.tencent.mgcproto.gmprofilesvr.GetGuildInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.GuildInfo;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A TTXD zone page's link native://sociatyhome (JumpHelper, GeneralNativeJumper) opens the guild home
 * (SociatyHomeActivity); without a guild of one's own it shows the guild square, which asks the feed
 * service for the square's feeds and lists them; a feed's guild opens that guild's page
 * (SociatyCustomInfoActivity), which asks the guild profile service for the guild and shows its name and level.
 */
@RunWith(RobolectricTestRunner.class)
public class SociatyHomeActivityTest {

    @Test
    public void theGuildLinkOpensTheSquareWithItsFeeds() throws Exception {
        final List<Integer> asked = new ArrayList<Integer>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_GUILD_SQUARE_FEEDS.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, GetGuildSquareFeedsReq.class).usi.gameid);
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("广场招新")).build();
                UserGameInfo poster = new UserGameInfo.Builder().game_areaid(1).game_plat_id(1).game_account_type(2)
                        .game_nick(ByteString.encodeUtf8("新人")).game_guild_id(ByteString.encodeUtf8("g-7")).game_guild_nick(ByteString.encodeUtf8("逍遥")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8("sq-1")).time(1450000000L)
                        .type(0).data(ByteString.of(text.toByteArray())).ctx_data(ByteString.of(poster.toByteArray())).great_num(0).comm_num(0).tran_num(0).build();
                GetGuildSquareFeedsRsp rsp = new GetGuildSquareFeedsRsp.Builder().result(0).is_finish(1).next(0L)
                        .time_list(Arrays.asList(feed)).build();
                return PKListActivityTest.zip(rsp);
            }
        });
        server.register(gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue(), improxy_submcd_type.SUBCMD_GET_GUILD_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                ByteString guild = new Wire().parseFrom(request, GetGuildInfoReq.class).guildid;
                asked.add(guild.utf8().equals("g-7") ? 7 : -1);
                GuildInfo info = new GuildInfo.Builder().guildid(guild).guildname(ByteString.encodeUtf8("逍遥")).fightrank(3).totalfight(9000)
                        .activityrank(2).totalacitivity(800).guildlevle(ByteString.encodeUtf8("5")).guildpersidentname(ByteString.encodeUtf8("会长")).build();
                return new GetGuildInfoRsp.Builder().result(0).guildinfo(info).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        // the zone has MGC connected before its links are followed
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        Activity zonePage = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper jumper = new JumpHelper(zonePage);
        jumper.setIdentity(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 102, 102, "", "", "天天炫斗", ""));
        assertTrue(jumper.jumpTo("native://sociatyhome"));
        Intent started = shadowOf(zonePage).getNextStartedActivity();
        assertNotNull("the link opened nothing", started);
        assertEquals(SociatyHomeActivity.class.getName(), started.getComponent().getClassName());

        SociatyHomeActivity page = Robolectric.buildActivity(SociatyHomeActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("广场招新"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertTrue("guild home shows " + shown, shown.contains("广场") && shown.contains("广场招新"));

        // the poster's guild on the feed opens that guild's page, which asks for the guild and shows it
        guildArea(page.getWindow().getDecorView()).performClick();
        Intent guildPage = shadowOf(page).getNextStartedActivity();
        assertEquals(SociatyCustomInfoActivity.class.getName(), guildPage.getComponent().getClassName());
        SociatyCustomInfoActivity guild = Robolectric.buildActivity(SociatyCustomInfoActivity.class, guildPage).setup().get();
        TextView level = null;
        for (int i = 0; i < 100 && (level == null || !"Lv.5".equals(level.getText().toString())); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            level = guild.findViewById(R.id.tv_sociaty_level);
        }
        server.stop();
        assertEquals("[102, 7]", asked.toString());
        assertEquals("逍遥", ((TextView) guild.findViewById(R.id.tv_sociaty_name)).getText().toString());
        assertEquals("Lv.5", level.getText().toString());
    }

    /** The guild area of the first feed row that has one, as its list builds the row. */
    private static View guildArea(View view) {
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View area = adapter.getView(i, null, (ListView) view).findViewById(R.id.guild_area);
                if (area != null) {
                    return area;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View area = guildArea(((ViewGroup) view).getChildAt(i));
            if (area != null) {
                return area;
            }
        }
        return null;
    }
}
