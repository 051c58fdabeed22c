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
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.generalgame.home.ZoneHomeActivity2;
import com.tencent.mgcproto.gamebindsvr.BindGameInfo;
import com.tencent.mgcproto.giftserver.GetGiftInfoRsp;
import com.tencent.mgcproto.giftserver.GiftServerCmd;
import com.tencent.mgcproto.giftserver.GiftServerSubCmd;
import com.tencent.mgcproto.gamebindsvr.Cmd;
import com.tencent.mgcproto.gamebindsvr.GetOwnGameOpenidListRsp;
import com.tencent.mgcproto.gamebindsvr.SubCmd;
import com.tencent.mgcproto.gameprofilesvr.DataItem;
import com.tencent.mgcproto.gameprofilesvr.GetPlayerInfoTemplateV3Rsp;
import com.tencent.mgcproto.gameprofilesvr.RoleInfoV3;
import com.tencent.mgcproto.gmprofilesvr.GetGuildBasicInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildBasicInfoRsp;
import com.tencent.mgcproto.templatecfgsvr.AppCfg;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;
import com.tencent.mgcproto.weibosvr.GetTimeLineReq;
import com.tencent.mgcproto.weibosvr.GetTimeLineRsp;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.GetTimeLineProxy;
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
import org.robolectric.RuntimeEnvironment;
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

    /**
     * A guild member: the TTXD zone home's role card asks for the user's latest area and the role in it
     * and hands the role on (GameInfoEvent) to the account proxy, which asks the guild profile service
     * for the role's guild; the guild home then shows the member's tabs, and 新鲜事 lists the guild's time line.
     */
    @Test
    public void aMembersGuildHomeShowsTheMemberTabs() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_CFG_REQ.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                String template = "{\"version\":3,\"global\":{\"show_dlbutton\":false,\"hasUserinfo\":true},"
                        + "\"gameInfo\":{\"gameName\":\"天天炫斗\",\"gameQtId\":\"102\",\"sybGameIdAndroid\":\"102\"},"
                        + "\"tabs\":[{\"tabId\":1,\"tabName\":\"资讯\",\"tabType\":\"modulelist\",\"modules\":[]}]}";
                return PKListActivityTest.zip(new GetTemplateCfgRsp.Builder().result(0).cfg(new AppCfg.Builder()
                        .appid(ByteString.encodeUtf8("102")).cfg_file(ByteString.encodeUtf8(template)).build()).build());
            }
        });
        server.register(GiftServerCmd.CMD_GiftServer.getValue(), GiftServerSubCmd.SubCmdGetGiftInfo.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetGiftInfoRsp.Builder().result(0).icount(0).sgifturl(ByteString.EMPTY).build().toByteArray();
            }
        });
        server.register(Cmd.CMD_GameBindSvr.getValue(), SubCmd.SubCmd_GetOwnGameOpenidList.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                BindGameInfo area = new BindGameInfo.Builder().game_openid(ByteString.encodeUtf8("go-1")).game_areaid(3).game_plat_id(1)
                        .game_account_type(1).game_areaid_name(ByteString.encodeUtf8("微信1区")).build();
                return new GetOwnGameOpenidListRsp.Builder().result(0).account_type(1).account_appid(ByteString.encodeUtf8("102"))
                        .info(Arrays.asList(area)).build().toByteArray();
            }
        });
        server.register(com.tencent.mgcproto.gameprofilesvr.gameprofilesvr_cmd_type.CMD_GAMEPROFILESVR_BASE.getValue(),
                com.tencent.mgcproto.gameprofilesvr.improxy_submcd_type.SUBCMD_GET_PLAYER_INFO_TEMPLATE_V3.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                RoleInfoV3 role = new RoleInfoV3.Builder().ruid(ByteString.encodeUtf8("r-9")).data(Arrays.asList(
                        new DataItem.Builder().name(ByteString.encodeUtf8("role_nick")).value(ByteString.encodeUtf8("炫斗侠")).build(),
                        new DataItem.Builder().name(ByteString.encodeUtf8("ruid")).value(ByteString.encodeUtf8("r-9")).build())).build();
                return PKListActivityTest.zip(new GetPlayerInfoTemplateV3Rsp.Builder().result(0).role_list(Arrays.asList(role)).build());
            }
        });
        server.register(gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue(), improxy_submcd_type.SUBCMD_GET_GUILD_BASIC_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetGuildBasicInfoReq req = new Wire().parseFrom(request, GetGuildBasicInfoReq.class);
                asked.add("guild of " + req.ruid.utf8() + "@" + req.areaid);
                return new GetGuildBasicInfoRsp.Builder().result(0).guildid(ByteString.encodeUtf8("g-7"))
                        .guildname(ByteString.encodeUtf8("逍遥")).guildlevel(ByteString.encodeUtf8("5")).build().toByteArray();
            }
        });
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_TIME_LINE.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("time line of " + new Wire().parseFrom(request, GetTimeLineReq.class).group_id.utf8());
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("今晚公会战")).build();
                UserGameInfo poster = new UserGameInfo.Builder().game_areaid(3).game_plat_id(1).game_account_type(1)
                        .game_nick(ByteString.encodeUtf8("会长")).game_guild_id(ByteString.encodeUtf8("g-7")).game_guild_nick(ByteString.encodeUtf8("逍遥")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8("tl-1")).time(1450000000L).type(0)
                        .data(ByteString.of(text.toByteArray())).ctx_data(ByteString.of(poster.toByteArray())).great_num(0).comm_num(0).tran_num(0).build();
                return PKListActivityTest.zip(new GetTimeLineRsp.Builder().result(0).is_finish(1).next(0L).time_list(Arrays.asList(feed)).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        InterfaceLayforGameJoy.jumpToZone(RuntimeEnvironment.getApplication(), new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=102"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ZoneHomeActivity2 zone = Robolectric.buildActivity(ZoneHomeActivity2.class, started).setup().get();
        // the guild home is opened once the role's guild has been answered
        for (int i = 0, answered = 0; i < 100 && answered < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            answered += asked.isEmpty() ? 0 : 1;
        }

        JumpHelper jumper = new JumpHelper(zone);
        jumper.setIdentity(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 102, 102, "", "", "天天炫斗", ""));
        assertTrue(jumper.jumpTo("native://sociatyhome"));
        SociatyHomeActivity page = Robolectric.buildActivity(SociatyHomeActivity.class, shadowOf(zone).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("今晚公会战"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("[guild of r-9@3, time line of g-7]", asked.toString());
        assertTrue("guild home shows " + shown, shown.containsAll(Arrays.asList("新鲜事", "广场", "我的公会", "今晚公会战")));
    }

    /** A guild's time line asked for its next page before any first page lists the page answered. */
    @Test
    public void aTimeLineAskedForMoreBeforeItsFirstPageListsTheAnsweredFeeds() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_TIME_LINE.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("今晚公会战")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8("tl-1")).time(1450000000L).type(0)
                        .data(ByteString.of(text.toByteArray())).great_num(0).comm_num(0).tran_num(0).build();
                return PKListActivityTest.zip(new GetTimeLineRsp.Builder().result(0).is_finish(1).next(0L).time_list(Arrays.asList(feed)).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        final List<String> listed = new ArrayList<String>();
        new GetTimeLineProxy(102, "g-7", new BaseProxy.Callback<GetTimeLineProxy.Param>() {
            @Override
            public void onSuccess(GetTimeLineProxy.Param result) {
                for (FeedItemParcel feed : result.mFeedList) {
                    listed.add(feed.getId());
                }
            }
        }).loadMore();
        for (int i = 0; i < 100 && listed.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[tl-1]", listed.toString());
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
