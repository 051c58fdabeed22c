package com.tencent.gamejoy.ui.ric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.model.ric.RICSection;
import com.tencent.gamejoy.model.ric.SectionShowCase;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.video.VideoListActivity;

import LandaLor.TBarRecord;
import LandaLor.TBoardInfo;
import LandaLor.TFunRecord;
import LandaLor.TGetAppMainBarRsp;
import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainFunRsp;
import LandaLor.TGetAppMainHotTalkRsp;
import LandaLor.TGetAppMainLinksRsp;
import LandaLor.TGetAppMainRecommRsp;
import LandaLor.TGetAppMainVideoRsp;
import LandaLor.TGetAppMainZhuanLanRsp;
import LandaLor.THotTalkRecord;
import LandaLor.TJumpActionInfo;
import LandaLor.TRecommRecord;
import LandaLor.TVideoRecord;
import LandaLor.TZhuanLanRecord;
import TelreZo.TBodyCmdContainerReq;
import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TCmdReq;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's first tab (RichInContentFragment) asks for its showcases in merged requests (command 0x58), one
 * batch after the other, and shows the recommendations the server answers for the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class RichInContentFragmentTest {

    /** Answers the tab's batches in the order it sends them: the recommend item names the uin its request gave. */
    static class ShowcaseServer extends GameJoyServer {
        static final List<int[]> BATCHES = Arrays.asList(new int[] {2000, 2001, 2003}, new int[] {2007, 2005},
                new int[] {2004, 2008});
        final List<int[]> batches = new ArrayList<>(BATCHES);
        /** Added to the other showcases' texts, so a refresh's answer can be told from the first one. */
        volatile String mark = "";

        ShowcaseServer() throws java.io.IOException {
        }

        @Override
        protected synchronized byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
            if (cmd != 0x58 || batches.isEmpty()) {
                return null;
            }
            TBodyCmdContainerReq req = new TBodyCmdContainerReq();
            req.readFrom(in(cmdReq));
            int[] cmds = batches.remove(0);
            TBodyCmdContainerRsp rsp = new TBodyCmdContainerRsp();
            rsp.cmdRsps = new ArrayList<>();
            for (int i = 0; i < req.cmdReqs.size(); i++) {
                TGetAppMainCommReq item = new TGetAppMainCommReq();
                item.readFrom(in(req.cmdReqs.get(i).cmdReqBody));
                TCmdRsp r = new TCmdRsp();
                r.cmdRspHead = new TCmdRspHead();
                r.cmdRspHead.cmdId = cmds[i];
                JceStruct body = cmds[i] == 2000 ? recommend(item.llUin) : showcase(cmds[i], item.llUin);
                r.cmdRspBody = WupTools.encodeWup(body);
                rsp.cmdRsps.add(r);
            }
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding("UTF-8");
            rsp.writeTo(out);
            return out.toByteArray();
        }

        private static TGetAppMainRecommRsp recommend(long uin) {
            TGetAppMainRecommRsp recomm = new TGetAppMainRecommRsp();
            recomm.vecRecommRecords = new ArrayList<>();
            for (int i = 1; i <= 5; i++) { // the first row shows five cards
                TRecommRecord record = new TRecommRecord();
                record.sRecomm = "推荐" + i + "给 " + uin;
                record.stUser = new TUserInfo();
                record.stJumpActionInfo = new TJumpActionInfo();
                recomm.vecRecommRecords.add(record);
            }
            return recomm;
        }

        /** The other showcases, each naming the uin its request gave. */
        private JceStruct showcase(int cmd, long uin) {
            TUserInfo user = new TUserInfo();
            user.nickName = "U" + uin;
            TJumpActionInfo none = new TJumpActionInfo();
            switch (cmd) {
                case 2001: { // navigation: the second link (video button) jumps with type 2
                    TGetAppMainLinksRsp links = new TGetAppMainLinksRsp();
                    links.vecLinks = new ArrayList<>();
                    for (int i = 1; i <= 5; i++) {
                        TJumpActionInfo jump = new TJumpActionInfo();
                        jump.iType = i;
                        links.vecLinks.add(jump);
                    }
                    return links;
                }
                case 2003: { // a video row needs five videos
                    TGetAppMainVideoRsp video = new TGetAppMainVideoRsp();
                    video.vecVideoRecords = new ArrayList<>();
                    for (int i = 1; i <= 5; i++) {
                        TVideoRecord record = new TVideoRecord();
                        record.sTitle = "视频" + i + "给 " + uin + mark;
                        record.stUser = user;
                        record.stJumpActionInfo = none;
                        video.vecVideoRecords.add(record);
                    }
                    return video;
                }
                case 2007: { // a section row shows two columns
                    TGetAppMainZhuanLanRsp section = new TGetAppMainZhuanLanRsp();
                    section.vecZhuanLanRecords = new ArrayList<>();
                    for (int i = 1; i <= 2; i++) {
                        TZhuanLanRecord record = new TZhuanLanRecord();
                        record.sDesc = "专栏" + i + "给 " + uin + mark;
                        record.stJumpActionInfo = none;
                        section.vecZhuanLanRecords.add(record);
                    }
                    return section;
                }
                case 2005: { // a forum row shows two threads and four boards
                    TGetAppMainBarRsp bar = new TGetAppMainBarRsp();
                    bar.vecBarRecords = new ArrayList<>();
                    bar.vecBoards = new ArrayList<>();
                    bar.stJumpActionInfo = none;
                    for (int i = 1; i <= 4; i++) {
                        if (i <= 2) {
                            TBarRecord record = new TBarRecord();
                            record.sTitle = "帖" + i + "给 " + uin + mark;
                            record.stUser = user;
                            record.stJumpActionInfo = none;
                            bar.vecBarRecords.add(record);
                        }
                        TBoardInfo board = new TBoardInfo();
                        board.sBoardName = "吧" + i + mark;
                        board.stJumpActionInfo = none;
                        bar.vecBoards.add(board);
                    }
                    return bar;
                }
                case 2004: { // an entertainment row needs three pictures
                    TGetAppMainFunRsp fun = new TGetAppMainFunRsp();
                    fun.vecFunRecords = new ArrayList<>();
                    fun.stJumpActionInfo = none;
                    for (int i = 1; i <= 3; i++) {
                        TFunRecord record = new TFunRecord();
                        record.sTitle = "娱乐" + i + "给 " + uin + mark;
                        record.stJumpActionInfo = none;
                        fun.vecFunRecords.add(record);
                    }
                    return fun;
                }
                default: { // 2008, the hot threads
                    TGetAppMainHotTalkRsp hot = new TGetAppMainHotTalkRsp();
                    hot.vecHotTalkRecords = new ArrayList<>();
                    THotTalkRecord record = new THotTalkRecord();
                    record.sTitle = "热帖给 " + uin + mark;
                    record.stUser = user;
                    record.vecPics = new ArrayList<>();
                    record.stJumpActionInfo = none;
                    hot.vecHotTalkRecords.add(record);
                    return hot;
                }
            }
        }

        private static JceInputStream in(byte[] bytes) {
            JceInputStream in = new JceInputStream(bytes);
            in.setServerEncoding("UTF-8");
            return in;
        }
    }

    @Test
    public void firstTabShowsTheRecommendationsTheServerAnswersForTheAccount() throws Exception {
        ShowcaseServer server = new ShowcaseServer();
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);
        final GameJoy main = Robolectric.buildActivity(GameJoy.class,
                new Intent(RuntimeEnvironment.getApplication(), GameJoy.class)).setup().get();

        SearchFriendActivityTest.waitFor(() -> ChannelLinkTest.shows(main, "推荐5给 10001"));
        server.stop();
        assertTrue("the tab shows no recommendation; requests: " + server.commands() + ", batches left: "
                + server.batches.size(), ChannelLinkTest.shows(main, "推荐5给 10001"));
    }

    /**
     * The other module types show what the second and third batches answer, also after a pull-down refresh stores
     * them again; the video button opens the video list.
     */
    @Test
    public void firstTabShowsTheOtherShowcasesTheServerAnswers() throws Exception {
        ShowcaseServer server = new ShowcaseServer();
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);
        final GameJoy main = Robolectric.buildActivity(GameJoy.class,
                new Intent(RuntimeEnvironment.getApplication(), GameJoy.class)).setup().get();
        SearchFriendActivityTest.waitFor(() -> server.batches.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        server.mark = " again";
        server.batches.addAll(ShowcaseServer.BATCHES);
        PullToRefreshListView refresh = (PullToRefreshListView) main.findViewById(R.id.ric_list_view);
        refresh.setRefreshing();
        SearchFriendActivityTest.waitFor(() -> server.batches.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        server.stop();

        ListView list = (ListView) refresh.getRefreshableView();
        for (String text : new String[] {"视频5给 10001", "专栏2给 10001", "帖2给 10001", "吧4", "娱乐3给 10001",
                "热帖给 10001"}) {
            assertTrue(text + " again is not shown; requests: " + server.commands() + ", batches left: "
                    + server.batches.size(), scrollsTo(main, list, text + " again"));
        }
        scrollsTo(main, list, main.getString(R.string.ric_nav_video));
        View videoButton = null;
        for (int i = 0; i < list.getChildCount() && videoButton == null; i++) {
            videoButton = list.getChildAt(i).findViewById(R.id.ric_nav_video);
        }
        videoButton.findViewById(R.id.nav_btn_icon).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A section row whose answer holds a single section binds no card; a tap on its card does nothing. */
    @Test
    public void tapOnASectionRowWithOneSectionIsIgnored() {
        SectionShowCase showcase = new SectionShowCase();
        showcase.setions = new ArrayList<RICSection>();
        showcase.setions.add(new RICSection());
        SectionItem row = new SectionItem(RuntimeEnvironment.getApplication());
        row.setData(showcase, (view, what, data) -> { });
        row.cards[0].performClick();
    }

    private static boolean scrollsTo(GameJoy main, ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (ChannelLinkTest.shows(main, text)) {
                return true;
            }
        }
        return false;
    }
}
