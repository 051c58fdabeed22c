package com.tencent.gamemgc.ttxd.sociaty;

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
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeReq;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.PushMsgData;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.gamectx.UserGameInfo;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.richcontent.FeedRichContent;
import com.tencent.mgcproto.weibosvr.FeedItem;
import com.tencent.mgcproto.weibosvr.GetFeedItemDataReq;
import com.tencent.mgcproto.weibosvr.GetFeedItemDataRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;
import com.tencent.qt.base.net.server.ServiceProxyServer;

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
 * A message-center message about a guild feed reaches MGC as launch_detail (from message) and opens
 * the guild feed's page (FeedDetailActivity.startFromEventCenter), which asks the feed service for
 * the feed and shows its poster and guild.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailActivityTest {

    @Test
    public void aGuildMessageOpensTheFeedWithItsPoster() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_FEED_ITEM_DATA.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String id = new Wire().parseFrom(request, GetFeedItemDataReq.class).iid.utf8();
                asked.add(id);
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("今晚八点公会战集合")).build();
                // the poster's game account in the guild
                UserGameInfo poster = new UserGameInfo.Builder().game_areaid(1).game_plat_id(1).game_account_type(2)
                        .game_nick(ByteString.encodeUtf8("会长")).game_guild_nick(ByteString.encodeUtf8("天下第一")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8(id)).time(1450000000L)
                        .type(0).data(ByteString.of(text.toByteArray())).ctx_data(ByteString.of(poster.toByteArray())).great_num(2).comm_num(0).tran_num(0).build();
                return new GetFeedItemDataRsp.Builder().result(0).data(feed).build().toByteArray();
            }
        });
        // the comment list's end is in view, so the page asks for the next page of comments
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                return new GetCommentListTimeRsp.Builder().result(0).end_sec(0).end_usec(0).order_flag(1).build().toByteArray();
            }
        });
        Intent started = openFromMessage(server, "feed-42");
        assertNotNull("the message opened nothing", started);
        assertEquals(FeedDetailActivity.class.getName(), started.getComponent().getClassName());

        FeedDetailActivity page = Robolectric.buildActivity(FeedDetailActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("天下第一"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = new ArrayList<String>();
            collect(page.getWindow().getDecorView(), shown);
        }
        server.stop();
        assertEquals("[feed-42]", asked.toString());
        // the poster and the poster's guild, from the feed's game context
        assertTrue("feed page shows " + shown, shown.contains("会长") && shown.contains("天下第一"));
        // the feed's text, through CellTextView.setRichText
        assertTrue("feed page shows " + shown, shown.contains("今晚八点公会战集合"));
    }

    /** The guild feed's comment list, scrolled to its end, asks the comment service for its next page and lists it. */
    @Test
    public void theEndOfTheCommentListLoadsTheNextPage() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_FEED_ITEM_DATA.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String id = new Wire().parseFrom(request, GetFeedItemDataReq.class).iid.utf8();
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("今晚八点公会战集合")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8(id)).time(1450000000L)
                        .type(0).data(ByteString.of(text.toByteArray())).great_num(0).comm_num(2).tran_num(0).build();
                return new GetFeedItemDataRsp.Builder().result(0).data(feed).build().toByteArray();
            }
        });
        server.register(commentsvr_cmd.CMD_COMMENT_SVR.getValue(), commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("page of " + new Wire().parseFrom(request, GetCommentListTimeReq.class).topic_id);
                ListItem comment = new ListItem.Builder().comment_id("c-2").comment_uuid("uuid-fan").floor(2).favour(0).favour_num(0).end_sec(0).end_usec(0)
                        .reply_num(0).timestamp(1450000200).content(ByteString.encodeUtf8("收到，准时到")).build();
                return new GetCommentListTimeRsp.Builder().result(0).time_list(Arrays.asList(comment)).end_sec(0).end_usec(0)
                        .order_flag(1).build().toByteArray();
            }
        });
        FeedDetailActivity page = Robolectric.buildActivity(FeedDetailActivity.class, openFromMessage(server, "feed-43")).setup().get();

        // the user scrolls to the end of the list
        ListView list = page.getPagingListView().getRefreshableView();
        list.setSelection(list.getCount() - 1);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("收到，准时到"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = texts(list);
        }
        server.stop();
        assertEquals("[page of feed-43]", asked.toString());
        assertTrue("comment list shows " + shown, shown.contains("收到，准时到"));
    }

    /** The guild message for the feed, opened from the message center once MGC is connected to the server; returns the screen it starts. */
    private static Intent openFromMessage(ServiceProxyServer server, String feedId) throws Exception {
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();
        // the message center has MGC connected before it shows its messages
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        byte[] message = new PushMsgData.Builder().id(feedId).title(ByteString.encodeUtf8("公会新鲜事"))
                .digest(ByteString.encodeUtf8("")).sec(0).usec(0).detail_url("").build().toByteArray();
        InterfaceLayforGameJoy.jumpToZone(app, new Intent("com.tencent.gamemgc.common.launch_detail")
                .putExtra("DETAIL_LAUNCH_FROM", JumpMGC.LaunchZoneDetail.FROM_MESSAGE.intValue())
                .putExtra("DETAIL_ZONE_ID", 102)
                .putExtra("DETAIL_TYPE", NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_WEIBO.getValue())
                .putExtra("DETAIL_DATA", message));
        return shadowOf(app).getNextStartedActivity();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof CellTextView) {
            texts.add(((CellTextView) view).getText());
        } else if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, (ListView) view), texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
