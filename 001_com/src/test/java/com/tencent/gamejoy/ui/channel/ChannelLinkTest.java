package com.tencent.gamejoy.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.channel.category.ChannelCategoryActivity;
import com.tencent.gamejoy.ui.channel.creation.CheckCreateChannelConditionActivity;
import com.tencent.gamejoy.ui.channel.creation.CreateChannelActivity;
import com.tencent.gamejoy.ui.channel.creation.SelectGameActivity;
import com.tencent.gamejoy.ui.channel.detail.ChannelDetailActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelInfoActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalActivity;
import com.tencent.gamejoy.ui.channel.information.ModifyIntroActivity;
import com.tencent.gamejoy.ui.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamejoy.ui.channel.list.ChannelListActivity;
import com.tencent.gamejoy.ui.channel.members.ChannelMembersActivity;
import com.tencent.gamejoy.ui.channel.channeltab.MyChannelFragement;
import com.tencent.gamejoy.ui.channel.module.MyChannelListModule;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishPicWordActivity;
import com.tencent.gamejoy.ui.channel.share.ShareToChannelActivity;
import com.tencent.gamejoy.ui.channel.signin.ChannelSignInActivity;
import com.tencent.gamejoy.ui.channel.top.TopChannelActivity;
import com.tencent.gamejoy.ui.channel.videopublish.VideoChannelPublishActivity;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.gamejoy.ui.global.widget.ChannelDetailCommentPanel;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.jumpproxy.JumpProxyActivity;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;

import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;
import PindaoProto.PicWordTopicContentInfo;
import PindaoProto.PindaoTopicCommentInfoForList;
import PindaoProto.PindaoUserInfo;
import PindaoProto.TDeletePindaoCommentReq;
import PindaoProto.TGetPindaoTopicCommentListRsp;
import PindaoProto.ShowGameDataPKInfo;
import PindaoProto.TGetPindaoTopicListRsp;
import PindaoProto.OwnerInfoForPopRank;
import PindaoProto.PindaoInfoForPopRank;
import PindaoProto.PindaoTopicInfoForList;
import PindaoProto.TGetHotVideoPindaoListRsp;
import PindaoProto.TGetNonGamePindaoListRsp;
import PindaoProto.TGetPindaoPopRankListReq;
import PindaoProto.TGetUserPindaoRsp;
import PindaoProto.TGetUserPindaoScoreLevelInfoReq;
import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;
import PindaoProto.TUserTodayScore;
import PindaoProto.TGetPindaoPopRankListRsp;
import PindaoProto.TPindaoBriefInfo;
import PindaoProto.TCandidateGameDataItem;
import PindaoProto.TCheckCondition;
import PindaoProto.TCreatePindaoReq;
import PindaoProto.TCreatePindaoRsp;
import PindaoProto.TGetCandidateGameListRsp;
import PindaoProto.TGetPindaoCandidateIconRsp;
import PindaoProto.TPrevCreatePindaoRsp;
import PindaoProto.TGamePindaoItem;
import PindaoProto.TGetPindaoGroupByGameIdRsp;
import PindaoProto.TGetOneGamePindaoListReq;
import PindaoProto.TGetOneGamePindaoListRsp;
import PindaoProto.TGetPindaoHeaderInfoRsp;
import PindaoProto.TGetPindaoInfoRsp;
import PindaoProto.TGetPindaoRankRsp;
import PindaoProto.TGetPindaoSortUserListRsp;
import PindaoProto.TGetPindaoTopicDetailInfoRsp;
import PindaoProto.TPindaoBaseInfo;
import PindaoProto.TMedalSimpleInfo;
import PindaoProto.TPindaoDataForList;
import PindaoProto.TPindaoRankInfo;
import PindaoProto.TPindaoPublishReq;
import PindaoProto.TPindaoPublishRsp;
import PindaoProto.TPindaoUserInfo;
import PindaoProto.TPraisePindaoTopicReq;
import PindaoProto.TPraisePindaoTopicRsp;
import PindaoProto.TPindaoSignUpReq;
import PindaoProto.TPindaoSignUpRsp;
import PindaoProto.TUpdatePindaoReq;
import TelreZo.TUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * GameJoy's sybapp channel links, opened by a signed-in account as the system opens them (ACTION_VIEW to
 * JumpProxyActivity, which hands them to JumpproxyManager): each opens its channel screen and nothing else
 * (no start page over it), and the screen shows what the loopback server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLinkTest {

    /** The GameJoy protocol server on loopback answering the commands the tests give; any other gets result -1. */
    public static class ChannelServer extends GameJoyServer {
        public final Map<Integer, JceStruct> bodies = new ConcurrentHashMap<>();
        /** The last request body of each command, read on request into the given struct. */
        final Map<Integer, byte[]> requests = new ConcurrentHashMap<>();

        public ChannelServer() throws IOException {
        }

        public synchronized <T extends JceStruct> T request(int cmd, T into) {
            if (!requests.containsKey(cmd)) {
                return into; // not asked yet: the struct's defaults
            }
            JceInputStream in = new JceInputStream(requests.get(cmd));
            in.setServerEncoding("UTF-8");
            into.readFrom(in);
            return into;
        }

        @Override
        protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
            synchronized (this) {
                requests.put(cmd, cmdReq);
            }
            JceStruct body = bodies.get(cmd);
            if (body == null) {
                return null;
            }
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding("UTF-8");
            body.writeTo(out);
            return out.toByteArray();
        }
    }

    static ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
        TGetNonGamePindaoListRsp others = new TGetNonGamePindaoListRsp(); // the category page's channels outside games: none
        others.vecData = new ArrayList<>();
        others.iNextIndex = -1;
        server.bodies.put(28018, others);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void signIn(long sybId) throws Exception {
        SearchFriendActivityTest.signIn(sybId);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the cards read the network's type name
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        SearchFriendActivityTest.waitFor(done);
    }

    /** Opens a sybapp link through JumpProxyActivity and returns the one screen it started. */
    static Intent openLink(String link) throws Exception {
        signIn(10001L);
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, JumpProxyActivity.class);
        Robolectric.buildActivity(JumpProxyActivity.class, view).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " opened nothing", started);
        Intent more = shadowOf(app).getNextStartedActivity();
        assertNull(link + " opened " + started.getComponent() + " and then " + (more == null ? null : more.getComponent()), more);
        return started;
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof CellTextView && view.isShown() && text.equals(((CellTextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void channelLinkOpensTheChannelHomeWithTheServersChannel() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        Intent home = openLink("sybapp://channel/list?id=42");
        assertEquals(ChannelHomeActivity.class.getName(), home.getComponent().getClassName());
        ChannelHomeActivity screen = Robolectric.buildActivity(ChannelHomeActivity.class, home).setup().get();
        final TextView title = screen.findViewById(R.id.channel_home_title);
        waitFor(() -> "Raid Hall".contentEquals(title.getText()));
        assertEquals("requests: " + server.commands(), "Raid Hall", title.getText().toString());
        assertTrue("the channel header shows no name", shows(screen, "Raid Hall"));
    }

    @Test
    public void gameListLinkOpensTheCategoryPageListingTheServersGames() throws Exception {
        TGetPindaoGroupByGameIdRsp games = new TGetPindaoGroupByGameIdRsp();
        games.vecData = new ArrayList<>();
        TGamePindaoItem game = new TGamePindaoItem();
        game.lGameId = 1001L;
        game.sGameName = "Sky Racer";
        game.iPindaoCount = 7;
        games.vecData.add(game);
        games.iNextIndex = -1;
        server.bodies.put(28003, games);
        Intent category = openLink("sybapp://channel/allGameList");
        assertEquals(ChannelCategoryActivity.class.getName(), category.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ChannelCategoryActivity.class, category).setup().get();
        waitFor(() -> shows(screen, "Sky Racer"));
        assertTrue("the game list shows no Sky Racer; requests: " + server.commands(), shows(screen, "Sky Racer"));
        assertTrue("the game's channel count", shows(screen, "7"));
    }

    /** A PK topic of channel 42 as the feed list command (28031) gives it: extrainfo_id 1 one record, 2 five rounds. */
    static PindaoTopicInfoForList pkTopic(long extraInfoId, String content, JceStruct record) {
        PindaoTopicInfoForList topic = new PindaoTopicInfoForList();
        topic.topic_id = 80L + extraInfoId;
        topic.pindao_id = 42L;
        topic.pindaoBaseInfo = new TPindaoBaseInfo();
        topic.pindaoBaseInfo.lPindaoId = 42L;
        topic.iContentType = 2; // PK
        topic.extrainfo_id = extraInfoId;
        topic.pkTopicInfo = new ShowGameDataPKInfo();
        topic.pkTopicInfo.content = content;
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        record.writeTo(out);
        topic.pkTopicInfo.gameData = out.toByteArray();
        return topic;
    }

    /** Scrolls the feed list to the feed (unsent publishes of earlier tests may come first) and says whether it holds it. */
    static boolean scrollTo(android.widget.ListView list, long feedId) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ChannelFeed && ((ChannelFeed) list.getItemAtPosition(i)).feedId == feedId) {
                list.setSelection(i);
                return true;
            }
        }
        return false;
    }

    @Test
    public void channelHomeShowsTheServersPkFeedsOnTheOneRecordAndFiveRoundCards() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        ttxdPKGameDataOne one = new ttxdPKGameDataOne();
        one.myInfo = ChannelPublishScreensTest.player("Mira");
        one.pkInfoList = ChannelPublishScreensTest.game("Kai");
        ttxdPKGameDataFive five = new ttxdPKGameDataFive();
        five.myInfo = ChannelPublishScreensTest.player("Tove");
        five.pkInfoList = new ArrayList<>(Arrays.asList(ChannelPublishScreensTest.game("Lou"), ChannelPublishScreensTest.game("Sam")));
        TGetPindaoTopicListRsp feeds = new TGetPindaoTopicListRsp();
        feeds.vPindaoTopicList = new ArrayList<>(Arrays.asList(pkTopic(1L, "Duel won", one), pkTopic(2L, "Best of five", five)));
        server.bodies.put(28031, feeds);
        ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        android.widget.ListView list = home.<PullToRefreshListView>findViewById(R.id.ch_container).getRefreshableView();
        waitFor(() -> scrollTo(list, 81L) && shows(list, "Kai"));
        View oneCard = home.findViewById(R.id.channel_feed_pk_one_layout);
        assertTrue("requests: " + server.commands(), shows(oneCard, "Kai")); // the enemy team, right
        assertTrue(shows(oneCard, "Mira")); // the player's team, left
        assertTrue(shows(oneCard, "Duel won"));
        waitFor(() -> scrollTo(list, 82L) && shows(list, "Tove"));
        View fiveCard = home.findViewById(R.id.channel_feed_pk_five_layout);
        assertTrue(shows(fiveCard, "Tove"));
        assertTrue(shows(fiveCard, "Best of five"));
        assertTrue(fiveCard.findViewById(R.id.round_2).isShown());
        assertFalse(fiveCard.findViewById(R.id.round_3).isShown()); // two rounds played
    }

    @Test
    public void channelHomeShowsTheServersFeedsBesideAPkTopicWithoutPkData() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        ttxdPKGameDataOne one = new ttxdPKGameDataOne();
        one.myInfo = ChannelPublishScreensTest.player("Mira");
        one.pkInfoList = ChannelPublishScreensTest.game("Kai");
        PindaoTopicInfoForList bare = pkTopic(2L, "", one);
        bare.pkTopicInfo = null; // the optional PK payload left out
        TGetPindaoTopicListRsp feeds = new TGetPindaoTopicListRsp();
        feeds.vPindaoTopicList = new ArrayList<>(Arrays.asList(bare, pkTopic(1L, "Duel won", one)));
        server.bodies.put(28031, feeds);
        ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        android.widget.ListView list = home.<PullToRefreshListView>findViewById(R.id.ch_container).getRefreshableView();
        waitFor(() -> scrollTo(list, 81L) && shows(list, "Duel won"));
        assertTrue("requests: " + server.commands(), shows(list, "Duel won"));
        assertFalse(scrollTo(list, 82L)); // the topic without PK data is left out
    }

    /** Answers the detail command (28036) with topic 77 of channel 42. */
    static void answerTopic77() {
        PindaoTopicInfoForList topic = new PindaoTopicInfoForList();
        topic.topic_id = 77L;
        topic.pindao_id = 42L;
        topic.pindao_name = "Raid Hall";
        topic.pindaoBaseInfo = new TPindaoBaseInfo();
        topic.pindaoBaseInfo.lPindaoId = 42L;
        topic.pindaoBaseInfo.sName = "Raid Hall";
        topic.iContentType = 1; // text and pictures
        topic.topicInfo = new PicWordTopicContentInfo();
        topic.topicInfo.content = "Boss down at last, thanks all";
        TGetPindaoTopicDetailInfoRsp detail = new TGetPindaoTopicDetailInfoRsp();
        detail.pindaoTopicInfo = topic;
        server.bodies.put(28036, detail);
    }

    @Test
    public void detailLinkOpensTheTopicPageWithTheServersText() throws Exception {
        answerTopic77();
        Intent page = openLink("sybapp://channel/detail?id=77");
        assertEquals(ChannelDetailActivity.class.getName(), page.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ChannelDetailActivity.class, page).setup().get();
        waitFor(() -> shows(screen, "Boss down at last, thanks all"));
        assertTrue("the topic's text is not shown; requests: " + server.commands(), shows(screen, "Boss down at last, thanks all"));
    }

    @Test
    public void channelAvatarOnTheHomeOpensTheInfoPageWithTheServersChannel() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        TGetPindaoInfoRsp info = new TGetPindaoInfoRsp();
        info.pindaoName = "Raid Hall";
        info.creatorNickName = "Mira";
        info.introduction = "Weekly raids, all levels welcome";
        info.vRankInfoList = new ArrayList<>();
        server.bodies.put(28014, info);
        final ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        waitFor(() -> shows(home, "Raid Hall")); // the home's header info, which its avatar's click needs
        home.findViewById(R.id.channel_avatar).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("the channel avatar opened nothing", started);
        final Activity screen = Robolectric.buildActivity(ChannelInfoActivity.class, started).setup().get();
        waitFor(() -> shows(screen, "Weekly raids, all levels welcome"));
        assertTrue("requests: " + server.commands(), shows(screen, "Weekly raids, all levels welcome"));
        assertTrue(shows(screen, "Mira"));
    }

    /** Opens channel 42's info page as its home's avatar opens it; the info command (28014) gives the answer. */
    static Activity openInfoPage(TGetPindaoInfoRsp info) throws Exception {
        server.bodies.put(28014, info);
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = info.pindaoName;
        server.bodies.put(28027, header);
        final ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        waitFor(() -> shows(home, info.pindaoName)); // the home's header info, which its avatar's click needs
        home.findViewById(R.id.channel_avatar).performClick();
        final Activity page = Robolectric.buildActivity(ChannelInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(page, info.pindaoName));
        return page;
    }

    @Test
    public void memberRowOfTheInfoPageOpensTheMemberListOfTheServersMembers() throws Exception {
        TGetPindaoInfoRsp info = new TGetPindaoInfoRsp();
        info.pindaoName = "Raid Hall";
        info.pindaoUserCount = 3;
        info.focusFlag = 1; // only a member opens the member list
        info.vRankInfoList = new ArrayList<>();
        TPindaoUserInfo member = new TPindaoUserInfo();
        member.userInfo = new TUserInfo();
        member.userInfo.uid = 10002L;
        member.userInfo.nickName = "Tove";
        member.sGroupTag = "Members";
        TGetPindaoSortUserListRsp members = new TGetPindaoSortUserListRsp();
        members.vUserList = new ArrayList<>();
        members.vUserList.add(member);
        members.iPindaoUserCount = 3;
        members.iNextIndex = -1;
        server.bodies.put(28110, members);
        Activity page = openInfoPage(info);
        page.findViewById(R.id.channel_member_layout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("the member row opened nothing; requests: " + server.commands(), started);
        final Activity screen = Robolectric.buildActivity(ChannelMembersActivity.class, started).setup().get();
        waitFor(() -> shows(screen, "Tove"));
        assertTrue("requests: " + server.commands(), shows(screen, "Tove"));
        assertTrue(shows(screen, "Members"));
    }

    @Test
    public void heartOnTheTopicPageCountsTheLikeAndSendsThePraiseTwoSecondsLater() throws Exception {
        answerTopic77();
        TPraisePindaoTopicRsp praised = new TPraisePindaoTopicRsp();
        praised.userInfo = new TUserInfo();
        praised.userInfo.uid = 10001L;
        server.bodies.put(28016, praised);
        final Activity screen = Robolectric.buildActivity(ChannelDetailActivity.class,
                openLink("sybapp://channel/detail?id=77")).setup().get();
        waitFor(() -> shows(screen, "Boss down at last, thanks all"));
        ChannelDetailCommentPanel panel = screen.findViewById(R.id.channel_detail_comment_panel);
        panel.heartView.performClick();
        assertEquals("1", panel.likeCountView.getText().toString());
        assertTrue("sent before the 2 s pause", !server.commands().contains(28016));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> server.requests.containsKey(28016));
        TPraisePindaoTopicReq req = server.request(28016, new TPraisePindaoTopicReq());
        assertEquals("requests: " + server.commands(), 77L, req.topic_id);
        assertEquals(1, req.praise_num);
    }

    static PindaoTopicCommentInfoForList comment(long id, String nick, String text) {
        PindaoTopicCommentInfoForList comment = new PindaoTopicCommentInfoForList();
        comment.comment_id = id;
        comment.content = text;
        comment.userInfo = new PindaoUserInfo();
        comment.userInfo.userInfo = new TUserInfo();
        comment.userInfo.userInfo.uid = 10000L + id;
        comment.userInfo.userInfo.nickName = nick;
        return comment;
    }

    /** Taps the shown view under the given one that holds the text. */
    static boolean tap(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        }
        return shows(view, text) && view.performClick();
    }

    @Test
    public void commentDeletedFromItsSheetOnTheTopicPageLeavesTheOtherComments() throws Exception {
        answerTopic77();
        TGetPindaoTopicCommentListRsp comments = new TGetPindaoTopicCommentListRsp();
        comments.vPindaoTopicCommentList = new ArrayList<>(Arrays.asList(comment(1L, "Mira", "First clear!"),
                comment(2L, "Kai", "Nice run")));
        comments.iNextIndex = -1;
        server.bodies.put(28032, comments);
        server.bodies.put(28011, new TDeletePindaoCommentReq()); // the app reads no body from the answer
        try {
            final Activity screen = Robolectric.buildActivity(ChannelDetailActivity.class,
                    openLink("sybapp://channel/detail?id=77")).setup().get();
            android.widget.ListView list = screen.<PullToRefreshListView>findViewById(R.id.channel_listview).getRefreshableView();
            waitFor(() -> { list.setSelection(list.getCount() - 1); return shows(list, "Nice run"); }); // the comments, under the topic
            assertTrue("requests: " + server.commands(), tap(list, "Nice run"));
            assertTrue("the comment opened no sheet", tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
            ShadowDialog.getLatestDialog().findViewById(R.id.AlertButtonOKSubmit).performClick();
            waitFor(() -> { list.setSelection(list.getCount() - 1); return !shows(list, "Nice run"); });
            assertEquals(2L, server.request(28011, new TDeletePindaoCommentReq()).comment_id);
            assertFalse("requests: " + server.commands(), shows(list, "Nice run"));
            assertTrue(shows(list, "First clear!"));
        } finally {
            server.bodies.remove(28032);
            server.bodies.remove(28011);
        }
    }

    @Test
    public void commentSentOnTheTopicPageReachesTheServerAndCountsOnTheHint() throws Exception {
        answerTopic77();
        TPindaoPublishRsp published = new TPindaoPublishRsp();
        published.msg_info = "Comment posted";
        published.medalInfo = new TMedalSimpleInfo();
        published.medalInfo.medalId = -1; // no medal earned
        server.bodies.put(28015, published);
        final Activity screen = Robolectric.buildActivity(ChannelDetailActivity.class,
                openLink("sybapp://channel/detail?id=77")).setup().get();
        waitFor(() -> shows(screen, "Boss down at last, thanks all"));
        final ChannelDetailCommentPanel panel = screen.findViewById(R.id.channel_detail_comment_panel);
        panel.inputEditText.setText("Well played");
        panel.sendButton.performClick();
        waitFor(() -> ShadowToast.showedToast("Comment posted"));
        TPindaoPublishReq req = server.request(28015, new TPindaoPublishReq());
        assertEquals("Well played", req.content);
        assertEquals(1, req.publishType); // a comment on the topic itself
        assertEquals(77L, req.topic_id);
        assertEquals(42L, req.pindao_id);
        assertEquals("已有1条评论，我也来说说", panel.inputEditText.getHint().toString());
    }

    @Test
    public void homesPublishBarOpensThePicturePublishWhoseTextReachesTheServer() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        TPindaoPublishRsp published = new TPindaoPublishRsp();
        published.medalInfo = new TMedalSimpleInfo();
        published.medalInfo.medalId = -1;
        server.bodies.put(28015, published);
        final ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        waitFor(() -> home.findViewById(R.id.edittext_view) != null && home.findViewById(R.id.edittext_view).isShown());
        home.findViewById(R.id.edittext_view).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelPublishPicWordActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ChannelPublishPicWordActivity.class, started).setup().get();
        ((ChatplugEditText) screen.findViewById(R.id.publish_edittext)).setText("Raid at nine tonight");
        screen.findViewById(R.id.bar_right_layout).performClick();
        waitFor(() -> server.requests.containsKey(28015));
        TPindaoPublishReq req = server.request(28015, new TPindaoPublishReq());
        assertEquals("requests: " + server.commands(), "Raid at nine tonight", req.content);
        assertEquals(42L, req.pindao_id);
        assertEquals(0, req.publishType); // a new topic
    }

    @Test
    public void gameChannelsLinkOpensTheListOfTheServersChannelsOfThatGame() throws Exception {
        TPindaoDataForList channel = new TPindaoDataForList();
        channel.baseInfo = new TPindaoBaseInfo();
        channel.baseInfo.lPindaoId = 42L;
        channel.baseInfo.sName = "Raid Hall";
        TGetOneGamePindaoListRsp channels = new TGetOneGamePindaoListRsp();
        channels.vecData = new ArrayList<>();
        channels.vecData.add(channel);
        channels.iNextIndex = -1;
        server.bodies.put(28004, channels);
        Intent list = openLink("sybapp://channel/someGameList?aid=1001&gameName=Sky%20Racer&type=0");
        assertEquals(ChannelListActivity.class.getName(), list.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ChannelListActivity.class, list).setup().get();
        waitFor(() -> shows(screen, "Raid Hall"));
        assertTrue("requests: " + server.commands(), shows(screen, "Raid Hall"));
        TGetOneGamePindaoListReq req = server.request(28004, new TGetOneGamePindaoListReq());
        assertEquals(1001L, req.lGameId);
    }

    @Test
    public void levelRowOfTheInfoPageOpensTheMedalPageWithTheServersScoreLevel() throws Exception {
        TGetUserPindaoScoreLevelInfoRsp level = new TGetUserPindaoScoreLevelInfoRsp();
        level.userInfo = new TUserInfo();
        level.userInfo.uid = 10001L;
        level.iLevel = 3;
        level.iScore = 45;
        level.iNextLevelScore = 120;
        level.vUserTodayScoreList = new ArrayList<>(java.util.Collections.singletonList(new TUserTodayScore()));
        server.bodies.put(28503, level);
        TGetPindaoInfoRsp info = new TGetPindaoInfoRsp();
        info.pindaoName = "Raid Hall";
        info.focusFlag = 1; // only a member opens the level page
        info.vRankInfoList = new ArrayList<>();
        Activity page = openInfoPage(info);
        page.findViewById(R.id.channel_level_layout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ChannelMedalActivity.class.getName(), started.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ChannelMedalActivity.class, started).setup().get();
        android.widget.ListView list = screen.<PullToRefreshListView>findViewById(R.id.score_lv_grid_view).getRefreshableView();
        waitFor(() -> server.requests.containsKey(28503) && list.getCount() > 2); // the header, the day's scores, the footer
        list.setSelection(0); // the header above the day's scores
        waitFor(() -> shows(screen, "45/120"));
        assertTrue("requests: " + server.commands(), shows(screen, "45/120"));
        assertTrue(shows(screen, "LV3"));
        assertEquals(42L, server.request(28503, new TGetUserPindaoScoreLevelInfoReq()).lPindaoId);
    }

    @Test
    public void scoreRankRowOfTheInfoPageOpensTheRankListOfTheServersScores() throws Exception {
        TGetPindaoInfoRsp info = new TGetPindaoInfoRsp();
        info.pindaoName = "Raid Hall";
        info.vRankInfoList = new ArrayList<>();
        TPindaoRankInfo first = new TPindaoRankInfo();
        first.userInfo = new TUserInfo();
        first.userInfo.uid = 10002L;
        first.userInfo.nickName = "Tove";
        first.iScore = 880;
        TGetPindaoRankRsp rank = new TGetPindaoRankRsp();
        rank.vRankInfoList = new ArrayList<>();
        rank.vRankInfoList.add(first);
        rank.iNextIndex = -1;
        Activity page = openInfoPage(info);
        server.bodies.put(28501, rank);
        page.findViewById(R.id.score_rank_layout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ChannelIntegralRankActivity.class.getName(), started.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ChannelIntegralRankActivity.class, started).setup().get();
        waitFor(() -> shows(screen, "Tove"));
        assertTrue("requests: " + server.commands(), shows(screen, "Tove"));
        assertTrue(shows(screen, "880"));
    }

    @Test
    public void introEditedByTheCreatorReachesTheServerWithItsSpaces() throws Exception {
        signIn(10001L);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ModifyIntroActivity.class)
                .putExtra(ChannelInfoActivity.EXTRA_CHANNEL_ID, 42L);
        ModifyIntroActivity screen = Robolectric.buildActivity(ModifyIntroActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.channel_intro_edit_Input)).setText("raids every friday night");
        screen.getTitlebar().getRightTextView().performClick();
        waitFor(() -> server.requests.containsKey(28005));
        assertEquals("raids every friday night", server.request(28005, new TUpdatePindaoReq()).sSubtract);
    }

    @Test
    public void signInOnAMembersHomeOpensTheSignInPageWithTheServersScore() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        header.mermber_status = 1; // only a member has the sign-in button
        server.bodies.put(28027, header);
        TPindaoSignUpRsp signed = new TPindaoSignUpRsp();
        signed.contSignUpDays = 2;
        signed.scoreList = new ArrayList<>(java.util.Arrays.asList(5, 10, 15));
        server.bodies.put(28038, signed);
        final ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class,
                openLink("sybapp://channel/list?id=42")).setup().get();
        waitFor(() -> home.findViewById(R.id.sign_in_btn) != null && home.findViewById(R.id.sign_in_btn).isShown());
        home.findViewById(R.id.sign_in_btn).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("requests: " + server.commands(), ChannelSignInActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, server.request(28038, new TPindaoSignUpReq()).pindaoId);
        Activity screen = Robolectric.buildActivity(ChannelSignInActivity.class, started).setup().get();
        assertTrue("the day's score", shows(screen, "+10"));
        assertTrue(shows(screen, "第3天"));
    }

    @Test
    public void addOnTheChannelPageChecksTheConditionsAndSendsTheNewChannelWithTheChosenGameAndIcon() throws Exception {
        TPrevCreatePindaoRsp check = new TPrevCreatePindaoRsp();
        check.bCreateFlag = true;
        check.vecData = new ArrayList<>();
        for (String condition : new String[] {"Level 5 reached", "Fewer than 3 channels"}) {
            TCheckCondition met = new TCheckCondition();
            met.sInfo = condition;
            met.bFlag = true;
            check.vecData.add(met);
        }
        server.bodies.put(28106, check);
        TCandidateGameDataItem game = new TCandidateGameDataItem();
        game.lGameId = 1001;
        game.sGameName = "Sky Racer";
        game.iGameType = 1;
        TGetCandidateGameListRsp games = new TGetCandidateGameListRsp();
        games.vecData = new ArrayList<>(java.util.Collections.singletonList(game));
        server.bodies.put(28101, games);
        TGetPindaoCandidateIconRsp icons = new TGetPindaoCandidateIconRsp();
        icons.vecIcon = new ArrayList<>(java.util.Collections.singletonList("http://127.0.0.1/racer.png"));
        server.bodies.put(28002, icons);
        server.bodies.put(28001, new TCreatePindaoRsp());
        Activity category = Robolectric.buildActivity(ChannelCategoryActivity.class,
                openLink("sybapp://channel/allGameList")).setup().get();
        category.findViewById(R.id.bar_right_layout).performClick();
        final Activity checkPage = Robolectric.buildActivity(CheckCreateChannelConditionActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(checkPage, "Fewer than 3 channels"));
        assertTrue("requests: " + server.commands(), checkPage.findViewById(R.id.create_channel_btn).isEnabled());
        checkPage.findViewById(R.id.create_channel_btn).performClick();
        final Activity form = Robolectric.buildActivity(CreateChannelActivity.class,
                shadowOf(checkPage).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.channel_create_select_game_area).performClick();
        Intent selector = shadowOf(form).getNextStartedActivity();
        final Activity select = Robolectric.buildActivity(SelectGameActivity.class, selector).setup().get();
        waitFor(() -> shows(select, "Sky Racer"));
        android.widget.ListView list = select.findViewById(R.id.game_list_view);
        list.performItemClick(null, 1, 0); // the first game under its section header
        shadowOf(form).receiveResult(selector, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ((TextView) form.findViewById(R.id.channel_create_name)).setText("Racer Club");
        ((TextView) form.findViewById(R.id.channel_create_desc)).setText("Lap times and setups");
        final AsyncMarkImageView icon = form.findViewById(R.id.channel_create_linked_icon);
        waitFor(() -> "http://127.0.0.1/racer.png".equals(icon.getAsyncImageUrl())); // the game's first icon
        form.findViewById(R.id.bar_right_layout).performClick();
        waitFor(() -> ShadowToast.showedToast("已提交审核，小编正在紧张的审核中..."));
        assertTrue("requests: " + server.commands(), ShadowToast.showedToast("已提交审核，小编正在紧张的审核中..."));
        TCreatePindaoReq req = server.request(28001, new TCreatePindaoReq());
        assertEquals("Racer Club", req.baseInfo.sName);
        assertEquals("Lap times and setups", req.baseInfo.sSubtract);
        assertEquals(1001L, req.baseInfo.lGameId);
        assertEquals("http://127.0.0.1/racer.png", req.baseInfo.sIcon);
    }

    @Test
    public void topChannelsPageShowsTheServersPopularChannels() throws Exception {
        TGetPindaoPopRankListRsp top = new TGetPindaoPopRankListRsp();
        top.vPindaoInfo = new ArrayList<>();
        for (String name : new String[] {"Raid Hall", "Sky Racer Club", "Puzzle Den", "Night Owls"}) {
            PindaoInfoForPopRank channel = new PindaoInfoForPopRank();
            channel.pindaoInfo = new TPindaoBriefInfo();
            channel.pindaoInfo.pindaoId = 40L + top.vPindaoInfo.size();
            channel.pindaoInfo.pindaoName = name;
            channel.ownerInfo = new OwnerInfoForPopRank();
            channel.ownerInfo.name = "Mira";
            top.vPindaoInfo.add(channel);
        }
        server.bodies.put(28111, top);
        signIn(10001L);
        // the home's popular-channel "more" opens the page with this intent (MoreChannelClickListener)
        Application app = RuntimeEnvironment.getApplication();
        final Activity screen = Robolectric.buildActivity(TopChannelActivity.class,
                new Intent(app, TopChannelActivity.class)).setup().get();
        waitFor(() -> shows(screen, "Night Owls"));
        assertTrue("requests: " + server.commands(), shows(screen, "Raid Hall")); // one of the top three
        assertTrue(shows(screen, "Night Owls")); // the list below them
        assertEquals(10, server.request(28111, new TGetPindaoPopRankListReq()).iPageSize);
    }

    @Test
    public void linkSharedFromABrowserListsTheServersVideoChannelsToPostItTo() throws Exception {
        TGetUserPindaoRsp mine = new TGetUserPindaoRsp();
        mine.userPindaoList = new ArrayList<>();
        mine.userPindaoList.add(new TPindaoBriefInfo());
        mine.userPindaoList.get(0).pindaoId = 42L;
        mine.userPindaoList.get(0).pindaoName = "Raid Hall";
        server.bodies.put(28008, mine);
        TGetHotVideoPindaoListRsp hot = new TGetHotVideoPindaoListRsp();
        hot.vPindaoList = new ArrayList<>();
        hot.vPindaoList.add(new TPindaoBriefInfo());
        hot.vPindaoList.get(0).pindaoId = 43L;
        hot.vPindaoList.get(0).pindaoName = "Replay Theatre";
        hot.iNextIndex = -1;
        server.bodies.put(28108, hot);
        signIn(10001L);
        // what a browser's share sends (the Baidu form: EXTRA_TEXT with the page's link)
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_TEXT, "Great clutch http://127.0.0.1/v/9")
                .setClass(RuntimeEnvironment.getApplication(), ShareToChannelActivity.class);
        final Activity screen = Robolectric.buildActivity(ShareToChannelActivity.class, share).setup().get();
        waitFor(() -> shows(screen, "Raid Hall") && shows(screen, "Replay Theatre"));
        assertTrue("requests: " + server.commands(), shows(screen, "Raid Hall"));
        assertTrue(shows(screen, "Replay Theatre"));
        android.widget.ListView list = screen.<PullToRefreshListView>findViewById(R.id.listview).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Replay Theatre")) {
                list.getChildAt(i).performClick(); // the hot channel's row: post the link there
            }
        }
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoChannelPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(43L, publish.getLongExtra("__channel_id", 0));
        assertEquals("http://127.0.0.1/v/9", publish.getStringExtra("SHARE_URL_KEY"));
    }

    @Test
    public void myChannelsPageThatIsNotTheLastKeepsTheGetMoreFooter() throws Exception {
        TGetUserPindaoRsp mine = new TGetUserPindaoRsp();
        mine.userPindaoList = new ArrayList<>();
        mine.userPindaoList.add(new TPindaoBriefInfo());
        mine.userPindaoList.get(0).pindaoName = "Raid Hall";
        mine.userPindaoInfoMap = new java.util.HashMap<>(); // no levels
        mine.isEnd = false;
        server.bodies.put(28008, mine);
        signIn(10001L);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        MyChannelFragement tab = new MyChannelFragement(); // the channel tab's 我的频道
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final HeaderAdapter<?> list = (HeaderAdapter<?>) ((MyChannelListModule) tab.getModules().get(1)).getListAdapter();
        waitFor(() -> list.getCount() > list.getWrappedAdapter().getCount()); // the page, and with it the footer, arrived
        assertEquals("requests: " + server.commands(), 1, list.getCount() - list.getWrappedAdapter().getCount());
    }
}
