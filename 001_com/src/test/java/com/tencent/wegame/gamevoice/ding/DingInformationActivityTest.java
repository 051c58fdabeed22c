package com.tencent.wegame.gamevoice.ding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.qt.qq.middle_roommsgsvr.UserInfo;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.tools.MsgParser;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetBackwordDingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetBackwordDingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetDingMsgListReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetDingMsgListRsp;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A picture pinned on the channel wall (24645/3), tapped: its page shows who posted and pinned it and asks for older pins (24645/6). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class DingInformationActivityTest {
    private static volatile GetBackwordDingMsgReq backward;
    private static final List<Long> olderAnchors = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24645, 3, (userId, request) -> {
            int channel = GetDingMsgListReq.ADAPTER.decode(request).channel_id;
            MsgInfoItem msg = new MsgInfoItem.Builder().msg_id(channel * 100).create_time(1500000000)
                    .content(ByteString.encodeUtf8("{\"type\":6,\"param\":\"{\\\"url\\\":\\\"http://localhost/p.png\\\",\\\"w\\\":10,\\\"h\\\":10}\"}"))
                    .user_info(new UserInfo.Builder().user_id("u2").nick_name(ByteString.encodeUtf8("Bob")).build()).build();
            DingMsgItem item = new DingMsgItem.Builder().msg_info(msg).praise_num(7).is_praise(0)
                    .ding_user_info(new UserInfo.Builder().user_id("10001").nick_name(ByteString.encodeUtf8("Ann")).build()).build();
            return new GetDingMsgListRsp.Builder().result(0).is_finish(1).next_index(1).msg_list(Collections.singletonList(item)).build().encode();
        });
        server.on(24645, 6, (userId, request) -> {
            GetBackwordDingMsgReq req = GetBackwordDingMsgReq.ADAPTER.decode(request);
            if (req.channel_id == 43) {
                // An older page holding only a text pin.
                olderAnchors.add(req.msg_id);
                MsgInfoItem text = new MsgInfoItem.Builder().msg_id(4250).create_time(1500000000)
                        .content(ByteString.encodeUtf8("{\"type\":0,\"content\":\"hi\"}")).build();
                return new GetBackwordDingMsgRsp.Builder().result(0)
                        .msg_list(Collections.singletonList(new DingMsgItem.Builder().msg_info(text).build())).build().encode();
            }
            backward = req;
            return new GetBackwordDingMsgRsp.Builder().result(0).build().encode();
        });
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void pinnedPictureOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WGUser user = new WGUser();
        user.userId = "10001";
        ((UserLiveData) WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData()).postUser(user);
        DingActivity.launch(app, 42, Identity.MEMBER, false);
        DingActivity wall = Robolectric.buildActivity(DingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PullToRefreshRecyclerView list = wall.findViewById(R.id.pull_recycler);
        for (int t = 0; t < 50 && (list.getAdapter() == null || list.getAdapter().getData().isEmpty()); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue("the wall shows no picture", wall.findViewById(R.id.ding_content_image).performClick());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the picture opens nothing", next);
        assertEquals(DingInformationActivity.class.getName(), next.getComponent().getClassName());
        DingInformationActivity page = Robolectric.buildActivity(DingInformationActivity.class, next).setup().get();
        for (int t = 0; t < 50 && backward == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertEquals("Bob", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("Ann钉在了这", ((TextView) page.findViewById(R.id.ding_author)).getText().toString());
        assertEquals("7", ((TextView) page.findViewById(R.id.like_num)).getText().toString());
        assertNotNull("no older pins asked for", backward);
        assertEquals(42, (int) backward.channel_id);
        assertEquals(4200L, (long) backward.msg_id);
        assertEquals("10001", backward.user_id);
    }

    @Test
    public void olderPageWithoutPicturesMovesTheNextRequestOn() throws Exception {
        DingMsgItem[] pins = new DingMsgItem[2];
        for (int i = 0; i < 2; i++) {
            MsgInfoItem msg = new MsgInfoItem.Builder().msg_id(4300 - i).create_time(1500000000)
                    .content(ByteString.encodeUtf8("{\"type\":6,\"param\":\"{\\\"url\\\":\\\"http://localhost/p.png\\\",\\\"w\\\":10,\\\"h\\\":10}\"}"))
                    .user_info(new UserInfo.Builder().user_id("u2").nick_name(ByteString.encodeUtf8("Bob")).build()).build();
            pins[i] = new DingMsgItem.Builder().msg_info(msg).build();
            pins[i].msg = MsgParser.buildFromMsgInfo(msg);
        }
        Application app = RuntimeEnvironment.getApplication();
        DingInformationActivity.launch(app, 43, Arrays.asList(pins), pins[0]);
        DingInformationActivity page = Robolectric.buildActivity(DingInformationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int t = 0; t < 50 && olderAnchors.isEmpty(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        // Paging back and forth asks again once the first reply is in.
        for (int t = 0; t < 50 && olderAnchors.size() < 2; t++) {
            page.mPager.setCurrentItem(1 - t % 2, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertEquals(Arrays.asList(4299L, 4250L), olderAnchors.subList(0, 2));
    }
}
