package com.tencent.gamemgc.star.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivityTest;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.commentsvr.PushMsgData;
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
 * A message-center message about a star player's post reaches MGC as launch_detail (from message)
 * and opens the post's page (DetailActivity.startWithIds), which asks the feed service for the post
 * and the star hall for the star's banner, and shows the post's text and the star's name.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void aStarMessageOpensThePostWithTheStarsName() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(weibosvr_cmd_types.CMD_WEIBOSVR.getValue(), weibosvr_subcmd_types.SUBCMD_GET_FEED_ITEM_DATA.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String id = new Wire().parseFrom(request, GetFeedItemDataReq.class).iid.utf8();
                asked.add("feed:" + id);
                FeedRichContent text = new FeedRichContent.Builder().type(0).content(ByteString.encodeUtf8("今天上分成功")).build();
                FeedItem feed = new FeedItem.Builder().iid(ByteString.encodeUtf8(id)).time(1450000000L).type(0)
                        .data(ByteString.of(text.toByteArray())).great_num(5).comm_num(0).tran_num(0).build();
                return new GetFeedItemDataRsp.Builder().result(0).data(feed).build().toByteArray();
            }
        });
        server.register(celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue(), celebrityhallsvr_subcmd.SUBCMD_GET_BANNER_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("banner:" + new Wire().parseFrom(request, GetBannerInfoReq.class).uuid);
                return new GetBannerInfoRsp.Builder().result(0).is_follow(0).follow_num(3).fans_num(120).need_float_page(0)
                        .nickname(ByteString.encodeUtf8("酷跑小王子")).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            idle();
        }

        byte[] message = new PushMsgData.Builder().id("blog-9").topic_uuid("88001").title(ByteString.encodeUtf8("红人动态"))
                .digest(ByteString.encodeUtf8("")).sec(0).usec(0).detail_url("").build().toByteArray();
        Intent intent = new Intent("com.tencent.gamemgc.common.launch_detail")
                .putExtra("DETAIL_LAUNCH_FROM", JumpMGC.LaunchZoneDetail.FROM_MESSAGE.intValue())
                .putExtra("DETAIL_ZONE_ID", 21)
                .putExtra("DETAIL_TYPE", NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_STAR.getValue())
                .putExtra("DETAIL_DATA", message);
        InterfaceLayforGameJoy.jumpToZone(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the message opened nothing", started);
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !(shown.contains("今天上分成功") && shown.contains("酷跑小王子")); i++) {
            idle();
            shown = FeedDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        server.stop();
        assertTrue(asked.toString(), asked.contains("feed:blog-9") && asked.contains("banner:88001"));
        assertTrue("post page shows " + shown, shown.contains("今天上分成功") && shown.contains("酷跑小王子"));
    }

    /** A post's picture, tapped in its grid, opens the preview, which the grid starts with no backup list. */
    @Test
    public void aPostPictureOpensItsPreview() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoGridView grid = new PhotoGridView(page);
        grid.setImages(Arrays.asList("http://127.0.0.1/small.jpg"), Arrays.asList("http://127.0.0.1/big.jpg"));
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PreviewScreenshotSimpleActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PreviewScreenshotSimpleActivity.class, started).setup().get());
    }

    /** A user's info answered after a refresh left fewer comments is dropped for the row that is gone. */
    @Test
    public void userInfoForACommentRowNoLongerListedIsDropped() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CommentAdapter adapter = new CommentAdapter(page, ProtoHelper.timeType);
        CommentInfo first = new CommentInfo();
        first.uuid = "u-1";
        adapter.replaceComments(Arrays.asList(first, new CommentInfo()));
        adapter.replaceComments(Arrays.asList(first));
        SimpleUserInfo gone = new SimpleUserInfo();
        gone.uuid = "u-2";
        gone.nick = "路人";
        adapter.updateUserInfo(2, -1, -1, gone);
        SimpleUserInfo author = new SimpleUserInfo();
        author.uuid = "u-1";
        author.nick = "酷跑小王子";
        adapter.updateUserInfo(1, -1, -1, author);
        assertEquals("酷跑小王子", first.getNick());
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
