package com.tencent.gamejoy.ui.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;

import LandaLor.TInfoFlowRecord;
import TelreZo.TBodyGetUserCenterPostListReq;
import TelreZo.TBodyGetUserCenterPostListRsp;
import TelreZo.TUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account's post page as its person center opens it (person_center_2_layout:
 * PostTopicActivity.start(context, "post")): a news page read before (saved as MGC's news page saves it,
 * InterfaceLayforGameJoy.saveHistoryRecord, type 10) is listed under "recently viewed", and the account's
 * own posts, as the server answers the post list it asks for (2083), under "my posts".
 */
@RunWith(RobolectricTestRunner.class)
public class PostTopicActivityTest {

    /** Answers the post list (2083) with the titles kept for the user the request names. */
    static class PostServer extends GameJoyServer {
        final Map<Long, String> posts = new HashMap<Long, String>();

        PostServer() throws java.io.IOException {
        }

        @Override
        protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
            if (cmd != 2083) {
                return null;
            }
            JceInputStream in = new JceInputStream(cmdReq);
            TBodyGetUserCenterPostListReq req = new TBodyGetUserCenterPostListReq();
            req.readFrom(in);
            TBodyGetUserCenterPostListRsp rsp = new TBodyGetUserCenterPostListRsp();
            rsp.postList = new ArrayList<TInfoFlowRecord>();
            rsp.nextIndex = -1;
            if (posts.containsKey(req.dstSybId)) {
                TInfoFlowRecord post = new TInfoFlowRecord();
                post.sContentId = "post-" + req.dstSybId;
                post.sTitle = posts.get(req.dstSybId);
                post.iContentType = 1; // a forum post
                post.vecSmallPics = new ArrayList<String>();
                post.vecBigPics = new ArrayList<String>();
                post.stUser = new TUserInfo();
                post.stUser.uid = req.dstSybId;
                rsp.postList.add(post);
            }
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding("UTF-8");
            rsp.writeTo(out);
            return out.toByteArray();
        }
    }

    static PostServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PostServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Opens the post page as the person center does and returns the texts its list shows. */
    static List<String> openPostPage() throws Exception {
        android.app.Activity center = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the person center's screen
        PostTopicActivity.start(center, "post");
        Intent started = shadowOf(center).getNextStartedActivity();
        assertEquals(PostTopicActivity.class.getName(), started.getComponent().getClassName());
        final PostTopicActivity screen = Robolectric.buildActivity(PostTopicActivity.class, started).setup().get();
        SearchFriendActivityTest.waitFor(() -> server.commands().contains(2083) && listed(screen).size() > 1);
        return listed(screen);
    }

    static List<String> listed(PostTopicActivity screen) {
        ShadowLooper.idleMainLooper();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.somegame_view)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts(adapter.getView(i, null, list), shown);
        }
        return shown;
    }

    @Test
    public void listsTheSavedHistoryRecord() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem("新版本攻略", "summary", 1001L, "",
                System.currentTimeMillis(), "http://example.com/news/1", "news-1", 10, 0, ""));

        List<String> shown = openPostPage();
        assertTrue("the saved record is not listed: " + shown, shown.contains("新版本攻略"));
        assertTrue("no recently-viewed header: " + shown, shown.contains("最近浏览"));
    }

    @Test
    public void listsTheAccountsOwnPostsTheServerAnswers() throws Exception {
        SearchFriendActivityTest.signIn(10001L);
        server.posts.put(10001L, "求组队：周五夜赛");

        List<String> shown = openPostPage();
        assertTrue("the post is not listed: " + shown + "; requests: " + server.commands(), shown.contains("求组队：周五夜赛"));
        assertTrue("no my-posts header: " + shown, shown.contains("我的帖子"));
    }
}
