/*
 * Builds a pull-to-refresh photo list in one of two modes chosen by the constructor's style. Style
 * 0 adds a header with three filter tabs above a RencountreAdapter, and style 1 shows a
 * RankingAdapter. Both modes fill the list with three empty GoddessData placeholders and then call
 * loadPhotos, which passes the start position, the tab flags and the shared handler to
 * PhotoManager.getPopImage. Replies come back through that handler, which runs on the main looper.
 * Pull-to-refresh, load-more and every tab click lead back into loadPhotos, so the flag fields
 * hold the filter state that each request reads.
 */
package com.tencent.gamejoy.ui.someone;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RencountreLinearLayout extends LinearLayout implements View.OnClickListener{

    RencountreAdapter adapter = null;
    QQGamePullToRefreshListView listView;
    private View headView = null;
    private LayoutInflater inflater = null;
    private HeaderAdapter headerAdapter = null;

    RankingAdapter rankingAdapter = null;
    //顶部三个按钮
    private TextView firstTab = null;
    private TextView secondTab = null;
    private TextView thirdTab = null;
    /**
     * Display mode from the constructor: 0 for the tabbed list, 1 for the ranking. loadPhotos
     * branches on it.
     */
    int type = 0;
    /**
     * Start position of the latest request, set by loadPhotos.
     */
    int currentPage = 0;
    /**
     * Tab toggle flags sent with every request. onClick keeps second and third from both being
     * true, and ranking mode forces all three to false.
     */
    boolean firstSelected = false;
    boolean secondSelected = false;
    boolean thirdSelected = false;
    private boolean sortByTime = false;
    private boolean filterLocal = false;

    /**
     * Passed unchanged to getPopImage with each request.
     */
    boolean hasMore = false;
    boolean firstLoad = true;
    /**
     * refreshData sets this true and sets loading false, while loadPhotos sets loading true.
     */
    boolean refreshing = false;
    boolean loading = false;

    TheOneGoddessDataHelper dataHelper = null;
    /**
     * Built on the main looper, so PhotoManager's callbacks are handled on the UI thread, where
     * the list may be touched.
     */
    Handler handler = new RencountreHandler(this, Looper.getMainLooper());

    /**
     * One listener instance, registered on the list view in either mode.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new RencountreLoadMoreListener(this);

    /**
     * 
     * @param context 上下文
     * @param style   0表示女神的抱抱/加油；1排行榜
     */
    public RencountreLinearLayout(Context context,int style) {
        super(context);
        dataHelper = new TheOneGoddessDataHelper();
        type = style;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any style other than 0 or 1 inflates nothing, which leaves listView and both adapters
        // null.
        switch (style){
            case 0:
                initHeaderView(context);
                break;
            case 1:
                initRankingView(context);
                break;
        }
    }

    private void initRankingView(Context context) {
        // Inflating with this as the root attaches the layout's views directly to the
        // LinearLayout, so findViewById on the next line can find the list.
        LayoutInflater.from(getContext()).inflate(R.layout.theone_rencountre_layout,this);
        listView = (QQGamePullToRefreshListView)findViewById(R.id.theone_rencountre_listview);
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnRefreshListener(new RefreshListener());
        rankingAdapter = new RankingAdapter(context);
        listView.getRefreshableView().setAdapter(rankingAdapter);
        listView.setEmptyEnabled(false);
        // Three blank GoddessData entries give the list rows to show before any request has been
        // made.
        List<GoddessData> data = new ArrayList<>();
        GoddessData gd = new GoddessData();
        data.add(gd);
        gd = new GoddessData();
        data.add(gd);
        gd = new GoddessData();
        data.add(gd);
        rankingAdapter.setItems(data);
        // The first request starts at position 0.
        loadPhotos(0, false);
    }

    /**
     * 初始化头部ListView的View部分
     * @param context
     */
    private void initHeaderView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.theone_rencountre_layout,this);
        listView = (QQGamePullToRefreshListView)findViewById(R.id.theone_rencountre_listview);
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnRefreshListener(new RefreshListener());
        // Only the tabbed mode keeps the header shown while pulling and refreshing.
        listView.setShowViewWhilePull(true);
        listView.setShowViewWhileRefreshing(true);
        listView.setEmptyEnabled(false);
        // Inflated without a parent because HeaderAdapter, not the list, places it as a row.
        headView = inflater.inflate(R.layout.theone_rencountre_listview_head, null);
        headView.setClickable(false);
        firstTab = (TextView) headView.findViewById(R.id.theone_goddess_head_first_tv);
        secondTab = (TextView) headView.findViewById(R.id.theone_goddess_head_second_tv);
        thirdTab = (TextView) headView.findViewById(R.id.theone_goddess_head_third_tv);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        adapter = new RencountreAdapter(context);
        headerAdapter = new HeaderAdapter(adapter);
        listView.getRefreshableView().setAdapter(headerAdapter);
        // The header goes in through the wrapping HeaderAdapter, so it sits in front of
        // RencountreAdapter's own rows.
        headerAdapter.addHeader(headView);
        List<GoddessData> data = new ArrayList<>();
        GoddessData gd = new GoddessData();
        data.add(gd);
        gd = new GoddessData();
        data.add(gd);
        gd = new GoddessData();
        data.add(gd);
        adapter.setItems(data);

        loadPhotos(0, false);
    }

    /**
     * 加载图片列表
     * @param start 请求的起始位置
     */
    final void loadPhotos(int start, boolean isRefresh) {
        loading = true;
        currentPage = start;
        // Ranking mode ignores the tabs. It clears all three flags and sets sortByTime, so tab
        // state left from onClick never reaches a ranking request.
        if (type == 1)
        {
            firstSelected = false;
            secondSelected = false;
            thirdSelected = false;
            sortByTime = true;
            PhotoManager.getInstance().getPopImage(currentPage, firstSelected, secondSelected, hasMore, sortByTime, filterLocal, thirdSelected, handler);
        }
        else
        {
        	// Tabbed mode always sends sortByTime false, together with whatever tab flags onClick
        	// has left.
        	sortByTime = false;
        	PhotoManager.getInstance().getPopImage(currentPage, firstSelected, secondSelected, hasMore, sortByTime, filterLocal, thirdSelected, handler);
        }

    }

    /**
     * Marks a refresh rather than a load, then posts RencountreClearDataRunnable through DLApp
     * instead of running it inline.
     */
    public void refreshData() {
        loading = false;
        refreshing = true;
        DLApp.post(new RencountreClearDataRunnable(this));
    }

    private class RefreshListener implements com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            DLog.debug("RencountreLinearLayout", "MSG_GET_PHOTO_LIST RefreshListener ye ye ye");
            // A pull always restarts from position 0 and keeps the current tab filters.
            loadPhotos(0, false);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase refreshView) {
            DLog.debug("RencountreLinearLayout", "MSG_GET_PHOTO_LIST onRefreshComplete ye ye ye");
        }

    }

    /**
     * Each tab flips its flag, restyles itself, reloads from position 0 and reports its tab number
     * 1, 2 or 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theone_goddess_head_first_tv:
                // The first tab toggles independently of the other two.
                firstSelected = !firstSelected;
                if (firstSelected) {
                    firstTab.setBackgroundResource(R.drawable.person_goddess_press_bg);
                    firstTab.setTextColor(Color.parseColor("#ff9595e5"));
                    MainLogicCtrl.statics.reportEvent(2149);
                } else
                {
                    firstTab.setBackgroundResource(R.drawable.person_goddess_nomal_bg);
                    firstTab.setTextColor(Color.parseColor("#ff7f7f7f"));
                }
                loadPhotos(0, false);
                // The cast requires the layout to have been built with a TActivity as its context;
                // any other context throws ClassCastException here.
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) (this.getContext()), 1, "",new String[]{"03"});
                break;
            case R.id.theone_goddess_head_second_tv:
                secondSelected = !secondSelected;
                if (secondSelected) {
                    secondTab.setBackgroundResource(R.drawable.person_goddess_press_bg);
                    secondTab.setTextColor(Color.parseColor("#ff9595e5"));
                    MainLogicCtrl.statics.reportEvent(2151);
                    // Turning the second tab on clears the third, so at most one of the two is
                    // sent as true. For example, with third on, a click on second sends second
                    // true and third false.
                    if (thirdSelected)
                    {
                        thirdSelected = !thirdSelected;
                        thirdTab.setBackgroundResource(R.drawable.person_goddess_nomal_bg);
                        thirdTab.setTextColor(Color.parseColor("#ff7f7f7f"));
                    }
                } else
                {
                    secondTab.setBackgroundResource(R.drawable.person_goddess_nomal_bg);
                    secondTab.setTextColor(Color.parseColor("#ff7f7f7f"));
                }
                loadPhotos(0, false);
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) (this.getContext()), 2, "",new String[]{"03"});
                break;
            case R.id.theone_goddess_head_third_tv:
                thirdSelected = !thirdSelected;
                if (thirdSelected) {
                    thirdTab.setBackgroundResource(R.drawable.person_goddess_press_bg);
                    thirdTab.setTextColor(Color.parseColor("#ff9595e5"));
                    MainLogicCtrl.statics.reportEvent(2152);
                    // This mirrors the second tab's rule: turning third on turns second off.
                    if (secondSelected)
                    {
                        secondSelected = !secondSelected;
                        secondTab.setBackgroundResource(R.drawable.person_goddess_nomal_bg);
                        secondTab.setTextColor(Color.parseColor("#ff7f7f7f"));
                    }
                } else
                {
                    thirdTab.setBackgroundResource(R.drawable.person_goddess_nomal_bg);
                    thirdTab.setTextColor(Color.parseColor("#ff7f7f7f"));
                }
                loadPhotos(0, false);
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) (this.getContext()), 3, "",new String[]{"03"});
                break;
        }

    }

}
