package com.tencent.gamemgc.generalgame.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.autoscrollviewpager.PageIndicatorView;
import com.tencent.gamemgc.generalgame.home.ZoneHomeActivity2;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.adproxy.AdInfo;
import com.tencent.mgcproto.adproxy.AdProxyCmd;
import com.tencent.mgcproto.adproxy.AdProxySubCmd;
import com.tencent.mgcproto.adproxy.ContentType;
import com.tencent.mgcproto.adproxy.GetCommAdReq;
import com.tencent.mgcproto.adproxy.GetCommAdRsp;
import com.tencent.mgcproto.giftserver.GetGiftInfoRsp;
import com.tencent.mgcproto.giftserver.GiftServerCmd;
import com.tencent.mgcproto.giftserver.GiftServerSubCmd;
import com.tencent.mgcproto.templatecfgsvr.AppCfg;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A zone whose template has a CommonSlides module: the zone home asks the ad service for the module's
 * slides and shows a topic slide's caption and count (the slides' dots are a PageIndicatorView).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSlidesControllerTest {

    @Test
    public void theZonesSlidesShowTheAdsAnswered() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_CFG_REQ.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                String template = "{\"version\":3,\"global\":{\"show_dlbutton\":false},"
                        + "\"gameInfo\":{\"gameName\":\"天天酷跑\",\"gameQtId\":\"21\",\"sybGameIdAndroid\":\"1105\"},"
                        + "\"tabs\":[{\"tabId\":1,\"tabName\":\"资讯\",\"tabType\":\"modulelist\",\"modules\":[{\"name\":\"轮播\",\"type\":\"CommonSlides\",\"tagId\":3}]}]}";
                return PKListActivityTest.zip(new GetTemplateCfgRsp.Builder().result(0).cfg(new AppCfg.Builder()
                        .appid(ByteString.encodeUtf8("1105")).cfg_file(ByteString.encodeUtf8(template)).build()).build());
            }
        });
        server.register(AdProxyCmd.CMD_AdProxy.getValue(), AdProxySubCmd.SUBCMD_GetCommAd.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetCommAdReq req = new Wire().parseFrom(request, GetCommAdReq.class);
                asked.add(req.game_id.utf8() + "/" + req.type);
                AdInfo ad = new AdInfo.Builder().ad_id(7).location(1).content_type(ContentType.AD_TOPIC.getValue()).img_url(ByteString.encodeUtf8("http://example.test/a.png"))
                        .pic_words1(ByteString.encodeUtf8("新版本上线")).pic_words2(ByteString.encodeUtf8("快来体验")).build();
                return new GetCommAdRsp.Builder().result(0).ad_infos(Collections.singletonList(ad)).build().toByteArray();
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
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_zone")
                .putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=1105"));
        ZoneHomeActivity2 zone = Robolectric.buildActivity(ZoneHomeActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("#新版本上线#"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(zone.getWindow().getDecorView());
        }
        server.stop();
        assertEquals("[21/3]", asked.toString());
        assertTrue("zone shows " + shown, shown.contains("#新版本上线#") && shown.contains("快来体验"));
    }

    /** Slides turn by themselves every 5 seconds, on and on. */
    @Test
    public void theSlidesKeepTurning() {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(app);
        NewsGalleryAdapter slides = new NewsGalleryAdapter(app);
        slides.setItems(Arrays.<Map<String, Object>>asList(new HashMap<String, Object>(), new HashMap<String, Object>()));
        new AutoScrollPager(pager, new PageIndicatorView(app)).setAdapter(slides);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(3, pager.getCurrentItem());
    }
}
