package com.tencent.gamemgc.topic.detail.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendDetailActivity;
import com.tencent.gamemgc.activity.topic.TrendDetailActivityTest;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A trend of an ordinary (not PK) topic, opened from the topic's list as TrendDetailActivity.startWithRank
 * sends it (completed, with its place on screen): the detail page has its action bar (back, share, favourite),
 * the compact copy it animates from and the header's row of favour avatars.
 * Opened by TrendDetailActivity.launch (not completed) it shows the plain page with the same action bar; its share
 * button counts the share once the share has gone out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExTrendDetailActivityTest {

    private static final TopicContext TOPIC = new TopicContext(1105, "2041", "uuid-topic", 301, "每日话题",
            "今天玩什么", "http://pic.test/t.png", "http://topic.test/t");
    private static final TrendItem TREND = new TrendItem("trend-9", "uuid-owner", 1450000000, "今晚开黑", 3, null);

    @Test
    public void trendFromTheTopicListOpensWithItsActionBarAndAvatarRow() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity topicList = Robolectric.buildActivity(Activity.class).setup().get();
        TrendDetailActivity.startWithRank(topicList, 2, TOPIC, TREND, true, new Rect(0, 200, 1080, 600), 1);
        Intent started = shadowOf(topicList).getNextStartedActivity();
        assertEquals(ExTrendDetailActivity.class.getName(), started.getComponent().getClassName());

        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, started).setup().get();
        assertTrue(detail.findViewById(R.id.img_back) instanceof ImageView);
        assertTrue(detail.findViewById(R.id.img_share) instanceof ImageView);
        assertTrue(detail.findViewById(R.id.img_favorite) instanceof ImageView);
        assertTrue("no compact copy to animate from", detail.tempTrendItemView.findViewById(R.id.topic_item_middle) != null);
        assertEquals(8, detail.topBottomArea.getChildCount());
        assertEquals(7, detail.favourAvatarViews.size());
        assertTrue(detail.favourAvatarViews.get(6) instanceof AvatarImageView);

        server.stop();
        assertTrue("the back button does nothing", detail.findViewById(R.id.img_back).performClick());
    }

    @Test
    public void launchedTrendOpensThePlainPage() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        TrendDetailActivity.launch(feeds, TOPIC, TREND);
        Intent started = shadowOf(feeds).getNextStartedActivity();
        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, started).setup().get();
        server.stop();
        assertTrue(detail.findViewById(R.id.action_bar).isShown());
        assertTrue(detail.findViewById(R.id.img_back).isShown());
        assertEquals(7, detail.favourAvatarViews.size());
    }

    @Test
    public void sharingTheTrendCountsTheShare() throws Exception {
        ServiceProxyServer server = TrendDetailActivityTest.favouriteServer();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        // game 102 is one the app knows without asking the server
        TrendDetailActivity.launch(feeds, new TopicContext(102, "2041", "uuid-topic", 301, "每日话题",
                "今天玩什么", "http://pic.test/t.png", "http://topic.test/t"), TREND);
        ExTrendDetailActivity detail = Robolectric.buildActivity(ExTrendDetailActivity.class, shadowOf(feeds).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.img_share).performClick();
        server.stop();
        assertEquals(1, detail.trendItem.getShareNum());
    }
}
