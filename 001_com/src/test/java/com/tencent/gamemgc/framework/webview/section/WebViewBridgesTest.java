package com.tencent.gamemgc.framework.webview.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.mgcproto.commentsvr.GetTopicInfoReq;
import com.tencent.mgcproto.commentsvr.GetTopicInfoRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.favoritesprotos.CMD_DEF;
import com.tencent.mgcproto.favoritesprotos.CheckFavoritesReq;
import com.tencent.mgcproto.favoritesprotos.CheckFavoritesRsp;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import TelreZo.TInfomation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A game-zone web page (WebViewActivity.openUrl) calls the zone's bridges as its script does
 * (gjbridge://label/action?p=json): the title and share button (UIOldPlugin, UISharePlugin), the
 * favourite button (UIFavoritePlugin, which asks the favourite service) and the comment bar
 * (UICommentPlugin, which asks the comment service for the article's counts).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgesTest {

    private final List<String> asked = new ArrayList<String>();
    private ServiceProxyServer server;

    @After
    public void stopServer() throws IOException {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void titleAndShareButton() throws Exception {
        WebViewActivity page = open();
        call(page, "UIShow/setWebViewTitleBar", "{\"titleText\":\"新版本前瞻\"}");
        assertEquals("新版本前瞻", ((TextView) page.getLayoutHelper().getTitleView()).getText().toString());

        call(page, "mgc_share/newsdata", "{\"title\":\"新版本前瞻\",\"url\":\"http://example.test/a\",\"summary\":\"s\",\"iconurl\":\"\"}");
        View share = findButton(page.getLayoutHelper().getTitleBarLayout(), R.drawable.mgc_ic_share_normal);
        assertNotNull("no share button", share);
        share.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        TInfomation shared = new TInfomation();
        shared.readFrom(new JceInputStream(started.getByteArrayExtra("CONTENT")));
        assertEquals("新版本前瞻", shared.sTitle);
    }

    @Test
    public void favouriteButtonShowsTheStoredState() throws Exception {
        startServer();
        server.register(CMD_DEF.CMD.getValue(), CMD_DEF.SUB_CMD_CHECK.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                CheckFavoritesReq req = new Wire().parseFrom(request, CheckFavoritesReq.class);
                asked.add(req.item_key.bis_type + "/" + req.item_key.item_id + "/" + req.item_key.item_type);
                return new CheckFavoritesRsp.Builder().result(0).exists(1).uuid(req.uuid).build().toByteArray();
            }
        });
        WebViewActivity page = open();
        call(page, "favorite/init", "{\"Tag\":\"fav\",\"gameid\":\"21\",\"newsid\":\"7788\",\"type\":\"2\"}");
        ImageButton button = (ImageButton) page.getLayoutHelper().getTitleBarLayout().findViewWithTag("fav");
        assertNotNull("no favourite button", button);
        for (int i = 0; i < 100 && shadowOf(button.getDrawable()).getCreatedFromResId() != R.drawable.mgc_ic_remove_form_fav; i++) {
            idle();
        }
        assertEquals("[21/7788/2]", asked.toString());
        assertEquals(R.drawable.mgc_ic_remove_form_fav, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commentBarShowsTheArticlesCommentCount() throws Exception {
        startServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_TOPIC_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetTopicInfoReq req = new Wire().parseFrom(request, GetTopicInfoReq.class);
                asked.add(req.app_id + "/" + req.topic_id);
                return new GetTopicInfoRsp.Builder().result(0).topic_id(req.topic_id).comment_num(17).favour_num(3).favoured(0)
                        .build().toByteArray();
            }
        });
        WebViewActivity page = open();
        call(page, "mgccomment/init", "{\"Tag\":\"barrage\",\"gameid\":\"21\",\"newsid\":\"7788\",\"newstype\":\"2\","
                + "\"title\":\"新版本前瞻\",\"url\":\"http://example.test/a\"}");
        TextView count = null;
        for (int i = 0; i < 100 && (count == null || !"17".equals(count.getText().toString())); i++) {
            idle();
            count = (TextView) page.findViewById(R.id.new_send_comment_show_all_comments_text);
        }
        assertEquals("[21/7788]", asked.toString());
        assertEquals("17", count.getText().toString());
    }

    private void startServer() throws IOException {
        server = new ServiceProxyServer();
        System.setProperty("mgc.server.address", server.address());
    }

    private static WebViewActivity open() {
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openUrl(zone, "http://example.test/news/7788", 21);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(zone).getNextStartedActivity()).setup().get();
    }

    private static void call(WebViewActivity page, String api, String json) throws Exception {
        WebView view = GameZonePluginTest.findWebView(page.getWindow().getDecorView());
        String url = "gjbridge://" + api + "?p=" + URLEncoder.encode(json, "UTF-8");
        assertTrue(url, shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        ShadowLooper.idleMainLooper();
    }

    private static View findButton(View view, int image) {
        if (view instanceof ImageButton && ((ImageButton) view).getDrawable() != null
                && shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == image) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findButton(((ViewGroup) view).getChildAt(i), image);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
