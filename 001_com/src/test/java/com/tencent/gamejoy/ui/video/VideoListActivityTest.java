package com.tencent.gamejoy.ui.video;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.signIn;
import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TBodyGetHotVideoListV2Rsp;
import TelreZo.TBodyGetVideoCategoryListRsp;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TPopVideoInfo;
import TelreZo.TVideoBaseInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A "videos" jump (action type 2, UIModule.handleAction) opens the game video list, which asks for
 * the categories and the hot videos in one merged request (command 0x58: 145 and 147), shows the
 * hot videos' titles, and opens a video's detail from its cover.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TBodyGetVideoCategoryListRsp categories = new TBodyGetVideoCategoryListRsp();
        categories.videoCategoryList = new ArrayList();
        TBodyGetHotVideoListV2Rsp hot = new TBodyGetHotVideoListV2Rsp();
        hot.videoBaseInfos = new ArrayList();
        hot.videoBaseInfos.add(video("v1", "极限反杀"));
        hot.videoBaseInfos.add(video("v2", "十连抽"));
        TBodyCmdContainerRsp rsp = new TBodyCmdContainerRsp();
        rsp.cmdRsps = new ArrayList<TCmdRsp>();
        rsp.cmdRsps.add(item(145, categories));
        rsp.cmdRsps.add(item(147, hot));
        server = new LoopbackCommandServer(0x58, rsp);
        System.setProperty("gamejoy.server.url", server.url());
    }

    private static TPopVideoInfo video(String id, String desc) {
        TPopVideoInfo v = new TPopVideoInfo();
        v.videoInfo = new TVideoBaseInfo();
        v.videoInfo.videoId = id;
        v.videoInfo.fileDesc = desc;
        v.uid = 9L;
        v.userNick = "up主";
        return v;
    }

    private static TCmdRsp item(int cmd, JceStruct body) {
        TCmdRsp r = new TCmdRsp();
        r.cmdRspHead = new TCmdRspHead();
        r.cmdRspHead.cmdId = cmd;
        r.cmdRspBody = WupTools.encodeWup(body);
        return r;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listShowsTheHotVideosAndOpensOne() throws Exception {
        signIn(10001L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Action action = new Action();
        action.type = 2;
        UIModule.handleAction(host, action);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull("the jump opened nothing", open);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        final ListView list = ((QQGamePullToRefreshListView) activity.findViewById(R.id.view_video_list)).getRefreshableView();

        final ArrayList<View> cards = new ArrayList<View>();
        waitFor(() -> cards(list, cards).size() == 2);
        assertTrue("no merged request reached the server: " + server.commands(), server.commands().contains(0x58));
        assertEquals("极限反杀", title(cards.get(0)));
        assertEquals("十连抽", title(cards.get(1)));

        cards.get(1).findViewById(R.id.ric_video_card_cover).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v2", detail.getStringExtra("video_id"));
    }

    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.ric_video_card_title)).getText().toString();
    }

    private static ArrayList<View> cards(ListView list, ArrayList<View> cards) {
        cards.clear();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            for (int id : new int[] { R.id.layout_hot_video_item, R.id.layout_hot_video_left, R.id.layout_hot_video_right }) {
                View card = row.findViewById(id);
                if (card != null && card.getVisibility() == View.VISIBLE && title(card).length() > 0) {
                    cards.add(card);
                }
            }
        }
        return cards;
    }
}
