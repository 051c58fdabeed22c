package com.tencent.gamejoy.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.feed.detail.FeedDetailActivity;
import com.tencent.gamejoy.ui.feed.praise.PraiseActivity;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import BelmeTec.TBodyAddFeedCommentReq;
import BelmeTec.TBodyDoFeedPraiseReq;
import BelmeTec.TBodyGetFeedCommentRsp;
import BelmeTec.TBodyGetFeedDetailReq;
import BelmeTec.TBodyGetFeedDetailRsp;
import BelmeTec.TBodyGetFeedPraiseReq;
import BelmeTec.TBodyGetFeedPraiseRsp;
import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedContent;
import BelmeTec.TFeedDetailInfo;
import BelmeTec.TFeedInfo;
import BelmeTec.TFeedPraiseInfo;
import BelmeTec.TFeedUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A feed's detail page, opened as the feed list and the notices open it (FeedDetailActivity.start): it shows the
 * feed (command 176) and its comments (174) that the loopback server answers; its praise button sends the praise
 * (177) and its comment button opens the comment panel, whose text goes out as a comment (171); a tapped comment gets a
 * reply, and the praise line lists the feed's praisers (175).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailScreenTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
        TFeedContent content = new TFeedContent(7L, 1, new TFeedUserInfo(20002L, 0, "", "Ann"), "", "", "",
                "Boss down at last", 0, "", 0L, new HashMap(), null);
        TBodyGetFeedDetailRsp detail = new TBodyGetFeedDetailRsp();
        detail.feedDetailInfo = new TFeedDetailInfo();
        ArrayList praisers = new ArrayList();
        praisers.add(new TFeedPraiseInfo(new TFeedUserInfo(40004L, 0, "", "Cid"), 1400000050));
        detail.feedDetailInfo.feedInfo = new TFeedInfo(content, 1, praisers, 0, new ArrayList(), 1400000000, false);
        server.bodies.put(176, detail);
        TBodyGetFeedPraiseRsp praises = new TBodyGetFeedPraiseRsp();
        praises.feedPraiseInfos = praisers;
        server.bodies.put(175, praises);
        TBodyGetFeedCommentRsp comments = new TBodyGetFeedCommentRsp();
        comments.feedCommentInfos = new ArrayList<>();
        comments.feedCommentInfos.add(new TFeedCommentInfo(5L, "gg", new TFeedUserInfo(30003L, 0, "", "Bob"),
                1400000100, new ArrayList(), 0));
        server.bodies.put(174, comments);
        JceStruct noBody = new JceStruct() { // the praise and comment answers have no body
            @Override
            public void writeTo(JceOutputStream out) {
            }

            @Override
            public void readFrom(JceInputStream in) {
            }
        };
        server.bodies.put(177, noBody);
        server.bodies.put(171, noBody);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static FeedDetailActivity openDetail() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.start(app, 7L);
        Intent open = shadowOf(app).getNextStartedActivity();
        final FeedDetailActivity screen = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(screen, "Boss down at last"));
        return screen;
    }

    @Test
    public void detailShowsTheServersFeedAndComments() throws Exception {
        final FeedDetailActivity screen = openDetail();
        assertTrue("the feed's text is not shown; requests: " + server.commands(),
                ChannelLinkTest.shows(screen, "Boss down at last"));
        assertEquals(7L, server.request(176, new TBodyGetFeedDetailReq()).feedId);
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(screen, "Bob"));
        assertTrue("the comment's author is not shown; requests: " + server.commands(), ChannelLinkTest.shows(screen, "Bob"));
    }

    @Test
    public void praiseAndCommentButtonsSendThemForTheFeed() throws Exception {
        final FeedDetailActivity screen = openDetail();
        TextView praise = screen.findViewById(R.id.feed_operation_like_btn);
        praise.performClick();
        ChannelLinkTest.waitFor(() -> server.request(177, new TBodyDoFeedPraiseReq()).feedId == 7L);
        TBodyDoFeedPraiseReq praised = server.request(177, new TBodyDoFeedPraiseReq());
        assertEquals(7L, praised.feedId);
        assertEquals("a praise, not a cancel", 1, praised.praiseOper);
        assertEquals(screen.getString(R.string.feed_operation_cancle_like), praise.getText().toString());

        screen.findViewById(R.id.feed_operation_comment_btn).performClick();
        comment(screen, "Nice run");
        TBodyAddFeedCommentReq comment = sent("Nice run");
        assertEquals(7L, comment.feedId);
        assertEquals("Nice run", comment.content);
    }

    /** Writes the text in the comment panel the screen opened and hands the panel's answer back. */
    static void comment(Activity screen, String text) {
        ShadowActivity.IntentForResult panelIntent = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no comment panel opened", panelIntent);
        Activity panel = Robolectric.buildActivity(FeedCommentPanelActivity.class, panelIntent.intent).setup().get();
        ((EditText) panel.findViewById(R.id.editText01)).setText(text);
        panel.findViewById(R.id.sendbutton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        shadowOf(screen).receiveResult(panelIntent.intent, Activity.RESULT_OK, shadowOf(panel).getResultIntent());
    }

    /** The last comment request (171) the server got, once it holds the text. */
    static TBodyAddFeedCommentReq sent(String text) throws Exception {
        ChannelLinkTest.waitFor(() -> text.equals(server.request(171, new TBodyAddFeedCommentReq()).content));
        return server.request(171, new TBodyAddFeedCommentReq());
    }

    @Test
    public void tappingACommentRepliesToIt() throws Exception {
        final FeedDetailActivity screen = openDetail();
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(screen, "Bob"));
        ListView list = screen.findViewById(R.id.feed_detail_commentlist);
        list.performItemClick(list.getChildAt(1), 1, 1); // the row under the feed's header: Bob's comment
        comment(screen, "Thanks Bob");
        TBodyAddFeedCommentReq reply = sent("Thanks Bob");
        assertEquals("Thanks Bob", reply.content);
        assertEquals("a reply to Bob's comment", 5L, reply.commentId);
    }

    @Test
    public void praiseLineOpensWhoPraisedTheFeed() throws Exception {
        FeedDetailActivity screen = openDetail();
        screen.findViewById(R.id.feed_detail_praise).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the praise line opened nothing", open);
        final Activity praisers = Robolectric.buildActivity(PraiseActivity.class, open).setup().get();
        ChannelLinkTest.waitFor(() -> ChannelLinkTest.shows(praisers, "Cid"));
        assertTrue("the praiser is not listed; requests: " + server.commands(), ChannelLinkTest.shows(praisers, "Cid"));
        assertEquals(7L, server.request(175, new TBodyGetFeedPraiseReq()).feedId);
    }
}
