package com.tencent.gamejoy.ui.global.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "load more" footer of the game, search and clan lists: once a page has arrived, its button
 * can be tapped again.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreListItemTest {

    @Test
    public void theLoadMoreButtonComesBackWhenAPageHasArrived() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        MoreListItem item = new MoreListItem(list, new MoreListItem.IMoreDataListener() {
            @Override
            public void onScrollStateChange(AbsListView listView, int scrollState) {
            }

            @Override
            public void onLoadMoreData(AbsListView listView, int page) {
            }
        });
        item.showLoading();
        item.onLoadComplete();
        assertEquals(View.VISIBLE, item.moreButton.getVisibility());
    }
}
