package com.tencent.gamejoy.ui.video.detail;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.nonp2pproxy.DownloadFacade;
import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManagerTest;

import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TBodyGetVCommListV2Rsp;
import TelreZo.TBodyGetVideoInfoRsp;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TUserInfo;
import TelreZo.TVideoBaseInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * A video card's jump (action type 20, UIModule.handleAction) opens the video detail, which asks for
 * the video and its comments in one merged request (command 0x58: 140 and 158) and shows the
 * video's text and author; its player is handed the video id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { MediaPlayerManagerTest.ShadowITable.class, VideoDetailActivityTest.ShadowDownloadFacade.class })
public class VideoDetailActivityTest {

    /** The download proxy's native library is not here: it names no version. */
    @Implements(DownloadFacade.class)
    public static class ShadowDownloadFacade {
        @Implementation
        protected String getVersion() {
            return "";
        }
    }

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TBodyGetVideoInfoRsp info = new TBodyGetVideoInfoRsp();
        info.videoBaseInfo = new TVideoBaseInfo();
        info.videoBaseInfo.videoId = "v42";
        info.videoBaseInfo.fileDesc = "五杀集锦";
        info.userInfo = new TUserInfo();
        info.userInfo.uid = 77L;
        info.userInfo.nickName = "阿狸";
        TBodyGetVCommListV2Rsp comments = new TBodyGetVCommListV2Rsp();
        comments.commList = new ArrayList();
        TBodyCmdContainerRsp rsp = new TBodyCmdContainerRsp();
        rsp.cmdRsps = new ArrayList<TCmdRsp>();
        rsp.cmdRsps.add(item(140, info));
        rsp.cmdRsps.add(item(158, comments));
        server = new LoopbackCommandServer(0x58, rsp);
        System.setProperty("gamejoy.server.url", server.url());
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
    public void videoJumpShowsTheVideoTheServerDescribes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Action action = new Action();
        action.type = 20;
        action.targetId = "v42";
        UIModule.handleAction(host, action);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull("the jump opened nothing", open);
        final VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();

        final TextView content = detail.findViewById(R.id.video_detail_content);
        waitFor(() -> "五杀集锦".contentEquals(content.getText()));
        assertTrue("no merged request reached the server: " + server.commands(), server.commands().contains(0x58));
        assertEquals("五杀集锦", content.getText().toString());
        assertEquals("阿狸", ((TextView) detail.findViewById(R.id.feed_title_user_name)).getText().toString());
        assertEquals("v42", detail.playerFragment.playerInfo.videoId);
    }

    @Test
    public void likingAVideoWithoutPraisersShowsTheLikerInTheHeader() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        open.putExtra("video_id", "v42");
        final VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        final TextView content = detail.findViewById(R.id.video_detail_content);
        waitFor(() -> "五杀集锦".contentEquals(content.getText()));

        detail.findViewById(R.id.feed_operation_like_btn).performClick();
        final ViewGroup likers = detail.findViewById(R.id.video_detail_like_users);
        waitFor(() -> likers.getChildCount() > 0);
        assertEquals("the header shows no liker after the like", 1, likers.getChildCount());
    }
}
