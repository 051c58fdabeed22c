package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.mgcproto.templatecfgsvr.GetGameInfoReq;
import com.tencent.mgcproto.templatecfgsvr.GetGameInfoRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import TelreZo.TSearchArticleInfo;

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
 * A news article of a game in GameJoy's search results: tapping the row hands a launch_detail
 * intent to MGC (InterfaceLayforGameJoy.jumpToZone), which looks the game up on the template
 * service and opens the news detail page on the article.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInfoResultItemTest {

    @Test
    public void tappingAGamesArticleOpensItsNewsDetail() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_GAMEINFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String appId = new Wire().parseFrom(request, GetGameInfoReq.class).appid.utf8();
                asked.add(appId);
                return new GetGameInfoRsp.Builder().result(0).game_name(okio.ByteString.encodeUtf8("天天酷跑"))
                        .game_qt_id(okio.ByteString.encodeUtf8("21")).sybid_android(okio.ByteString.encodeUtf8(appId)).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        TSearchArticleInfo info = new TSearchArticleInfo();
        info.articleId = 7788;
        info.gameId = 1105;
        info.articleTitle = "新版本前瞻";
        info.articleBrief = "";
        info.articleLabel = "[新闻]";
        info.articlePicUrl = "";
        SearchInfoResultItem item = new SearchInfoResultItem(app);
        item.bind(info, true, "search", 0, null);
        item.root.performClick();

        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the article opened nothing; the game service was asked for " + asked, started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(asked.contains("1105"));

        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class, started).create().get();
        server.stop();
        WebView page = findWebView(detail.getWindow().getDecorView());
        assertNotNull("the news detail has no web view", page);
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(NewsEntry.toArticleUrl("7788")));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
