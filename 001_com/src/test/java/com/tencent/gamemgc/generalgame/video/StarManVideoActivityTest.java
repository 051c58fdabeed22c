package com.tencent.gamemgc.generalgame.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckItem;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.recommendsvr.GetVideoListsReq;
import com.tencent.mgcproto.recommendsvr.GetVideoListsRsp;
import com.tencent.mgcproto.recommendsvr.VideoItem;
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
 * The star home (launchStarHome) lists the star's videos; its "more" link
 * (StarManIndexVideoListAdapter, startStarManVideo) opens StarManVideoActivity, which asks the star
 * hall for the star's videos and lists their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class StarManVideoActivityTest {

    @Test
    public void theStarHomesMoreLinkListsTheStarsVideos() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        int hall = celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_CHECK_WHITE_LIST_BATCH.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                List<String> uuids = new Wire().parseFrom(request, CheckWhiteListBatchReq.class).uuids;
                return new CheckWhiteListBatchRsp.Builder().result(0)
                        .items(Arrays.asList(new CheckItem.Builder().uuid(uuids.get(0)).is_white(1).build())).build().toByteArray();
            }
        });
        ServiceProxyServer.Service videos = new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetVideoListsReq req = new Wire().parseFrom(request, GetVideoListsReq.class);
                List<VideoItem> items = new ArrayList<VideoItem>();
                for (int i = 1; i <= 2; i++) {
                    items.add(new VideoItem.Builder().vid("v" + req.tag_id + i).game_id(req.game_id).index(i)
                            .title(ByteString.encodeUtf8(req.red_user_id + "的视频" + req.tag_id + "-" + i)).build());
                }
                return LableVideoListActivityTest.zip(new GetVideoListsRsp.Builder().result(0).tag_id(req.tag_id)
                        .video_list(items).build().toByteArray());
            }
        };
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_GET_VIDEO_LIST.getValue(), videos);
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_GET_LIVE_VIDEO_LIST.getValue(), videos);
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.launchStarHome(app, "88001");
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("launchStarHome opened nothing", started);
        StarHomeActivity home = Robolectric.buildActivity(StarHomeActivity.class, started).setup().get();
        View more = null;
        for (int i = 0; i < 100 && more == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            more = find(home.getWindow().getDecorView(), R.id.tv_red_man_more_video);
        }
        assertNotNull("the star home shows no more-videos link", more);
        more.performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertNotNull("the more-videos link opened nothing", started);
        assertEquals(StarManVideoActivity.class.getName(), started.getComponent().getClassName());

        StarManVideoActivity page = Robolectric.buildActivity(StarManVideoActivity.class, started).setup().get();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("88001的视频16-2"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = LableVideoListActivityTest.texts(page.getPagingListView().getRefreshableView());
        }
        server.stop();
        assertTrue("video page shows " + shown, shown.containsAll(Arrays.asList("88001的视频16-1", "88001的视频16-2")));
    }

    /** The view with that id, also inside the rows a list's adapter gives. */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View found = list.getAdapter().getView(i, null, list).findViewById(id);
                if (found != null && found.getVisibility() == View.VISIBLE) {
                    return found;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
