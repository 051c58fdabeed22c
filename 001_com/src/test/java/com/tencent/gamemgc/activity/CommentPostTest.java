package com.tencent.gamemgc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.mgcproto.commentsvr.AddCommentReq;
import com.tencent.mgcproto.commentsvr.AddCommentRsp;
import com.tencent.mgcproto.commentsvr.PushMsgData;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.recommendsvr.article_types;
import com.tencent.qt.base.net.server.ServiceProxyServer;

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

import okio.ByteString;

/**
 * On the comment page of an article (opened as CommentActivityTest opens it), writing a comment and
 * pressing send takes the add-comment request to the comment service, with the article and the text; so does
 * a reply that the comment list submits.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPostTest {

    @Test
    public void sendingACommentReachesTheCommentService() throws Exception {
        final List<String> posted = new ArrayList<String>();
        ServiceProxyServer server = commentServer(posted);
        Application app = RuntimeEnvironment.getApplication();

        byte[] message = new PushMsgData.Builder().id("7788").article_type(article_types.TYPE_STRATEGY.getValue())
                .title(ByteString.encodeUtf8("新版本前瞻")).digest(ByteString.encodeUtf8("")).sec(0).usec(0).detail_url("").build().toByteArray();
        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_detail")
                .putExtra("DETAIL_LAUNCH_FROM", JumpMGC.LaunchZoneDetail.FROM_MESSAGE.intValue())
                .putExtra("DETAIL_ZONE_ID", 21)
                .putExtra("DETAIL_TYPE", NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_NOTICE.getValue())
                .putExtra("DETAIL_DATA", message));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        comments.findViewById(R.id.new_send_comment_add_comment_text).performClick();
        ((EditText) comments.findViewById(R.id.new_send_comment_second_input_edit_text)).setText("蓝方必胜");
        comments.findViewById(R.id.new_send_comment_second_send_btn).performClick();
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[7788:蓝方必胜]", posted.toString());
    }

    @Test
    public void aReplySubmittedFromTheListIsPostedAsAComment() throws Exception {
        final List<String> posted = new ArrayList<String>();
        ServiceProxyServer server = commentServer(posted);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("topicId", "7788")).setup().get();

        new CommentActivity.CommentAdapterListener(comments).onReplySubmitted("同意", "c-1", "r-1", "uuid-fan", "fan");
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[7788:同意]", posted.toString());
    }

    /** The comment service, noting each added comment as article:text. */
    private static ServiceProxyServer commentServer(final List<String> posted) throws IOException {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                AddCommentReq req = new Wire().parseFrom(request, AddCommentReq.class);
                posted.add(req.topic_id + ":" + req.content.utf8());
                return new AddCommentRsp.Builder().result(1).error_msg("").build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        return server;
    }
}
