/*
 * Shows the logged-in user's posted topics as a list with a title header and a "more" footer, fed
 * by a topic manager and refreshed through event-center notifications. onCreate builds the
 * adapters, fills the list from cache and subscribes to four topic event codes. reload and the
 * footer click send requests whose results come back through receive and onNotify. refreshDatas
 * swaps in a new item list and keeps the header present only while there are items, and
 * load-success events also decide whether the footer is attached. Hosts get the header-wrapping
 * adapter through getContent.
 */
package com.tencent.gamejoy.ui.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class TopicUIModule extends UIModule
        implements View.OnClickListener, AbsListView.OnScrollListener, Observer {
    /**
     * onResume calls notifyDataSetChanged only while this flag is set, and clears it on every
     * resume.
     */
    private boolean dataChanged = false;

    /**
     * Wraps adapter with the title header and the "more" footer; this wrapper, not the inner
     * adapter, is what getListAdapter hands out.
     */
    private HeaderAdapter<TopicUIModuleAdapter> headerAdapter;

    private TopicUIModuleAdapter adapter;

    private UserCenterPostTopicManager topicManager;

    private View footView;


    private TextView moreImageView;

    private View headView;

    private RelativeLayout moreLayout = null;

    public TopicUIModule(TActivity activity) {
        super(activity);
    }

    public TopicUIModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner adapter must exist before it is wrapped on the next line.
        this.adapter = new TopicUIModuleAdapter(this);
        this.headerAdapter = new HeaderAdapter<TopicUIModuleAdapter>(this.adapter);
        this.headView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_headview_layout, null);
        this.footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_footview_layout, null);
        //设置headView
        ((TextView) headView.findViewById(R.id.title_txt)).setText("我的话题");
        ((ImageView) headView.findViewById(R.id.title_bg)).setBackgroundResource(R.drawable.syb_title_bg_yellow);
        // The header is added up front, but refreshDatas just below removes it again if the cache
        // yields no items.
        this.headerAdapter.addHeader(headView);
        // Keeps the header and footer rows showing even when the inner adapter has no rows.
        this.headerAdapter.setHeaderFooterVisibleWhenEmpty(true);
        this.moreLayout = ((RelativeLayout) this.footView.findViewById(R.id.more_layout));
        this.moreLayout.setOnClickListener(this);
        this.moreImageView = ((TextView) this.footView.findViewById(R.id.more_imageview));
        // The manager is bound to the uin logged in at creation time; later events are checked
        // against the current login uin.
        topicManager = new UserCenterPostTopicManager(MainLogicCtrl.sybLoginManager.getUin());
        // Cached topics fill the list before any network reply arrives; a null or empty cache
        // leaves an empty list with no header.
        List<InfoFlowData> topicList = topicManager.loadFromCache("topic", MainLogicCtrl.sybLoginManager.getUin());
        refreshDatas(topicList);
        // Codes 3 to 6 are all handled in onNotify: 3 applies loaded topics, 4 only ends the
        // refresh, 5 removes a deleted item and 6 shows a failure message.
        EventCenter.getInstance().addUIObserver(this, "UserCenterTopicPost", 3);
        EventCenter.getInstance().addUIObserver(this, "UserCenterTopicPost", 4);
        EventCenter.getInstance().addUIObserver(this, "UserCenterTopicPost", 5);
        EventCenter.getInstance().addUIObserver(this, "UserCenterTopicPost", 6);
        DLog.info("Morwen", "onCreate.." + "");
    }

    /**
     * With, say, 3 items the header is added if absent; with null or 0 items it is removed if
     * present. Nothing happens before onCreate has inflated headView.
     */
    private void refreshDatas(List<InfoFlowData> datas) {
        if (this.headView != null) {
            if (datas != null && datas.size() > 0) {
                if (!this.headerAdapter.isHeaderExists(this.headView)) {
                    this.headerAdapter.addHeader(this.headView);
                }

            } else if (this.headerAdapter.isHeaderExists(this.headView)) {
                this.headerAdapter.removeHeader(this.headView);
            }
            // The adapter turns null or empty input into an empty list, so this call also clears
            // the rows shown before.
            this.adapter.setDatas(datas);
        }
    }

    @Override
    public boolean hasMoreData() {
        DLog.info("Morwen", "onLoadMore" + "");

        return true;
    }

    @Override
    public void onClick(View v) {
        if (topicManager != null) {
            topicManager.loadMoreTopics();
            DLog.info("Morwen" ,"SEND LOAD MORE REQUEST");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((this.adapter != null) && (this.dataChanged)) {
            this.adapter.notifyDataSetChanged();
        }
        this.dataChanged = false;
    }

    @Override
    public void onDestroy() {
        DLog.info("Morwen", "onDestroy" + "");
        super.onDestroy();
    }

    @Override
    public void reload() {
        super.reload();
        DLog.info("Morwen", "onRefresh" + "");
        topicManager.requestTopics();
    }

    /**
     * Null until onCreate has built headerAdapter.
     */
    public ListAdapter getListAdapter() {
        ListAdapter adapter;
        if (this.headerAdapter != null) {
            adapter = this.headerAdapter;
        } else {
            adapter = null;
        }

        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        // Events from any other source name are ignored.
        if ((event != null) && ("UserCenterTopicPost".equals(event.source.name))) {
            switch (event.what) {
                case 3:

                    Object[] objs = (Object[]) event.params;
                    // Params are expected as { Long uin, ArrayList of InfoFlowData }.
                    long uin = (Long) objs[0];
                    DLog.info("Morwen", " EventConstant.UserCenterTopicPost.WHAT_LOAD_TOPIC_SUCCESS>>" + ((ArrayList<?>) objs[1]).size() + "hasMoreDatas>>>" + topicManager.hasMore());
                    ArrayList<InfoFlowData> infoFlowDatas = new ArrayList<InfoFlowData>();
                    // Results for a uin other than the one now logged in are not shown, but the
                    // refresh is still finished below.
                    if (uin == MainLogicCtrl.sybLoginManager.getUin()) {
                        refreshDatas((ArrayList<InfoFlowData>) objs[1]);
                        this.adapter.notifyDataSetChanged();
                        // isFooterExists checks keep the footer from being added twice or removed
                        // when absent.
                        if (topicManager.hasMore()) {
                            if (!this.headerAdapter.isFooterExists(this.footView)) {
                                this.headerAdapter.addFooter(this.footView);
                                this.footView.setVisibility(View.VISIBLE);
                            }
                        } else if (this.headerAdapter.isFooterExists(this.footView)) {
                            this.headerAdapter.removeFooter(this.footView);
                        }
                    }
                    // Called on every success event, matched uin or not, so the refresh indicator
                    // always stops.
                    this.finishRefresh(true);
                    break;
                case 4:
                    DLog.info("Morwen", "EventConstant.UserCenterTopicPost.WHAT_LOAD_TOPIC_FAILED");
                    finishRefresh(true);
                    break;
                case 5:
                    DLog.info("Morwen", "EventConstant.UserCenterTopicPost.WHAT_DEL_TOPIC_ITEM_SUCCESS");
                    Object[] params = (Object[]) event.params;
                    // Params are expected as { actionId, contentId }; with fewer than two entries
                    // nothing is removed.
                    if (params.length >= 2) {
                        String actionId = (String) params[0];
                        String contentId = (String) params[1];
                        if (adapter != null && adapter.getDatas() != null) {
                            // Removes only the first item whose jump actionId and contentId both
                            // match, straight from the adapter's own list; with no match the list
                            // is unchanged.
                            for (int i = 0; i < adapter.getDatas().size(); i++) {
                                if (adapter.getDatas().get(i).jumpAction.actionId.equals(actionId) && adapter.getDatas().get(i).contentId.equals(contentId)) {
                                    adapter.getDatas().remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // The wrapper is notified too so its combined header, item and footer
                            // count follows the removal.
                            headerAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 6:
                    DLog.info("Morwen", "EventConstant.UserCenterTopicPost.WHAT_DEL_TOPIC_ITEM_FAILED");
                    Object[] faileParams = (Object[]) event.params;
                    if (faileParams.length >= 2) {
                        // The second param carries the message shown to the user.
                        String reason = (String) faileParams[1];
                        Toast.makeText(this.getActivity(), reason, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


    @Override
    public void receive(Event event) {
        // Event-center entry point; every event goes through the same filtering in onNotify.
        onNotify(event);
    }

    @Override
    public Object getContent() {
        // Hands hosts the header-wrapping adapter, or null before onCreate.
        return this.getListAdapter();
    }
}
