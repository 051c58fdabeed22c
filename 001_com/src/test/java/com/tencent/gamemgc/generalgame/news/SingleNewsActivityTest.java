package com.tencent.gamemgc.generalgame.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.mgcproto.recommendsvr.GetArticleListsReq;
import com.tencent.mgcproto.recommendsvr.GetArticleListsRsp;
import com.tencent.mgcproto.recommendsvr.RecommendItem;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * A zone page's link native://newslist?tagid=..&title=.. (JumpHelper, NewsListJumper) opens the
 * single news list (SingleNewsActivity), which asks the article service for that tag's articles and
 * lists the one it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleNewsActivityTest {

    @Test
    public void aNewsListLinkListsTheTagsArticles() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue(), recommendsvr_subcmd_types.SUBCMD_GET_ARTICLE_LISTS_NEW1.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetArticleListsReq req = new Wire().parseFrom(request, GetArticleListsReq.class);
                asked.add(req.game_id + "/" + req.tag_id);
                RecommendItem item = new RecommendItem.Builder().index(0).id("a-1").title(ByteString.encodeUtf8("新英雄攻略")).build();
                GetArticleListsRsp rsp = new GetArticleListsRsp.Builder().result(0).news_list(Arrays.asList(item)).build();
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                DeflaterOutputStream out = new DeflaterOutputStream(zipped);
                out.write(rsp.toByteArray());
                out.close();
                return zipped.toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        // a zone page's jump helper
        android.app.Activity zonePage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpHelper jumper = new JumpHelper(zonePage);
        jumper.setIdentity(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 1105, 21, "", "", "天天酷跑", ""));
        assertTrue(jumper.jumpTo("native://newslist?tagid=3&title=%E6%94%BB%E7%95%A5"));
        Intent started = shadowOf(zonePage).getNextStartedActivity();
        assertNotNull("the link opened nothing", started);
        assertEquals(SingleNewsActivity.class.getName(), started.getComponent().getClassName());

        SingleNewsActivity page = Robolectric.buildActivity(SingleNewsActivity.class, started).setup().get();
        assertEquals("攻略", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
        ListView list = ((MGCPullToRefreshPagingListView) page.findViewById(R.id.id_stickynavlayout_innerscrollview)).getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("新英雄攻略"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = texts(list);
        }
        server.stop();
        assertEquals("[21/3]", asked.toString());
        assertTrue("news list shows " + shown, shown.contains("新英雄攻略"));
    }

    /** Scrolled to the list's end, the tag's next page is added below the rows already shown. */
    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue(), recommendsvr_subcmd_types.SUBCMD_GET_ARTICLE_LISTS_NEW1.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                boolean first = new Wire().parseFrom(request, GetArticleListsReq.class).from_index == 0;
                RecommendItem item = new RecommendItem.Builder().index(0).id(first ? "p-1" : "p-2").title(ByteString.encodeUtf8(first ? "第一页" : "第二页")).build();
                return PKListActivityTest.zip(new GetArticleListsRsp.Builder().result(0).relay(first ? 1 : 0).news_list(Arrays.asList(item)).build());
            }
        });
        System.setProperty("mgc.server.address", server.address());
        android.app.Activity zonePage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpHelper jumper = new JumpHelper(zonePage);
        jumper.setIdentity(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 1105, 21, "", "", "天天酷跑", ""));
        jumper.jumpTo("native://newslist?tagid=4&title=%E6%94%BB%E7%95%A5");
        SingleNewsActivity page = Robolectric.buildActivity(SingleNewsActivity.class, shadowOf(zonePage).getNextStartedActivity()).setup().get();
        MGCPullToRefreshPagingListView pull = (MGCPullToRefreshPagingListView) page.findViewById(R.id.id_stickynavlayout_innerscrollview);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("第二页"); i++) {
            if (shown.contains("第一页")) {
                // the list's end is in view, with its loading footer
                pull.setHasMoreItems(true);
                pull.getRefreshableView().requestLayout();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = texts(pull.getRefreshableView());
        }
        server.stop();
        assertTrue("news list shows " + shown, shown.contains("第一页") && shown.contains("第二页"));
    }

    /** A launch link to a game that is not installed opens its market page, and the jump counts as done. */
    @Test
    public void aLaunchLinkOpensTheMarketPage() throws Exception {
        android.app.Activity zonePage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpHelper jumper = new JumpHelper(zonePage);
        assertTrue(jumper.jumpTo("launch://com.tencent.tmgp.sgame"));
        Intent started = shadowOf(zonePage).getNextStartedActivity();
        assertNotNull("the link opened nothing", started);
        assertEquals("market://details?id=com.tencent.tmgp.sgame", started.getDataString());
    }

    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
