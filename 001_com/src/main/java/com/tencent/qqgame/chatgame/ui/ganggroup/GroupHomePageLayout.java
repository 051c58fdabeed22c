/*
 * Builds the gang group home page as a list panel made of three modules, in this order: a chart
 * module fed with the constructor's chartData, the user's groups and recommended groups. The
 * constructor sets the title, hides the close button, sets the layout and calls the platform
 * factory's openWithFlag. onRefreshComplete later calls pause on that factory. getGroupId finds
 * the list view on its first call and schedules HomePageRefreshTask one second later, while
 * getModules builds the module list once and then reuses it.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ListModuleFloatPanel;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class GroupHomePageLayout extends ListModuleFloatPanel implements GangroupPageInterface {
    QQGamePullToRefreshListView listView;
    private ArrayList chartData;
    private List modules;

    public GroupHomePageLayout(Context context, ArrayList chartData) {
        super(context);
        this.chartData = chartData;
        initList();
    }

    /**
     * The content view must be set here, because getGroupId later finds the list view inside it.
     */
    private void initList() {

        setTitleRes(R.string.chatplug_group_home_page_title);
        setTitleMode(2);
        setCloseVisible(View.GONE);

        GroupListLayout.addTitleIcon(this);

        setContentView(R.layout.chatplug_group_home_page_main);
        // openWithFlag gets two empty strings and false. Its counterpart pause is called in
        // onRefreshComplete.
        DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
    }

    /**
     * Only the first call looks up R.id.listview and posts the refresh task 1000 ms later on
     * uiHandler. Later calls return the cached view without scheduling again.
     */
    @Override
    public View getGroupId() {
        if (listView == null) {
            listView = (QQGamePullToRefreshListView) findViewById(R.id.listview);
            uiHandler.postDelayed(new HomePageRefreshTask(this), 1000L);
        }
        return listView;
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase pullableView, boolean hasmore, String errmsg) {
        super.onRefreshComplete(pullableView, hasmore, errmsg);
        DataModel.getPlatformFactory().pause(getContext());
    }

    /**
     * The modules are created on first use and cached, and the order they are added here is the
     * order they are returned.
     */
    @Override
    public List getModules() {
        if (modules == null) {
            modules = new ArrayList();
            ChartModule chartModule = new ChartModule(getContext(), chartData, this);
            modules.add(chartModule);
            MyGroupsModule myGroupsModule = new MyGroupsModule(getContext(), this);
            modules.add(myGroupsModule);
            GroupRecommendModule groupRecommendModule = new GroupRecommendModule(getContext(), this);
            modules.add(groupRecommendModule);
        }
        return modules;
    }

    @Override
    public String getReportId() {
        return "2034";
    }

    @Override
    public String getPageTitle() {
        // The page title reuses the report id string.
        return getReportId();
    }

    @Override
    public String registerLifecycleCallbacks() {
        return title;
    }
}
