package com.tencent.gamejoy.business.feed;

import static org.junit.Assert.assertEquals;

import BelmeTec.TBodyGetFeedListRsp;
import BelmeTec.TFeedContent;
import BelmeTec.TFeedInfo;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.FeedManager.FeedType;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.feed.BusinessFeedData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A refreshed page of a profile's feeds is kept in that profile's feed cache.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBusinessLogicTest {

    @Test
    public void refreshedFeedsAreCached() {
        FeedBusinessLogic logic = new FeedBusinessLogic(FeedType.PROFILE_FEEDS, 10001L, 10002L);
        TFeedInfo feed = new TFeedInfo();
        feed.content = new TFeedContent();
        feed.content.feedId = 7L;
        TBodyGetFeedListRsp page = new TBodyGetFeedListRsp();
        page.feedInfos = new ArrayList<TFeedInfo>();
        page.feedInfos.add(feed);
        page.pageStamp = "";

        logic.onFeedListReceived(true, page, new Handler(Looper.getMainLooper()));

        assertEquals(1, QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false)
                .getEntityManager(BusinessFeedData.class, "ProfileFeeds_10002").findAll().size());
    }
}
