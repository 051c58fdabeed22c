package com.tencent.gamemgc.ttxd.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListReq;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListRsp;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkDetailFlowReq;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkDetailFlowRsp;
import com.tencent.mgcproto.ttxdgamedata.MultiPkBriefInfo;
import com.tencent.mgcproto.ttxdgamedata.MultiPkDetailInfo;
import com.tencent.mgcproto.ttxdgamedata.PkRoleInfo;
import com.tencent.mgcproto.ttxdgamedata.RolePropertyInfo;
import com.tencent.mgcproto.ttxdgamedata.TTXDDataCmd;
import com.tencent.mgcproto.ttxdgamedata.TTXDGameDataSubCmd;
import com.tencent.mgcproto.ttxdgamedata.UserPkBriefFlowBaseInfo;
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

import okio.ByteString;

/**
 * The PK block of a TTXD role (UserInfoOperationViewController.jumpToPK) opens the PK list, whose
 * first refresh asks the game data service for the role's first page and shows its counts and fights; a
 * tap on a fight opens its detail with the fight's roles.
 */
@RunWith(RobolectricTestRunner.class)
public class PKResultListActivityTest {

    @Test
    public void theRolesPkListShowsItsCountsAndFights() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(TTXDDataCmd.CMD_TTXDGAMEDATA.getValue(), TTXDGameDataSubCmd.SUBCMD_GetMultiUserPkBriefFlowList.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetMultiUserPkBriefFlowListReq req = new Wire().parseFrom(request, GetMultiUserPkBriefFlowListReq.class);
                asked.add(req.game_openid.utf8() + " " + req.role_id + " " + req.index);
                UserPkBriefFlowBaseInfo base = new UserPkBriefFlowBaseInfo.Builder().own_nickname(ByteString.encodeUtf8("剑客" + req.role_id))
                        .win_count(3).total_count(4).win_percent(75).build();
                List<MultiPkBriefInfo> fights = new ArrayList<MultiPkBriefInfo>();
                fights.add(new MultiPkBriefInfo.Builder().pvp_battle_name(ByteString.encodeUtf8("论剑")).pk_flow_num(31).pk_result(1).timestamp(1450000000L).build());
                return PKListActivityTest.zip(new GetMultiUserPkBriefFlowListRsp.Builder().result(0).base_info(base).pk_brief_list(fights).index(-1).build());
            }
        });
        server.register(TTXDDataCmd.CMD_TTXDGAMEDATA.getValue(), TTXDGameDataSubCmd.SUBCMD_GetMultiUserPkDetailFlow.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetMultiUserPkDetailFlowReq req = new Wire().parseFrom(request, GetMultiUserPkDetailFlowReq.class);
                asked.add("detail " + req.role_id + " " + req.pk_flow_num);
                PkRoleInfo enemy = new PkRoleInfo.Builder().role_nick(ByteString.encodeUtf8("对手" + req.pk_flow_num)).role_level(30)
                        .property_list(Collections.singletonList(new RolePropertyInfo.Builder().property_name(ByteString.encodeUtf8("战力")).property_value(8800).build())).build();
                MultiPkDetailInfo fight = new MultiPkDetailInfo.Builder().pk_flow_num(req.pk_flow_num).pk_result(1).timestamp(1450000000L)
                        .own_role(new PkRoleInfo.Builder().build()).enemy_role_list(Collections.singletonList(enemy)).build();
                return PKListActivityTest.zip(new GetMultiUserPkDetailFlowRsp.Builder().result(0).detail_flow(fight).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        // as jumpToPK fills it from the role's game area
        PkBriefFlowListReqBean req = new PkBriefFlowListReqBean();
        req.game_appid = "1104466820";
        req.game_areaid = 3;
        req.game_openid = "open-9";
        req.plat_id = 1;
        req.role_id = "5566";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PKResultListActivity.start(home, req);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        PKResultListActivity page = Robolectric.buildActivity(PKResultListActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("论剑"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertEquals("[open-9 5566 0]", asked.toString());
        assertTrue("pk list shows " + shown, shown.contains("剑客5566") && shown.contains("75%") && shown.contains("论剑"));

        // a tap on the fight opens its detail, which asks for the fight's roles
        ListAdapter rows = page.listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, page.listView.getRefreshableView());
            if (row != null && FeedDetailActivityTest.texts(row).contains("论剑")) {
                row.performClick();
            }
        }
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PKResultDetailActivity.class.getName(), opened.getComponent().getClassName());
        PKResultDetailActivity detail = Robolectric.buildActivity(PKResultDetailActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && !shown.contains("对手31"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(detail.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("detail 5566 31", asked.get(1));
        assertTrue("pk detail shows " + shown, shown.contains("剑客5566") && shown.contains("对手31") && shown.contains("论剑") && shown.contains("8800"));
    }
}
