package com.tencent.gamemgc.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.squareup.wire1.Message;
import com.tencent.gamejoy.R;
import com.squareup.wire1.Wire;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkDetailFlowReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkDetailFlowRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.PkBriefInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkDetailInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkFlowInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkPlayerInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSDataCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSGameDataSubCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.StatisticsInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.WinStatistics;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import okio.ByteString;

/**
 * A player's name on a match detail opens that player's match list (PKListActivity.start); the
 * list's refresh asks the game data service for the player's statistics and first page of matches
 * (answers zlib-compressed) and shows the name, win rate and the match; a tap on the match opens
 * its detail with the battle's players, a tap on the counts the statistics per match type.
 */
@RunWith(RobolectricTestRunner.class)
public class PKListActivityTest {

    /** Another player's match list is titled with that player's name, not as the viewer's own. */
    @Test
    public void anotherPlayersMatchListIsTitledWithTheirName() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PKListActivity.start(detail, "role-7", "小明", false);
        PKListActivity page = Robolectric.buildActivity(PKListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        assertTrue("match list shows " + shown, shown.contains("小明的对局"));
    }

    @Test
    public void aPlayersMatchListShowsTheirStatisticsAndMatches() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        ServiceProxyServer server = new ServiceProxyServer();
        int cmd = QMCSDataCmd.CMD_QMCSGAMEDATA.getValue();
        server.register(cmd, QMCSGameDataSubCmd.SUBCMD_GetUserStatistics.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String role = new Wire().parseFrom(request, GetUserStatisticsReq.class).key.role_id.utf8();
                asked.add("stat " + role);
                WinStatistics total = new WinStatistics.Builder().total_count(ByteString.encodeUtf8("20"))
                        .win_count(ByteString.encodeUtf8("9")).win_percent(ByteString.encodeUtf8("45")).build();
                StatisticsInfo info = new StatisticsInfo.Builder().nick_name(ByteString.encodeUtf8(role.equals("role-7") ? "小明" : "?"))
                        .win_stat_total(total).win_stat_info(Collections.singletonList(new WinStatistics.Builder().stat_name(ByteString.encodeUtf8("排位"))
                        .total_count(ByteString.encodeUtf8("12")).win_count(ByteString.encodeUtf8("6")).win_percent(ByteString.encodeUtf8("50")).build())).level_name(ByteString.encodeUtf8("钻石")).build();
                return zip(new GetUserStatisticsRsp.Builder().result(0).stat_info(info).build());
            }
        });
        server.register(cmd, QMCSGameDataSubCmd.SUBCMD_GetUserPkBriefFlowList.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetUserPkBriefFlowListReq req = new Wire().parseFrom(request, GetUserPkBriefFlowListReq.class);
                asked.add("flow " + req.key.role_id.utf8() + " " + req.index);
                PkBriefInfo brief = new PkBriefInfo.Builder().pk_mode_name(ByteString.encodeUtf8("排位赛"))
                        .battle_id(ByteString.encodeUtf8("b1")).winner_camp_id(ByteString.encodeUtf8("red")).room_mode_name(ByteString.encodeUtf8("5V5")).pk_result(1).timestamp(1450000000).build();
                PkFlowInfo flow = new PkFlowInfo.Builder().pk_brief_info(brief).player_info(new PkPlayerInfo.Builder().build()).build();
                List<PkFlowInfo> flows = new ArrayList<PkFlowInfo>();
                flows.add(flow);
                return zip(new GetUserPkBriefFlowListRsp.Builder().result(0).flow_info(flows).index(req.index).build());
            }
        });
        server.register(cmd, QMCSGameDataSubCmd.SUBCMD_GetUserPkDetailFlow.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetUserPkDetailFlowReq req = new Wire().parseFrom(request, GetUserPkDetailFlowReq.class);
                asked.add("detail " + req.key.battle_id.utf8() + " " + req.key.timestamp + " " + req.winner_camp_id.utf8());
                PkPlayerInfo winner = new PkPlayerInfo.Builder().player_name(ByteString.encodeUtf8("胜者" + req.key.battle_id.utf8())).player_level(12).build();
                PkDetailInfo we = new PkDetailInfo.Builder().pk_player_info(Collections.singletonList(winner)).build();
                return zip(new GetUserPkDetailFlowRsp.Builder().result(0).we_info(we).enemy_info(new PkDetailInfo.Builder().build()).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        // the match detail page the name was tapped on
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PKListActivity.start(detail, "role-7", "小明", false);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(started);
        PKListActivity page = Robolectric.buildActivity(PKListActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("5V5"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertEquals("[stat role-7, flow role-7 0]", asked.toString());
        assertTrue("match list shows " + shown, shown.contains("小明") && shown.contains("胜率45%") && shown.contains("钻石"));
        assertTrue("match list shows " + shown, shown.contains("对战模式  排位赛") && shown.contains("5V5"));

        // a tap on the counts opens the statistics per match type
        page.listView.getAdapter().getView(0, null, page.listView.getRefreshableView()).findViewById(R.id.rl_result_count).performClick();
        Intent counts = shadowOf(page).getNextStartedActivity();
        assertEquals(PKCountListActivity.class.getName(), counts.getComponent().getClassName());
        PKCountListActivity countPage = Robolectric.buildActivity(PKCountListActivity.class, counts).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> countShown = FeedDetailActivityTest.texts(countPage.getWindow().getDecorView());
        assertTrue("statistics show " + countShown, countShown.contains("排位") && countShown.contains("胜率50%") && countShown.contains("胜率45%"));

        // a tap on the match opens its detail, which asks for the battle's players
        page.listView.getAdapter().getView(1, null, page.listView.getRefreshableView()).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PKDetailActivity.class.getName(), opened.getComponent().getClassName());
        PKDetailActivity detailPage = Robolectric.buildActivity(PKDetailActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && !shown.contains("胜者b1"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(detailPage.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("detail b1 1450000000 red", asked.get(2));
        assertTrue("match detail shows " + shown, shown.contains("胜者b1") && shown.contains("Lv12"));
    }

    public static byte[] zip(Message message) {
        byte[] raw = message.toByteArray();
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] out = new byte[raw.length + 64];
        int n = deflater.deflate(out);
        deflater.end();
        byte[] result = new byte[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }
}
