/*
 * Shows a list of clansmen in a ListView topped by a full-width image header, with a network error
 * view above the list and an empty view shown while the adapter has no rows. The launch extra
 * "from_type" goes into a static field, and onInviteDismissed later returns it. The full result
 * sits in dataList and is handed out in one-based pages of ten by getPageData, while hasMoreData
 * tells the load-more footer whether a page exists. reloadData asks the protocol layer for the
 * list and routes the reply to dataHandler.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.adapter.ClansmanListAdapter;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;
import com.tencent.gamejoy.ui.global.widget.NetworkErrorView;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.ArrayList;
import java.util.List;

public class ClansmanListActivity extends TActivity {
    QQGameEmptyView emptyView;
    ClansmanListAdapter adapter;
    NetworkErrorView networkErrorView;
    AsyncImageView headerView;
    MoreListItem moreListItem;
    /**
     * Full result set, raw typed; null until filled, and both paging helpers treat null as no
     * data.
     */
    ArrayList dataList;
    private ListView listView;
    private MoreListItem.IMoreDataListener moreDataListener = new ClansmanLoadMoreListener(this);
    private Handler dataHandler = new ClansmanListHandler(this);
    /**
     * Static, so the value outlives this activity and is only overwritten when a launch carries
     * the extra; a launch without it keeps the earlier value.
     */
    private static int fromType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        if ((data != null) && (getIntent().getExtras() != null) && (getIntent().getExtras().containsKey("from_type"))) {
            fromType = getIntent().getExtras().getInt("from_type", 0);
        }
        setContentView(R.layout.activity_clansman_list);
        setTitleRes(R.string.add_friend_clansmans);
        ViewGroup group = (ViewGroup) findViewById(R.id.clansman_list_activity_baseLayout);
        this.networkErrorView = new NetworkErrorView(this);
        // Index 0 puts the error view before the existing children of the base layout.
        group.addView(this.networkErrorView, 0);
        this.networkErrorView.setOnClickListener(new ClansmanListClickListener(this));
        this.listView = ((ListView) findViewById(R.id.clansman_list_activity_listview));
        this.headerView = createHeaderView(this, this.listView);
        // The header is added before setAdapter below, since ListView on older platform versions
        // rejects addHeaderView once an adapter is set.
        this.listView.addHeaderView(this.headerView);
        this.listView.setHeaderDividersEnabled(false);
        this.adapter = new ClansmanListAdapter(this);
        this.moreListItem = new MoreListItem(this.listView, this.moreDataListener);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.adapter);
        this.emptyView = ((QQGameEmptyView) findViewById(R.id.clansman_list_activity_empty_view));
        this.listView.setEmptyView(this.emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(278);
    }

    /**
     * Page p exists when more than (p-1)*10 items are stored: with 23 items page 3 exists (23 >
     * 20) and page 4 does not (23 > 30 fails).
     */
    final boolean hasMoreData(int page) {
        return (this.dataList != null) && (this.dataList.size() > (page - 1) * 10);
    }

    ArrayList getPageData(int page) {
        ArrayList rs = null;
        if (this.dataList == null) {
            rs = new ArrayList();
        } else {
            int index = (page - 1) * 10;
            int lastLength = this.dataList.size() - index;
            // An empty list, a page below 1 or a start past the end all give an empty page; page 4
            // of 23 items gives lastLength -7.
            if ((this.dataList.size() == 0) || (page < 1) || (lastLength < 0)) {
                rs = new ArrayList();
            } else {
                // Takes at most ten items from index, so page 3 of 23 items is indices 20 to 22;
                // copying the subList view into a new ArrayList keeps callers from changing
                // dataList through it.
                List sub = this.dataList.subList(index, index + Math.min(lastLength, 10));
                rs = new ArrayList(sub);
            }
        }
        return rs;
    }

    private AsyncImageView createHeaderView(Context content, ViewGroup paretn) {
        int height = getResources().getDimensionPixelSize(R.dimen.clansList_headerView_height);
        // -1 is MATCH_PARENT, so the header spans the list width at the fixed dimen height.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(-1, height);
        AsyncImageView headerView = new AsyncImageView(content);
        headerView.setScaleType(ImageView.ScaleType.FIT_XY);
        headerView.setImageDrawable(getResources().getDrawable(R.drawable.info_icon_default));
        headerView.setLayoutParams(param);
        return headerView;
    }

    final void reloadData() {
        // Shows the network-check state first; the reply to the request then arrives on
        // dataHandler.
        this.networkErrorView.showTestNetworkState();
        MainLogicCtrl.protocolSend.requestClansmanList(this.dataHandler);
    }

    public static void start(Context source, int fromType) {
        Intent intent = new Intent(source, ClansmanListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", fromType);
        intent.putExtras(bundle);
        source.startActivity(intent);
    }

    /**
     * Returns the static fromType from the latest launch that carried the extra, or 0 if none did.
     */
    public int onInviteDismissed() {
        int stayFromType = fromType;
        return stayFromType;
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY;
    }
}
