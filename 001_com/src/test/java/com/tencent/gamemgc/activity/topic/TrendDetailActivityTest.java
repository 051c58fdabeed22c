package com.tencent.gamemgc.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.mgcproto.favoritesprotos.CMD_DEF;
import com.tencent.mgcproto.favoritesprotos.CheckFavoritesRsp;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A PK topic's feed list opens a trend as TopicComprehensiveFeedsFragment does
 * (TrendDetailActivity.startWithRank with the completed trend and its place on screen): the detail
 * page shows the trend's text under its topic's title, and a long press on the text offers copy and report; copy puts the
 * text on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailActivityTest {

    @Test
    public void trendFromTheTopicListShowsItsTextAndItsLongPressMenuCopies() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        // the page asks whether the trend is a favourite: it is not
        server.register(CMD_DEF.CMD.getValue(), CMD_DEF.SUB_CMD_CHECK.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new CheckFavoritesRsp.Builder().result(0).exists(0).uuid("").build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();

        TopicContext topicContext = new TopicContext(1105, "PK_2041", "uuid-topic", 301, "红蓝对决",
                "今晚谁赢", "http://pic.test/pk.png", "http://topic.test/pk");
        TrendItem trendItem = new TrendItem("trend-9", "uuid-owner", 1450000000, "蓝方必胜，今晚开黑", 3, null);
        TrendDetailActivity.startWithRank(topicList, 2, topicContext, trendItem, true, new Rect(0, 200, 1080, 600), 1);
        Intent started = shadowOf(topicList).getNextStartedActivity();
        assertNotNull("the topic list opened nothing", started);
        assertEquals(TrendDetailActivity.class.getName(), started.getComponent().getClassName());

        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView content = (TextView) detail.findViewById(R.id.temp_trend_item).findViewById(R.id.topic_item_content);
        assertEquals("#红蓝对决#蓝方必胜，今晚开黑", content.getText().toString());

        assertTrue(content.performLongClick());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull("no long-press menu", menu);
        ListView items = (ListView) menu.findViewById(R.id.dialog_items);
        List<String> labels = new ArrayList<String>();
        ListAdapter adapter = items.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        assertEquals("[复制, 举报]", labels.toString());

        items.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        server.stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("蓝方必胜，今晚开黑", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
