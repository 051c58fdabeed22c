/*
 * Shows recommended friends in a list whose HeaderAdapter wraps a RecommendFriendListAdapter. It
 * carries two headers: one with hot-game and clans-man icons, and one added once by
 * onInviteDismissed. onCreate shows whatever friendManager.getGroups returns, places a no-network
 * view in the container while that is empty, and requests page 0 with this activity's Handler.
 * handleMessage switches between the list, a no-data view and the no-network view, depending on
 * whether code 6182 brings rows or codes 900, 2200 or 6183 bring a message. onClick and
 * onConnecting ask for page 0 again.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.friend.RecommendFriendListAdapter;
import com.tencent.gamejoy.ui.friend.SearchFriendActivity;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

import java.util.List;

// 推荐好友界面
public class SuggestFriendsActivity extends TActivity implements Handler.Callback, View.OnClickListener {
    private RecommendFriendListAdapter adapter;
    private HeaderAdapter headerAdapter;
    private boolean headerAdded = false;
    private Handler handler;
    private List friends = null;
    private View loadingView = null;
    private LinearLayout container = null;
    private View noDataView = null;
    private TextView noDataInfo = null;
    private TextView noDataNextStep = null;
    private ListView listView;
    private MoreListItem.IMoreDataListener moreDataListener = new SuggestFriendsMoreDataListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        setContentView(R.layout.activity_recommend_friend_list);
        setTitleRes(R.string.game_circle_suggest_title);
        // Reset in onCreate because a new HeaderAdapter is built below, so onInviteDismissed adds
        // its header once to that adapter.
        headerAdded = false;
        container = (LinearLayout) findViewById(R.id.recommend_friend_view);
        listView = (ListView) findViewById(R.id.recommend_friend_list);
        noDataView = getLayoutInflater().inflate(R.layout.suggestfriend_no_data, null);
        noDataInfo = (TextView) noDataView.findViewById(R.id.no_data_info);
        noDataNextStep = (TextView) noDataView.findViewById(R.id.no_data_next_step);

        adapter = new RecommendFriendListAdapter();
        headerAdapter = new HeaderAdapter(adapter);
        View headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.suggest_friend_griditem, null);
        AsyncImageView asyncImage = (AsyncImageView) headerView.findViewById(R.id.suggest_hot_game_icon);
        asyncImage.setForeground(R.drawable.selector_avatar_mask);
        asyncImage.setOnClickListener(new SuggestHotGameClickListener(this));
        asyncImage = (AsyncImageView) headerView.findViewById(R.id.suggest_clans_man_icon);
        asyncImage.setForeground(R.drawable.selector_avatar_mask);
        asyncImage.setOnClickListener(new SuggestClansManClickListener(this));
        headerAdapter.addHeader(headerView);

        listView.setAdapter(headerAdapter);
        listView.setOnItemClickListener(new SuggestFriendsItemClickListener(this));

        friends = MainLogicCtrl.friendManager.getGroups();

        // loadingView is the no-network view; it goes into the container only while there are no
        // friends, and later branches add or remove it after checking getParent.
        loadingView = createNoNetworkView();
        if (friends == null || friends.size() == 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addNetworkView(container, loadingView, null, lp);
        }
        // The current groups, possibly null, are shown at once while a fresh page is requested.
        adapter.setDatas(friends);
        onInviteDismissed();
        MainLogicCtrl.friendManager.requestFriendsPage(handler, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data_warn_layout:
                // Retry from the no-data view: it requests page 0 again, switches the text to the
                // loading message and hides the next-step hint until a reply comes.
                MainLogicCtrl.friendManager.requestFriendsPage(handler, 0);
                noDataInfo.setText(R.string.recommend_friend_loading);
                noDataNextStep.setVisibility(View.INVISIBLE);
                break;
            case R.id.friend_search_bar_container:
                SearchFriendActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private void onInviteDismissed() {
        // headerAdded stops the header being added twice, since this runs on every 6182 reply as
        // well as in onCreate.
        if (!headerAdded) {
            headerAdapter
                    .addHeader(LayoutInflater.from(SuggestFriendsActivity.this).inflate(
                            R.layout.item_recommend_friend_list_header, null));
            headerAdded = true;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Replies after finish or destroy are dropped; onDestroy nulls loadingView and noDataView,
        // which the branches below use.
        if (this.isFinishing() || destroyed) {
        	return false;
        }
        switch (msg.what) {
            case 6182: {
                // The reply replaces friends and goes to the adapter as is, null included.
                friends = (List) msg.obj;
                adapter.setDatas(friends);
                // With rows present, both status views are removed; removeView leaves the
                // container unchanged when the view is not in it.
                if (loadingView != null && friends != null && friends.size() != 0) {
                    container.removeView(loadingView);
                    container.removeView(noDataView);
                }
                if (noDataView != null && (friends == null || friends.size() == 0)) {
                    container.removeView(loadingView);
                    // 没有数据的情况
                    if (noDataView.getParent() == null) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        container.addView(noDataView, lp);
                    }
                    noDataInfo.setText(R.string.recommend_friend_nodata);
                    noDataNextStep.setVisibility(View.VISIBLE);
                    // The no-data view becomes clickable here and sends taps to onClick.
                    noDataView.setOnClickListener(this);
                }
                onInviteDismissed();
            }
                break;
            case 900:
            case 2200:
            case 6183: {
                String message = (String) msg.obj;
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
                // A non-empty message is toasted in every case, but the no-network view replaces
                // the no-data view only while no friends are shown, so an error after a successful
                // load keeps the list.
                if (friends == null || friends.size() == 0) {
                    container.removeView(noDataView);
                    // 显示网络异常界面
                    if (loadingView.getParent() == null) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        container.addView(loadingView, lp);
                    }
                    showNoNetwork(loadingView, null);
                }
            }
                break;
            default:
                break;
        }
        // Returning false lets the plain Handler's own handleMessage run too, which does nothing.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(275);
    }

    @Override
    public boolean onConnecting() {
        // On reconnect, page 0 is requested again only while the list is still empty.
        if (friends == null || friends.size() == 0) {
            MainLogicCtrl.friendManager.requestFriendsPage(handler, 0);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingView = null;
        noDataView = null;
    }

}
