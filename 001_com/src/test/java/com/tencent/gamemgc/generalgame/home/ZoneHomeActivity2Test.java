package com.tencent.gamemgc.generalgame.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.generalgame.guide.GuideAnimationActivity;
import com.tencent.mgcproto.giftserver.GetGiftInfoRsp;
import com.tencent.mgcproto.giftserver.GiftServerCmd;
import com.tencent.mgcproto.giftserver.GiftServerSubCmd;
import com.tencent.gamemgc.generalgame.newgame.NewGameHomeActivity;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.mgcproto.templatecfgsvr.AppCfg;
import com.tencent.mgcproto.templatecfgsvr.CheckGameDataReq;
import com.tencent.mgcproto.templatecfgsvr.CheckGameDataRsp;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgReq;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * GameJoy opens a game's zone as its search and web pages do: a launch_zone intent through
 * InterfaceLayforGameJoy.jumpToZone. The zone home (ZoneHomeActivity2) opens for the game label of
 * the scheme, asks the template service for that game's template and shows the game's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneHomeActivity2Test {

    @Test
    public void launchZoneOpensTheZoneHomeWithTheGamesTemplate() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = templateServer(asked);
        Application app = RuntimeEnvironment.getApplication();

        Intent intent = new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=1105");
        InterfaceLayforGameJoy.jumpToZone(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("jumpToZone started nothing", started);
        assertEquals(ZoneHomeActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("1105", started.getStringExtra("SYB_GAME_ID_KEY"));

        ZoneHomeActivity2 zone = Robolectric.buildActivity(ZoneHomeActivity2.class, started).setup().get();
        TextView title = zone.findViewById(R.id.action_bar_title);
        waitForText(title, "天天酷跑");
        server.stop();

        assertEquals("[1105]", asked.toString());
        assertEquals("天天酷跑", title.getText().toString());
        assertEquals(View.VISIBLE, zone.findViewById(R.id.ll_content).getVisibility());
    }

    /** A zone link whose originate is left empty still opens the zone home. */
    @Test
    public void aLinkWithAnEmptyOriginateStillOpensTheZone() throws Exception {
        ServiceProxyServer server = templateServer(new ArrayList<String>());
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=1105&originate="));
        Intent started = shadowOf(app).getNextStartedActivity();
        server.stop();
        assertNotNull("jumpToZone started nothing", started);
        assertEquals(ZoneHomeActivity2.class.getName(), started.getComponent().getClassName());
    }

    /** The new games' label (97) opens the new games home, which asks for 97's template and shows its tabs. */
    @Test
    public void theNewGamesLabelOpensTheNewGameHome() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = templateServer(asked);
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=97"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewGameHomeActivity.class.getName(), started.getComponent().getClassName());

        NewGameHomeActivity home = Robolectric.buildActivity(NewGameHomeActivity.class, started).setup().get();
        TextView title = home.findViewById(R.id.action_bar_title);
        waitForText(title, "新游资讯");
        server.stop();
        assertEquals("[97]", asked.toString());
        assertEquals("新游资讯", title.getText().toString());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_tab_content)).getAdapter().getCount());
    }

    /** launch_normal for an installed game opens the template detail: the game has zone data, so its template shows. */
    @Test
    public void anInstalledGameOpensItsTemplateDetail() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = templateServer(asked);
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_normal")
                .putExtra("KEY_IS_GAME_INSTALLED", true).putExtra("KEY_AUTO_DOWNLOAD_GAME", false)
                .putExtra("SYB_GAME_ID_KEY", "1106").putExtra("LAUNCH_SCHEME", "sybapp://game/detail?andGameLabel=1106"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailTemplateActivity.class.getName(), started.getComponent().getClassName());

        GameDetailTemplateActivity detail = Robolectric.buildActivity(GameDetailTemplateActivity.class, started).setup().get();
        TextView title = detail.findViewById(R.id.action_bar_title);
        waitForText(title, "天天酷跑");
        server.stop();
        assertEquals("[check:1106, 1106]", asked.toString());
        assertEquals("天天酷跑", title.getText().toString());
    }

    /** A game with a gift: on the first visit the zone home plays the gift animation, which closes when it ends. */
    @Test
    public void aGameWithAGiftPlaysTheGiftAnimation() throws Exception {
        ServiceProxyServer server = templateServer(new ArrayList<String>());
        server.register(GiftServerCmd.CMD_GiftServer.getValue(), GiftServerSubCmd.SubCmdGetGiftInfo.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetGiftInfoRsp.Builder().result(0).icount(1).sgifturl(ByteString.encodeUtf8("http://gift.example/1107")).build().toByteArray();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=1107"));
        ZoneHomeActivity2 zone = Robolectric.buildActivity(ZoneHomeActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent guide = null;
        for (int i = 0; i < 100 && guide == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            guide = shadowOf(zone).getNextStartedActivity();
        }
        server.stop();
        assertEquals(GuideAnimationActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("http://gift.example/1107", guide.getStringExtra("gift_url"));
        GuideAnimationActivity animation = Robolectric.buildActivity(GuideAnimationActivity.class, guide).setup().get();
        assertEquals(View.VISIBLE, animation.findViewById(R.id.guide_gift).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(animation.isFinishing());
    }

    /** A zone whose template has no tabs still opens and shows the game's name. */
    @Test
    public void aZoneWithoutTabsStillOpens() throws Exception {
        ServiceProxyServer server = templateServer(new ArrayList<String>());
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_CFG_REQ.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                String template = "{\"version\":3,\"global\":{\"show_dlbutton\":false},"
                        + "\"gameInfo\":{\"gameName\":\"天天酷跑\",\"gameQtId\":\"21\",\"sybGameIdAndroid\":\"1108\"},\"tabs\":[]}";
                return PKListActivityTest.zip(new GetTemplateCfgRsp.Builder().result(0).cfg(new AppCfg.Builder()
                        .appid(ByteString.encodeUtf8("1108")).cfg_file(ByteString.encodeUtf8(template)).build()).build());
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=1108"));
        ZoneHomeActivity2 zone = Robolectric.buildActivity(ZoneHomeActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = zone.findViewById(R.id.action_bar_title);
        waitForText(title, "天天酷跑");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        server.stop();
        assertEquals("天天酷跑", title.getText().toString());
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The template service (template and game-data check) and the gift guide, on loopback. */
    private static ServiceProxyServer templateServer(final List<String> asked) throws IOException {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_CHECK_GAME_DATA.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("check:" + new Wire().parseFrom(request, CheckGameDataReq.class).appid.utf8());
                return new CheckGameDataRsp.Builder().result(0).exists_data(1).build().toByteArray();
            }
        });
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_CFG_REQ.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetTemplateCfgReq req = new Wire().parseFrom(request, GetTemplateCfgReq.class);
                String appId = req.app_item.appid.utf8();
                asked.add(appId);
                String template = "{\"version\":3,\"global\":{\"show_dlbutton\":false},"
                        + "\"gameInfo\":{\"gameName\":\"天天酷跑\",\"gameQtId\":\"21\",\"sybGameIdAndroid\":\"" + appId + "\"},"
                        + "\"tabs\":[{\"tabId\":1,\"tabName\":\"资讯\",\"tabType\":\"modulelist\",\"modules\":[]}]}";
                GetTemplateCfgRsp rsp = new GetTemplateCfgRsp.Builder().result(0).cfg(new AppCfg.Builder()
                        .appid(ByteString.encodeUtf8(appId)).cfg_file(ByteString.encodeUtf8(template)).build()).build();
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                DeflaterOutputStream out = new DeflaterOutputStream(zipped);
                out.write(rsp.toByteArray());
                out.close();
                return zipped.toByteArray();
            }
        });
        // the zone's gift guide: no gift for this game
        server.register(GiftServerCmd.CMD_GiftServer.getValue(), GiftServerSubCmd.SubCmdGetGiftInfo.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetGiftInfoRsp.Builder().result(0).icount(0).sgifturl(ByteString.EMPTY).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        return server;
    }
}
