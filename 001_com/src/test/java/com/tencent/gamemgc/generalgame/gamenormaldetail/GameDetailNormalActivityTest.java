package com.tencent.gamemgc.generalgame.gamenormaldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.gamedetailsvr.GameDatailSvrSubCmd;
import com.tencent.mgcproto.gamedetailsvr.GameDetailSvrCmd;
import com.tencent.mgcproto.gamedetailsvr.GameDynamicInfo;
import com.tencent.mgcproto.gamedetailsvr.GameNewFlag;
import com.tencent.mgcproto.gamedetailsvr.GameStaticInfo;
import com.tencent.mgcproto.gamedetailsvr.GetGameDetailReq;
import com.tencent.mgcproto.gamedetailsvr.GetGameDetailRsp;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A zone web page asks to open a game that is not installed (GameZonePlugin's launch_normal intent);
 * the normal detail page (GameDetailNormalActivity) asks the game detail service about the game through
 * NewGameCheckHelper and, for a new game, shows the new-game detail with the game's name.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailNormalActivityTest {

    @Test
    public void aNewGameNotInstalledOpensItsNewGameDetail() throws Exception {
        final List<Long> asked = new ArrayList<Long>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(GameDetailSvrCmd.CMD_GameDetailSvr.getValue(), GameDatailSvrSubCmd.SUBCMD_GetGameDetail.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetGameDetailReq req = new Wire().parseFrom(request, GetGameDetailReq.class);
                asked.add(req.game_id);
                return new GetGameDetailRsp.Builder().result(0).is_booking(0)
                        .static_info(new GameStaticInfo.Builder().game_id(req.game_id).game_name("新游" + req.game_id).game_desc("即将上线").build())
                        .dynamic_info(new GameDynamicInfo.Builder().is_new_game(GameNewFlag.GAME_FLAG_NEW.getValue()).num(7).build())
                        .build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        Intent intent = new Intent("com.tencent.gamemgc.common.launch_normal")
                .putExtra("KEY_IS_GAME_INSTALLED", false).putExtra("KEY_AUTO_DOWNLOAD_GAME", false)
                .putExtra("SYB_GAME_ID_KEY", "1105").putExtra("LAUNCH_SCHEME", "sybapp://game/detail?andGameLabel=1105");
        InterfaceLayforGameJoy.jumpToZone(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("launch_normal started nothing", started);
        assertEquals(GameDetailNormalActivity.class.getName(), started.getComponent().getClassName());

        GameDetailNormalActivity page = Robolectric.buildActivity(GameDetailNormalActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("新游1105"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("[1105]", asked.toString());
        assertTrue("detail shows " + shown, shown.contains("新游1105") && shown.contains("即将上线"));
    }
}
