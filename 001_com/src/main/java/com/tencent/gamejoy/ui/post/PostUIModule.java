/*
 * Shows the logged-in user's own posts under a titled header, with a footer that loads more posts
 * when tapped. onCreate wraps the adapter in a HeaderAdapter, fills it at once from the cached
 * posts for the current uin and subscribes to UserCenterTopicPost events. Network results from
 * reload or from a footer tap come back through handleEvent to onNotify. onNotify replaces the
 * list on success and shows or hides the footer depending on whether more posts remain. Both
 * success and failure finish the list's refresh.
 */
package com.tencent.gamejoy.ui.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.posttopic.UserCenterPostTopicManager;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.List;

public class PostUIModule extends UIModule implements View.OnClickListener,
        AbsListView.OnScrollListener, Observer {
    private PostUIModuleAdapter adapter;
    private HeaderAdapter<PostUIModuleAdapter> headerAdapter;
    private View headView;
    private View footView;
    private boolean dataChanged = false;
    private static final Object FOLLOW_TAG = "infoflow_follow";
    private UserCenterPostTopicManager topicManager;

    private RelativeLayout moreLayout;

    /**
     * Event center callback; the object is cast to Event, so any other type throws
     * ClassCastException.
     */
    @Override
    public void handleEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public PostUIModule(BaseFragment activity) {
        super(activity);
    }

    public PostUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PostUIModuleAdapter(this);
        headerAdapter = new HeaderAdapter<PostUIModuleAdapter>(adapter);
        LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
        headView = inflater.inflate(R.layout.item_setting_headview_layout, null);
        footView = inflater.inflate(R.layout.item_setting_footview_layout, null);
        ((TextView) headView.findViewById(R.id.title_txt)).setText("我的帖子");
        ((ImageView) headView.findViewById(R.id.title_bg)).setBackgroundResource(R.drawable.syb_title_bg_yellow);
         // A tap on the footer's more area calls onClick, which asks the manager for the next
         // page.
         moreLayout = (RelativeLayout) footView.findViewById(R.id.more_layout);
         moreLayout.setOnClickListener(this);
        topicManager = new UserCenterPostTopicManager(
                MainLogicCtrl.sybLoginManager.getUin());
        // Cached posts are shown before any request is made, so the list has content even before a
        // refresh returns.
        List<InfoFlowData> topics = topicManager.loadFromCache("post",
                MainLogicCtrl.sybLoginManager.getUin());
        updateList(topics);
        // Subscribes to four codes of this source; onNotify handles only 1 and 2, so events 5 and
        // 6 reach it but do nothing.
        EventCenter
                .getInstance()
                .addUIObserver(
                        this,
                        "UserCenterTopicPost",
                        1);
        EventCenter
                .getInstance()
                .addUIObserver(
                        this,
                        "UserCenterTopicPost",
                        2);
        EventCenter
                .getInstance()
                .addUIObserver(
                        this,
                        "UserCenterTopicPost",
                        5);
        EventCenter
                .getInstance()
                .addUIObserver(
                        this,
                        "UserCenterTopicPost",
                        6);

        DLog.info("Aston", "onCreate.." + "");
    }

    /**
     * The header appears only while there are posts, and the isHeaderExists checks keep it from
     * being added or removed twice; the list goes to the adapter as given, null included.
     */
    private void updateList(List<InfoFlowData> datas) {
        if (datas != null && datas.size() > 0) {
            if (!headerAdapter.isHeaderExists(headView)) {
                headerAdapter.addHeader(headView);
            }
        } else {
            if (headerAdapter.isHeaderExists(headView)) {
                headerAdapter.removeHeader(headView);
            }
        }
        adapter.setDatas(datas);
    }

    @Override
    public boolean hasMoreData() {
        DLog.info("Aston", "onLoadMore" + "");
        return true;
    }

    @Override
    public void onClick(View v) {
        if (topicManager != null) {
            // The result arrives later as an event that onNotify handles.
            topicManager.loadMorePosts();
            DLog.debug("Aston", "SEND LOAD MORE REQUEST");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is redrawn on resume only if dataChanged was set; the flag is cleared either
        // way.
        if (adapter != null) {
            if (dataChanged) {
                adapter.notifyDataSetChanged();
            }
        }
        dataChanged = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs onCreate to have run first, because topicManager is set there; the reply arrives as
     * event 1 or 2.
     */
    @Override
    public void reload() {
        super.reload();
        DLog.info("Aston", "onRefresh" + "");
        topicManager.requestPosts();
    }

    /**
     * Returns the wrapper so that the header and footer are shown together with the posts.
     */
    public ListAdapter getListAdapter() {
        return headerAdapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onNotify(Event event) {
        if (event != null && "UserCenterTopicPost".equals(event.source.name)) {

            switch (event.what) {
            case 1:
                // Success params are an array of the requesting uin (Long) and the list of posts
                // (ArrayList); this first read only feeds the log line.
                Object[] newDataSize = (Object[]) event.params;
                long qqidLong = (Long) newDataSize[0];
                DLog.debug("Aston",
                        " EventConstant.UserCenterTopicPost.WHAT_LOAD_POST_SUCCESS>>"
                                + ((ArrayList) newDataSize[1]).size()
                                + "hasMoreDatas>>>" + topicManager.hasMore());
                Object[] params = (Object[]) event.params;
                long qqid = (Long) params[0];
                List<InfoFlowData> newDatas = new ArrayList<InfoFlowData>();
                // Results for a different uin are not shown, but the refresh is still finished
                // below.
                if (qqid == MainLogicCtrl.sybLoginManager.getUin()) {
                    newDatas = (ArrayList) params[1];
                    updateList(newDatas);

                    adapter.notifyDataSetChanged();
                    // The footer is attached only while the manager reports that more posts remain
                    // and is detached otherwise; the existence checks keep it from being added
                    // twice.
                    if (topicManager.hasMore()) {
                        if (!headerAdapter.isFooterExists(footView)) {
                            headerAdapter.addFooter(footView);
                            footView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (headerAdapter.isFooterExists(footView)) {
                            headerAdapter.removeFooter(footView);
                            footView.setVisibility(View.GONE);
                        }
                    }
                }

                finishRefresh(true);
                break;

            case 2:
                DLog.debug("Aston", "EventConstant.UserCenterTopicPost.WHAT_LOAD_POST_FAILED");
                // A failed load also finishes the refresh with true, and the list keeps what it
                // already showed.
                finishRefresh(true);
                break;
            default:
                break;
            }
        }
    }
}
