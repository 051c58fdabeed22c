package com.tencent.gamemgc.topic.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.star.home.edit.EditActivity;
import com.tencent.mgcproto.commentsvr.AddCommentReq;
import com.tencent.mgcproto.commentsvr.AddCommentRsp;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinRsp;
import com.tencent.mgcproto.commentsvr.GetCommentListPicRsp;
import com.tencent.mgcproto.commentsvr.GetCommentListRankRsp;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * A topic opened from a topic list (TopicListController.openTopic) shows TopicExActivity with the
 * topic's trends (the all list's first page, from the comment service); its write
 * button opens the trend editor, and sending a text there publishes it as a comment on the topic
 * (the add-comment request carries the topic id and the text) and, once the service accepts it,
 * the topic's feed lists the new trend and the publish banner shows its success text. A second trend sent at once is held back by the 30 s between two
 * trends on a topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicExActivityTest {

    @Test
    public void aTrendWrittenOnTheTopicPageIsPublishedAndListed() throws Exception {
        final List<String> posted = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        int svr = commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        server.register(svr, commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                // the topic's one earlier trend
                ListItem old = new ListItem.Builder().comment_id("c-0").comment_uuid("uuid-fan").floor(1).favour(0).favour_num(0).end_sec(0).end_usec(0)
                        .reply_num(0).timestamp(1450000100).content(ByteString.encodeUtf8("周六有人吗")).build();
                return new GetCommentListCombinRsp.Builder().result(0).time_list(Arrays.asList(old)).end_sec(0).end_usec(0)
                        .topic_join_users(1).comment_total_num(1).start(0).index(0).frist_start_pos(0).get_item_cnt(1)
                        .pk_red_num(0).pk_blue_num(0).pk_vote_state(pk_topic_type.PK_TYPE_NONE).build().toByteArray();
            }
        });
        // the picture and rank tabs have nothing yet
        server.register(svr, commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_PIC.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetCommentListPicRsp.Builder().result(0).next(0).has_more(0).build().toByteArray();
            }
        });
        server.register(svr, commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_RANK.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetCommentListRankRsp.Builder().result(0).next(0).has_more(0).build().toByteArray();
            }
        });
        server.register(TopicSvrCmd.CMD_TopicSvr.getValue(), TopicSvrSubCmd.SubCmdGetTopicInfo.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String id = new Wire().parseFrom(request, GetTopicInfoReq.class).topic_title_id;
                return new GetTopicInfoRsp.Builder().result(ErrCode.ERR_CODE_OK).topic_title(new TopicTitle.Builder().topic_title_id(id)
                        .topic_title(ByteString.encodeUtf8("周末开黑")).topic_logo("").topic_desp(ByteString.encodeUtf8("")).build()).build().toByteArray();
            }
        });
        server.register(svr, commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                AddCommentReq req = new Wire().parseFrom(request, AddCommentReq.class);
                posted.add(req.topic_id + ":" + req.content.utf8());
                return new AddCommentRsp.Builder().result(0).error_msg("").comment_id("c-" + posted.size()).timestamp(1450000200)
                        .floor(1).topic_join_num(posted.size()).pk_red_num(0).pk_blue_num(0).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();

        TopicListController.openTopic(zone, 1105, "2041", "", 12, "周末开黑");
        Intent started = shadowOf(zone).getNextStartedActivity();
        assertEquals(TopicExActivity.class.getName(), started.getComponent().getClassName());
        TopicExActivity topic = Robolectric.buildActivity(TopicExActivity.class, started).setup().get();
        ListView feed = (ListView) topic.findViewById(R.id.feeds_lv);
        String listed = "";
        for (int i = 0; i < 100 && !listed.contains("周六有人吗"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            listed = FeedDetailActivityTest.texts(feed).toString();
        }
        assertTrue("the topic's first page shows " + listed, listed.contains("周六有人吗"));

        assertFalse(topic.findViewById(R.id.txt_ok_msg).isShown());
        topic.findViewById(R.id.topic_ex_write_area).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(topic).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), edit.intent.getComponent().getClassName());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit.intent).setup().get();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS); // the phone has been on for more than the 30 s between two trends
        ((EditText) editor.findViewById(R.id.editText)).append("今晚八点开黑");
        editor.findViewById(R.id.edit_send).performClick();
        shadowOf(topic).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("今晚八点开黑"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = FeedDetailActivityTest.texts(feed).toString();
        }
        boolean bannerShown = topic.findViewById(R.id.txt_ok_msg).isShown();
        // a second trend right away stays in the editor: trends on one topic are 30 s apart
        topic.findViewById(R.id.topic_ex_write_area).performClick();
        EditActivity again = Robolectric.buildActivity(EditActivity.class, shadowOf(topic).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) again.findViewById(R.id.editText)).append("再来一条");
        again.findViewById(R.id.edit_send).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        server.stop();
        assertEquals("发表动态时间间隔30秒", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("[2041:今晚八点开黑]", posted.toString());
        assertTrue("the feed shows " + shown, shown.contains("今晚八点开黑"));
        assertTrue("the publish banner shows its success text", bannerShown);
    }

    /**
     * The time on a topic runs on while the zone page that opened it leaves the screen behind the
     * topic, and is ended when the topic page itself leaves the screen.
     */
    @Test
    public void theTopicsTimeEndsOnlyWhenTheAppLeavesTheScreen() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        System.setProperty("mgc.server.address", server.address());
        ActivityController<MGCActivity> zone = Robolectric.buildActivity(MGCActivity.class).setup();
        TopicListController.openTopic(zone.get(), 1105, "2041", "", 12, "周末开黑");
        ActivityController<TopicExActivity> topic = Robolectric.buildActivity(TopicExActivity.class,
                shadowOf(zone.get()).getNextStartedActivity()).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(zone.get(), TopicExActivity.class);
        shadowOf((ActivityManager) zone.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));

        ShadowLog.clear();
        zone.pause().stop();
        String afterZoneLeft = ShadowLog.getLogsForTag("quietfox|TopicTrackEvent").toString();
        topic.pause().stop();
        String afterTopicLeft = ShadowLog.getLogsForTag("quietfox|TopicTrackEvent").toString();
        server.stop();
        assertFalse(afterZoneLeft, afterZoneLeft.contains("app-switch-out"));
        assertTrue(afterTopicLeft, afterTopicLeft.contains("app-switch-out"));
    }
}
