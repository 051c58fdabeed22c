package com.tencent.gamemgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinReq;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinRsp;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeReq;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeRsp;
import com.tencent.mgcproto.commentsvr.GetReplyListRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.PushMsgData;
import com.tencent.mgcproto.commentsvr.ReplyItem;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.recommendsvr.article_types;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A message-center message about a news article reaches MGC as launch_detail (from message): the
 * news page opens with its comments, and the comment page (CommentActivity, through
 * MGCSendCommentFragmentHelper.startCommentActivity) asks the comment service for the article's
 * comments and lists the one it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void aNewsMessageOpensTheArticlesCommentList() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, GetCommentListCombinReq.class).topic_id);
                ListItem comment = new ListItem.Builder().comment_id("c-1").comment_uuid("uuid-fan").floor(1).favour(0).favour_num(0).end_sec(0).end_usec(0)
                        .reply_num(0).timestamp(1450000100).content(ByteString.encodeUtf8("红方加油")).build();
                return new GetCommentListCombinRsp.Builder().result(0).time_list(Arrays.asList(comment)).end_sec(0).end_usec(0)
                        .topic_join_users(1).comment_total_num(1).start(0).index(0).frist_start_pos(0).get_item_cnt(1)
                        .pk_red_num(0).pk_blue_num(0).pk_vote_state(pk_topic_type.PK_TYPE_NONE).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        // a message about a strategy article of game 21, as the message center hands it to MGC
        byte[] message = new PushMsgData.Builder().id("7788").article_type(article_types.TYPE_STRATEGY.getValue())
                .title(ByteString.encodeUtf8("新版本前瞻")).digest(ByteString.encodeUtf8("")).sec(0).usec(0).detail_url("").build().toByteArray();
        Intent intent = new Intent("com.tencent.gamemgc.common.launch_detail")
                .putExtra("DETAIL_LAUNCH_FROM", JumpMGC.LaunchZoneDetail.FROM_MESSAGE.intValue())
                .putExtra("DETAIL_ZONE_ID", 21)
                .putExtra("DETAIL_TYPE", NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_NOTICE.getValue())
                .putExtra("DETAIL_DATA", message);
        InterfaceLayforGameJoy.jumpToZone(app, intent);
        Intent news = shadowOf(app).getNextStartedActivity();
        assertNotNull("the message opened nothing", news);
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, news).setup().get();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("the news page opened no comments", started);
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        ListView list = ((MGCPullToRefreshPagingListView) comments.findViewById(R.id.id_Comment_view)).getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("红方加油"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(list);
        }
        server.stop();
        assertEquals("[7788]", asked.toString());
        assertTrue("comment list shows " + shown, shown.contains("红方加油"));
    }

    @Test
    public void moreRepliesOfACommentAreListed() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_REPLY_LIST.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                ReplyItem reply = new ReplyItem.Builder().reply_id("r-1").content(ByteString.encodeUtf8("同意")).build();
                return new GetReplyListRsp.Builder().result(0).comment_id("c-1").end_sec(0).end_usec(0).reply_list(Arrays.asList(reply)).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        final List<String> shown = new ArrayList<String>();
        CommentModel model = new CommentModel();
        CommentModel.BaseInfo info = new CommentModel.BaseInfo();
        info.topicId = "7788";
        info.opUuid = "uuid-me";
        model.bind(info, new CommentModel.ListenerAdapter() {
            @Override
            public void onRepliesLoaded(String commentUUID, List<ReplyEntry> replyEntries, int replyOffset,
                    int allReplyNum, boolean isRefresh, Integer nonVIPReserveNum) {
                for (ReplyEntry reply : replyEntries) {
                    shown.add(commentUUID + ":" + reply.getContent());
                }
            }
        });

        // the user opens the replies of comment c-1
        model.loadReplies("7788", "c-1", "uuid-fan", 0, 10, 0);
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[c-1:同意]", shown.toString());
    }

    @Test
    public void newerCommentsAreListedWhenTheListPages() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, GetCommentListTimeReq.class).topic_id);
                ListItem comment = new ListItem.Builder().comment_id("c-2").comment_uuid("uuid-fan").floor(2).favour(0).favour_num(0).end_sec(0).end_usec(0)
                        .reply_num(0).timestamp(1450000200).content(ByteString.encodeUtf8("蓝方必胜")).build();
                return new GetCommentListTimeRsp.Builder().result(0).time_list(Arrays.asList(comment)).end_sec(0).end_usec(0)
                        .order_flag(1).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        final List<String> shown = new ArrayList<String>();
        CommentModel model = new CommentModel();
        CommentModel.BaseInfo info = new CommentModel.BaseInfo();
        info.topicId = "7788";
        model.bind(info, new CommentModel.ListenerAdapter() {
            @Override
            public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
                for (int i = 0; success && i < entries.size(); i++) {
                    shown.add(entries.get(i).getContent());
                }
            }
        });

        model.loadComments(1);
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[7788]", asked.toString());
        assertEquals("[蓝方必胜]", shown.toString());
    }
}
