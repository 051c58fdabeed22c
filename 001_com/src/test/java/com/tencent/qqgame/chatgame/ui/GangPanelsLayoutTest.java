package com.tencent.qqgame.chatgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMemberGameChartListViewWithTabs;
import com.tencent.qqgame.chatgame.ui.ganggroup.SearchGroupLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.builder.GangEmptyFeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangEmptyFeedItem;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Gang panels open with the views their code casts and nests (chart pages, info head stub, recommend head row). */
@RunWith(RobolectricTestRunner.class)
public class GangPanelsLayoutTest {

    @Test
    public void chartInfoAndSearchPanelsOpen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        GroupChartLayout chart = new GroupChartLayout(activity, 2);
        chart.show();
        CircleInfoSetting info = new CircleInfoSetting(activity, 1L);
        info.show();
        SearchGroupLayout search = new SearchGroupLayout(activity, "1", "game");
        search.show();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) chart.findViewById(R.id.tab_content_viewflipper);
        assertTrue(pager.getChildAt(0) instanceof GroupChartListView);
        assertTrue(info.findViewById(R.id.group_main_head_icon) instanceof AvatarImageView);
        assertTrue(search.findViewById(R.id.chatplug_gang_group_recommend_head_buttom_line) != null);
    }

    @Test
    public void emptyFeedOfASuccessfulLoadShowsTheEmptyLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GangEmptyFeedItem item = new GangEmptyFeedItem(9);
        item.bindData(activity, true); // the load succeeded with no feeds
        View row = new GangEmptyFeedBuilder().createView(activity, 0, null, null, item, null, null, null);

        assertEquals(View.VISIBLE, row.findViewById(R.id.gang_feed_empty_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.gang_feed_net_error_icon).getVisibility());
    }

    @Test
    public void memberChartWithModelsShowsOneList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GroupMemberGameChartListViewWithTabs chart = (GroupMemberGameChartListViewWithTabs) View.inflate(activity,
                R.layout.chatplug_groupmember_game_chart_with_model, null);
        ArrayList<GameModelBean> models = new ArrayList<GameModelBean>();
        models.add(new GameModelBean(1, "solo"));
        models.add(new GameModelBean(2, "team"));
        chart.setupData(1L, 4, 1, models, "com.game"); // as GroupMemberGameChartLayout sets it up
        chart.setModels(models);

        assertEquals(1, ((ViewGroup) chart.findViewById(R.id.container)).getChildCount());
        chart.unregisterObserver();
    }
}
