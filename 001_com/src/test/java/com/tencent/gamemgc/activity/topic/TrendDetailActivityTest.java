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
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.CommentActivity;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.mgcproto.commentsvr.FavourCommentReq;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinReq;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A PK topic's feed list opens a trend as TopicComprehensiveFeedsFragment does
 * (TrendDetailActivity.startWithRank with the completed trend and its place on screen): the detail
 * page shows the trend's text under its topic's title, and a long press on the text offers copy and report; copy puts the
 * text on the clipboard. Its comment field opens the topic's comment page, which asks for the topic's comments
 * and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailActivityTest {

    @Test
    public void trendFromTheTopicListShowsItsTextAndItsLongPressMenuCopies() throws Exception {
        ServiceProxyServer server = favouriteServer();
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

    @Test
    public void trendFromTheTopicListShowsItsActionBarAndInputArea() throws Exception {
        ServiceProxyServer server = favouriteServer();
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();
        TopicContext topicContext = new TopicContext(1105, "PK_2041", "uuid-topic", 301, "红蓝对决",
                "今晚谁赢", "http://pic.test/pk.png", "http://topic.test/pk");
        TrendItem trendItem = new TrendItem("trend-9", "uuid-owner", 1450000000, "蓝方必胜，今晚开黑", 3, null);
        TrendDetailActivity.startWithRank(topicList, 2, topicContext, trendItem, true, new Rect(0, 200, 1080, 600), 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, shadowOf(topicList).getNextStartedActivity()).setup().get();

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        server.stop();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.action_bar).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.input_area).getVisibility());
    }

    @Test
    public void favourOnAJustPublishedTrendOnlyClosesThePage() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = favouriteServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_FAVOUR_COMMENT.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, FavourCommentReq.class).comment_id);
                return new byte[]{8, 0};
            }
        });
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();
        TopicContext topicContext = new TopicContext(1105, "PK_2041", "uuid-topic", 301, "红蓝对决",
                "今晚谁赢", "http://pic.test/pk.png", "http://topic.test/pk");
        TrendItem trendItem = new TrendItem("TrendItem_0_1450000000000", "uuid-owner", 1450000000, "蓝方必胜，今晚开黑", 3, null);
        TrendDetailActivity.startWithRank(topicList, 2, topicContext, trendItem, true, new Rect(0, 200, 1080, 600), 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, shadowOf(topicList).getNextStartedActivity()).setup().get();

        detail.findViewById(R.id.favour_area).performClick();
        for (int i = 0; i < 20 && asked.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertTrue(detail.isFinishing());
        assertEquals("[]", asked.toString());
    }

    @Test
    public void commentFieldOpensTheTopicsCommentList() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = favouriteServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, GetCommentListCombinReq.class).topic_id);
                ListItem comment = new ListItem.Builder().comment_id("trend-9").comment_uuid("uuid-owner").floor(1).favour(0).favour_num(0)
                        .end_sec(0).end_usec(0).reply_num(0).timestamp(1450000000).content(ByteString.encodeUtf8("蓝方必胜，今晚开黑")).build();
                return new GetCommentListCombinRsp.Builder().result(0).time_list(Arrays.asList(comment)).end_sec(0).end_usec(0)
                        .topic_join_users(1).comment_total_num(1).start(0).index(0).frist_start_pos(0).get_item_cnt(1)
                        .pk_red_num(0).pk_blue_num(0).pk_vote_state(pk_topic_type.PK_TYPE_NONE).build().toByteArray();
            }
        });
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();
        TopicContext topicContext = new TopicContext(1105, "PK_2041", "uuid-topic", 301, "红蓝对决",
                "今晚谁赢", "http://pic.test/pk.png", "http://topic.test/pk");
        TrendItem trendItem = new TrendItem("trend-9", "uuid-owner", 1450000000, "蓝方必胜，今晚开黑", 3, null);
        TrendDetailActivity.startWithRank(topicList, 2, topicContext, trendItem, true, new Rect(0, 200, 1080, 600), 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, shadowOf(topicList).getNextStartedActivity()).setup().get();

        detail.findViewById(R.id.txt_input).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        ListView list = ((MGCPullToRefreshPagingListView) comments.findViewById(R.id.id_Comment_view)).getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("蓝方必胜，今晚开黑"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(list);
        }
        server.stop();
        assertEquals("[PK_2041]", asked.toString());
        assertTrue("comment list shows " + shown, shown.contains("蓝方必胜，今晚开黑"));
    }

    /** The detail page asks whether the trend is a favourite: it is not. */
    public static ServiceProxyServer favouriteServer() throws IOException {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(CMD_DEF.CMD.getValue(), CMD_DEF.SUB_CMD_CHECK.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new CheckFavoritesRsp.Builder().result(0).exists(0).uuid("").build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        return server;
    }
}
