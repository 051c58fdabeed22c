package com.tencent.gamemgc.ttxd.pkNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.recommendsvr.GetStrategyListReq;
import com.tencent.mgcproto.recommendsvr.GetStrategyListRsp;
import com.tencent.mgcproto.recommendsvr.RecommendItem;
import com.tencent.mgcproto.recommendsvr.game_ids;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;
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
 * The student news page (StudentNewsActivity.start) of TTXD for one label asks the recommend service
 * for that label's strategy list and lists the article it answers under the page's title.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentNewsActivityTest {

    @Test
    public void aLabelsStrategyListIsShown() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue(), recommendsvr_subcmd_types.SUBCMD_GET_TTXD_STRATEGY_LIST.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetStrategyListReq req = new Wire().parseFrom(request, GetStrategyListReq.class);
                asked.add(req.game_id + "/" + req.label.utf8());
                RecommendItem item = new RecommendItem.Builder().index(0).id("s-1").title(ByteString.encodeUtf8(req.label.utf8() + "入门")).build();
                GetStrategyListRsp rsp = new GetStrategyListRsp.Builder().result(0).recommend_list(Arrays.asList(item)).build();
                return PKListActivityTest.zip(rsp);
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();

        StudentNewsActivity.start(zone, game_ids.SYB_TTXD.getValue(), "学员攻略", "职业");
        Intent started = shadowOf(zone).getNextStartedActivity();
        assertNotNull(started);
        StudentNewsActivity page = Robolectric.buildActivity(StudentNewsActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("职业入门"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("[" + game_ids.SYB_TTXD.getValue() + "/职业]", asked.toString());
        assertTrue("page shows " + shown, shown.contains("学员攻略") && shown.contains("职业入门"));
    }
}
