package com.tencent.gamemgc.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.star.home.edit.EditActivity;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.commentsvr.AddCommentReq;
import com.tencent.mgcproto.commentsvr.AddCommentRsp;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinReq;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.topicsvr.ErrCode;
import com.tencent.mgcproto.topicsvr.GetTopicInfoReq;
import com.tencent.mgcproto.topicsvr.GetTopicInfoRsp;
import com.tencent.mgcproto.topicsvr.TopicSvrCmd;
import com.tencent.mgcproto.topicsvr.TopicSvrSubCmd;
import com.tencent.mgcproto.topicsvr.TopicTitle;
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
 * A PK topic opened from a topic list (TopicListController.openTopic, an id with "PK_") goes through
 * TopicRouter to TopicActivity, which asks the topic service for the topic and the comment service
 * for its trends, and shows the title and the trend they answer. A trend written there (its write area, the
 * trend editor) reaches the comment service as an add-comment request, and its result shows the publish banner.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    @Test
    public void aPkTopicOpensTheTopicPageWithItsTrends() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add(new Wire().parseFrom(request, GetCommentListCombinReq.class).topic_id);
                ListItem trend = new ListItem.Builder().comment_id("c-1").comment_uuid("uuid-fan").floor(1).favour(0).favour_num(0).end_sec(0).end_usec(0)
                        .reply_num(0).timestamp(1450000100).content(ByteString.encodeUtf8("红方必胜")).build();
                return new GetCommentListCombinRsp.Builder().result(0).time_list(Arrays.asList(trend)).end_sec(0).end_usec(0)
                        .topic_join_users(1).comment_total_num(1).start(0).index(0).frist_start_pos(0).get_item_cnt(1)
                        .pk_red_num(1).pk_blue_num(0).pk_vote_state(pk_topic_type.PK_TYPE_RED).build().toByteArray();
            }
        });
        server.register(TopicSvrCmd.CMD_TopicSvr.getValue(), TopicSvrSubCmd.SubCmdGetTopicInfo.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String id = new Wire().parseFrom(request, GetTopicInfoReq.class).topic_title_id;
                return new GetTopicInfoRsp.Builder().result(ErrCode.ERR_CODE_OK).topic_title(new TopicTitle.Builder().topic_title_id(id)
                        .topic_title(ByteString.encodeUtf8("红蓝对决")).topic_logo("").topic_desp(ByteString.encodeUtf8("")).build()).build().toByteArray();
            }
        });
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                AddCommentReq req = new Wire().parseFrom(request, AddCommentReq.class);
                asked.add(req.topic_id + ":" + req.content.utf8());
                return new AddCommentRsp.Builder().result(0).error_msg("").comment_id("c-2").timestamp(1450000200)
                        .floor(2).topic_join_num(2).pk_red_num(1).pk_blue_num(0).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();

        TopicListController.openTopic(zone, 1105, "PK_2042", "", 12, "红蓝对决");
        Intent started = shadowOf(zone).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !(shown.contains("红方必胜") && shown.contains("红蓝对决")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(topic.getWindow().getDecorView());
        }
        assertTrue("topic page shows " + shown, shown.contains("红方必胜") && shown.contains("红蓝对决"));

        View banner = topic.findViewById(R.id.pub_result_tips);
        assertEquals(View.GONE, banner.getVisibility());
        topic.findViewById(R.id.mgc_topic_write_area).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(topic).getNextStartedActivityForResult();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit.intent).setup().get();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS); // more than the 30 s between two trends
        ((EditText) editor.findViewById(R.id.editText)).append("蓝方加油");
        editor.findViewById(R.id.edit_send).performClick();
        shadowOf(topic).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        for (int i = 0; i < 100 && banner.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertTrue(asked.toString(), asked.contains("PK_2042") && asked.contains("PK_2042:蓝方加油"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, topic.findViewById(R.id.txt_ok_msg).getVisibility());
    }
}
