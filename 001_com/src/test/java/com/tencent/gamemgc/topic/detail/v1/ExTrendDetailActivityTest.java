package com.tencent.gamemgc.topic.detail.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendDetailActivity;
import com.tencent.gamemgc.activity.topic.TrendDetailActivityTest;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.star.home.edit.EditActivity;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.commentsvr.AddReplyReq;
import com.tencent.mgcproto.commentsvr.AddReplyRsp;
import com.tencent.mgcproto.commentsvr.GetCommentDetailRsp;
import com.tencent.mgcproto.commentsvr.GetReplyListReq;
import com.tencent.mgcproto.commentsvr.GetReplyListRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.ReplyItem;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A trend of an ordinary (not PK) topic, opened from the topic's list as TrendDetailActivity.startWithRank
 * sends it (completed, with its place on screen): the detail page has its action bar (back, share, favourite),
 * the compact copy it animates from and the header's row of favour avatars.
 * Opened by TrendDetailActivity.launch (not completed) it shows the plain page with the same action bar; its share
 * button counts the share once the share has gone out. Its replies come a page at a time, each page
 * below the last as the list reaches its end, and a reply written to a reply joins the list once it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ExTrendDetailActivityTest {

    private static final TopicContext TOPIC = new TopicContext(1105, "2041", "uuid-topic", 301, "每日话题",
            "今天玩什么", "http://pic.test/t.png", "http://topic.test/t");
    private static final TrendItem TREND = new TrendItem("trend-9", "uuid-owner", 1450000000, "今晚开黑", 3, null);

    @Test
    public void trendFromTheTopicListOpensWithItsActionBarAndAvatarRow() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();
        TrendDetailActivity.startWithRank(topicList, 2, TOPIC, TREND, true, new Rect(0, 200, 1080, 600), 1);
        Intent started = shadowOf(topicList).getNextStartedActivity();
        assertEquals(ExTrendDetailActivity.class.getName(), started.getComponent().getClassName());

        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, started).setup().get();
        assertTrue(detail.findViewById(R.id.img_back) instanceof ImageView);
        assertTrue(detail.findViewById(R.id.img_share) instanceof ImageView);
        assertTrue(detail.findViewById(R.id.img_favorite) instanceof ImageView);
        assertTrue("no compact copy to animate from", detail.tempTrendItemView.findViewById(R.id.topic_item_middle) != null);
        assertEquals(8, detail.topBottomArea.getChildCount());
        assertEquals(7, detail.favourAvatarViews.size());
        assertTrue(detail.favourAvatarViews.get(6) instanceof AvatarImageView);

        server.stop();
        assertTrue("the back button does nothing", detail.findViewById(R.id.img_back).performClick());
    }

    @Test
    public void launchedTrendOpensThePlainPage() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        TrendDetailActivity.launch(feeds, TOPIC, TREND);
        Intent started = shadowOf(feeds).getNextStartedActivity();
        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, started).setup().get();
        server.stop();
        assertTrue(detail.findViewById(R.id.action_bar).isShown());
        assertTrue(detail.findViewById(R.id.img_back).isShown());
        assertEquals(7, detail.favourAvatarViews.size());
    }

    @Test
    public void sharingTheTrendCountsTheShare() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        // game 102 is one the app knows without asking the server
        TrendDetailActivity.launch(feeds, new TopicContext(102, "2041", "uuid-topic", 301, "每日话题",
                "今天玩什么", "http://pic.test/t.png", "http://topic.test/t"), TREND);
        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, shadowOf(feeds).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.img_share).performClick();
        server.stop();
        assertEquals(1, detail.trendItem.getShareNum());
    }

    @Test
    public void aLaterPageOfRepliesIsAddedBelowTheFirst() throws Exception {
        final List<Integer> asked = new ArrayList<Integer>();
        ServiceProxyServer server = detailServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_REPLY_LIST.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                int from = new Wire().parseFrom(request, GetReplyListReq.class).begin_sec;
                asked.add(from);
                // the first page ends at 1450000100.7, the second is the last
                return from == 0 ? replies(1450000100, 7, reply("r-1", "周六有人吗")) : replies(0, 0, reply("r-2", "我也来"));
            }
        });
        ExTrendDetailActivity detail = launch();
        ListView list = detail.commentListView.getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("我也来"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(list);
        }
        server.stop();
        assertEquals("[0, 1450000100]", asked.toString());
        assertTrue("the replies shown are " + shown, shown.contains("周六有人吗") && shown.contains("我也来"));
    }

    @Test
    public void aReplyToAReplyJoinsTheListOnceSent() throws Exception {
        final List<String> posted = new ArrayList<String>();
        ServiceProxyServer server = detailServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_REPLY_LIST.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return replies(0, 0, reply("r-1", "周六有人吗"));
            }
        });
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_ADD_REPLY.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                AddReplyReq req = new Wire().parseFrom(request, AddReplyReq.class);
                posted.add(req.reply_to_id + ":" + req.content.utf8());
                return new AddReplyRsp.Builder().result(0).error_msg("").comment_id(req.comment_id).reply_to_id(req.reply_to_id)
                        .reply_id("r-9").timestamp(1450000300).topic_join_num(2).build().toByteArray();
            }
        });
        ExTrendDetailActivity detail = launch();
        ListView list = detail.commentListView.getRefreshableView();
        View reply = null;
        for (int i = 0; i < 100 && reply == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            for (int row = 0; row < list.getChildCount() && reply == null; row++) {
                reply = list.getChildAt(row).findViewById(R.id.txt_comment_content);
            }
        }
        assertTrue("no reply shown", reply != null);

        reply.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit.intent).setup().get();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS); // the phone has been on for more than the 10 s between two replies
        ((EditText) editor.findViewById(R.id.editText)).append("算我一个");
        editor.findViewById(R.id.edit_send).performClick();
        shadowOf(detail).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("算我一个"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(list);
        }
        server.stop();
        assertEquals("[r-1:算我一个]", posted.toString());
        assertTrue("the replies shown are " + shown, shown.contains("算我一个"));
    }

    /**
     * The detail page as TrendDetailActivity.launch opens it. Its list shows once its action bar has slid in, so the
     * animations an earlier test left on this thread (whose frames went with that test's looper) are dropped first.
     */
    private static ExTrendDetailActivity launch() {
        ValueAnimator.clearAllAnimations();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        TrendDetailActivity.launch(feeds, TOPIC, TREND);
        return Robolectric.buildActivity(ExTrendDetailActivity.class, shadowOf(feeds).getNextStartedActivity()).setup().get();
    }

    /** The favourite check, and the trend's detail, which shows the page's list. */
    private static ServiceProxyServer detailServer() throws IOException {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_DETAIL.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                ListItem trend = new ListItem.Builder().comment_id("trend-9").comment_uuid("uuid-owner").floor(3).favour(0).favour_num(0)
                        .end_sec(0).end_usec(0).reply_num(1).timestamp(1450000000).content(ByteString.encodeUtf8("今晚开黑")).build();
                return new GetCommentDetailRsp.Builder().result(0).topic_id("2041").item(trend).build().toByteArray();
            }
        });
        return server;
    }

    private static ReplyItem reply(String id, String text) {
        return new ReplyItem.Builder().reply_id(id).from_uuid("uuid-fan").to_uuid("uuid-owner").content(ByteString.encodeUtf8(text))
                .timestamp(1450000050).is_hot(0).favour_num(0).favoured(0).reply_to_id("trend-9").build();
    }

    private static byte[] replies(int endSec, int endUsec, ReplyItem reply) {
        return new GetReplyListRsp.Builder().result(0).comment_id("trend-9").comment_reply_num(2).reply_list(Arrays.asList(reply))
                .end_sec(endSec).end_usec(endUsec).next(0).build().toByteArray();
    }
}
