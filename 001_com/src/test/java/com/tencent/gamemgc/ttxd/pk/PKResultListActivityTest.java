package com.tencent.gamemgc.ttxd.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.activity.CommentActivityTest;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListReq;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListRsp;
import com.tencent.mgcproto.ttxdgamedata.TTXDDataCmd;
import com.tencent.mgcproto.ttxdgamedata.TTXDGameDataSubCmd;
import com.tencent.mgcproto.ttxdgamedata.UserPkBriefFlowBaseInfo;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * A zone page's link native://pkdetail?.. (JumpHelper, GeneralNativeJumper) opens the PK list
 * (PKResultListActivity): its refresh asks the game-data service for the role's first page of PK
 * records (zlib-packed answer) and the summary row shows the player's name and win rate.
 */
@RunWith(RobolectricTestRunner.class)
public class PKResultListActivityTest {

    @Test
    public void aPkLinkShowsThePlayersSummary() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(TTXDDataCmd.CMD_TTXDGAMEDATA.getValue(), TTXDGameDataSubCmd.SUBCMD_GetMultiUserPkBriefFlowList.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetMultiUserPkBriefFlowListReq req = new Wire().parseFrom(request, GetMultiUserPkBriefFlowListReq.class);
                asked.add(req.game_openid.utf8() + ":" + req.role_id + ":" + req.index);
                UserPkBriefFlowBaseInfo base = new UserPkBriefFlowBaseInfo.Builder().own_nickname(ByteString.encodeUtf8("天天小侠"))
                        .win_count(9).total_count(20).win_percent(45).build();
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                DeflaterOutputStream out = new DeflaterOutputStream(zipped);
                out.write(new GetMultiUserPkBriefFlowListRsp.Builder().result(0).base_info(base).index(-1).build().toByteArray());
                out.close();
                return zipped.toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity zonePage = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(new JumpHelper(zonePage).jumpTo("native://pkdetail?gameAppId=1104&gameOpenId=OPEN-8&gameAreaId=2&platId=1&roleType=0&roleId=12345"));
        Intent started = shadowOf(zonePage).getNextStartedActivity();
        assertEquals(PKResultListActivity.class.getName(), started.getComponent().getClassName());
        PKResultListActivity page = Robolectric.buildActivity(PKResultListActivity.class, started).setup().get();
        ListView list = page.listView.getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("45%"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = CommentActivityTest.texts(list);
        }
        server.stop();
        assertEquals("[OPEN-8:12345:0]", asked.toString());
        assertTrue("the page shows " + shown, shown.contains("天天小侠") && shown.contains("45%"));
    }
}
