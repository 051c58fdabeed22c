package com.tencent.gamemgc.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.squareup.wire1.Message;
import com.squareup.wire1.Wire;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkBriefFlowListRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserStatisticsRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.PkBriefInfo;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * A player's row on a match detail page opens his match list (PKListActivity.start, as PkDetailModule
 * does): the page asks the game-data service for the player's statistics and first page of matches
 * (zlib-packed answers) and shows his win rate above the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PKListActivityTest {

    @Test
    public void aPlayersMatchListShowsHisWinRate() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        int data = QMCSDataCmd.CMD_QMCSGAMEDATA.getValue();
        server.register(data, QMCSGameDataSubCmd.SUBCMD_GetUserStatistics.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("stat:" + new Wire().parseFrom(request, GetUserStatisticsReq.class).key.role_id.utf8());
                WinStatistics total = new WinStatistics.Builder().total_count(utf8("20")).win_count(utf8("9")).win_percent(utf8("45")).build();
                return zipped(new GetUserStatisticsRsp.Builder().result(0)
                        .stat_info(new StatisticsInfo.Builder().nick_name(utf8("酷跑小王子")).win_stat_total(total).build()).build());
            }
        });
        server.register(data, QMCSGameDataSubCmd.SUBCMD_GetUserPkBriefFlowList.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetUserPkBriefFlowListReq req = new Wire().parseFrom(request, GetUserPkBriefFlowListReq.class);
                asked.add("flow:" + req.key.role_id.utf8() + ":" + req.index);
                PkFlowInfo match = new PkFlowInfo.Builder().player_info(new PkPlayerInfo.Builder().build())
                        .pk_brief_info(new PkBriefInfo.Builder().battle_id(utf8("b-1")).room_mode_name(utf8("排位赛")).pk_result(1).build()).build();
                return zipped(new GetUserPkBriefFlowListRsp.Builder().result(0).index(req.index + 1).flow_info(Arrays.asList(match)).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();

        PKListActivity.start(detail, "ruid-77", "酷跑小王子", false);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(PKListActivity.class.getName(), started.getComponent().getClassName());
        PKListActivity list = Robolectric.buildActivity(PKListActivity.class, started).setup().get();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("胜率45%"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            List<String> texts = new ArrayList<String>();
            collect(list.getWindow().getDecorView(), texts);
            shown = texts.toString();
        }
        server.stop();
        assertEquals("[stat:ruid-77, flow:ruid-77:0]", asked.toString());
        assertTrue("the page shows " + shown, shown.contains("胜率45%"));
    }

    private static ByteString utf8(String s) {
        return ByteString.encodeUtf8(s);
    }

    private static byte[] zipped(Message message) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        DeflaterOutputStream out = new DeflaterOutputStream(zipped);
        out.write(message.toByteArray());
        out.close();
        return zipped.toByteArray();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof android.widget.ListView) {
            texts.addAll(com.tencent.gamemgc.activity.CommentActivityTest.texts((android.widget.ListView) view));
        } else if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
