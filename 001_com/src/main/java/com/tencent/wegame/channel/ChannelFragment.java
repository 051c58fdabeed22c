/*
 * Shows the channel tab: a pull-to-refresh channel list whose headers hold a followers strip
 * (inside the refresh header), a favorite-channel section and a game filter bar. Each section is
 * filled by its own protocol request, and the callbacks push the results into the matching adapter
 * or views. These loads run when the view is created, on pull refresh, in onStart, when the
 * session user name changes, and when the fragment becomes visible again at least 120 seconds
 * after it was hidden. Event bus subscriptions cover cancel-follow, quick guide, follower change
 * and filter events. They are registered in onCreateView and unregistered in onDestroyView. Guest
 * accounts skip the favorite and filter requests and clear those sections instead.
 */
package com.tencent.wegame.channel;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.protocol.ChannelFastJoinProtocol;
import com.tencent.wegame.channel.protocol.ChannelGetChannelListFilterProtocol;
import com.tencent.wegame.channel.protocol.ChannelSetChannelListFilterProtocol;
import com.tencent.wegame.channel.protocol.GetMyChannelListV2Protocol;
import com.tencent.wegame.channel.ui.view.ChannelFavoriteSectionViewAdapter;
import com.tencent.wegame.channel.ui.view.ChannelFollowersViewAdapter;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.CancelChannelFollowEvent;
import com.tencent.wegame.event.ChannelFilterEvent;
import com.tencent.wegame.event.ChannelFollowerChangeEvent;
import com.tencent.wegame.event.ChannelQuickGuideEvent;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GuideServiceProtocol;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCancelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.GetChannelFollowUserListProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 频道Fragment
 */

public class ChannelFragment extends WGFragment implements View.OnClickListener, ChannelFilterDialog.ChannelFilterListener {
    private static final String TAG = ChannelFragment.class.getSimpleName();
    private ChannelNavigationBar navigationBar;
    private PullToRefreshRecyclerView recyclerView;
    private ChannelRefreshView refreshView;
    private ChannelAdapter adapter;
    private ChannelFavoriteSectionViewAdapter favoriteAdapter;
    private ViewGroup filterView;
    private TextView filterTitle;
    private ViewGroup filterGameContainer;
    private ChannelFollowersViewAdapter followersAdapter;
    private Observer<UserServiceProtocol.User> userObserver;
    private String userId;

    /**
     * Mirrors the latest onHiddenChanged value; combined with resumed to decide whether the
     * fragment is really on screen.
     */
    private boolean hidden = false;
    /**
     * True from onResume until onStop (not onPause), so a paused but still started fragment still
     * counts as visible.
     */
    private boolean resumed = false;
    /**
     * Time of the last visible-to-invisible transition; 0 means the fragment has never been
     * hidden, so the first show never triggers the stale refresh.
     */
    private long lastPauseTime = 0L;

    /**
     * Visibility computed by the previous refreshIfStale call, so that method reacts only to
     * transitions and not to repeated lifecycle calls.
     */
    private boolean wasVisible = false;
    /**
     * Set by follower-change events and consumed in onStart, so the follow list reloads once when
     * the fragment next starts instead of on every event.
     */
    private boolean reloadPending = false;

    /**
     * Pull-to-refresh handler: refreshes the navigation bar button, reloads the favorite channels
     * (via reportPageEnd) and the followers strip; the filter bar is not reloaded here.
     */
    private PullToRefreshRecyclerView.OnPullRefreshListener refreshListener = new PullToRefreshRecyclerView.OnPullRefreshListener() {
        int pageIndex = 0;

        @Override
        public void onRefresh() {
            pageIndex = 0;
            if (navigationBar != null) {
                navigationBar.refreshChannelButton();
            }
            reportPageEnd();
            loadFollowUsers();
            StatisticUtils.report(600, 23405);
        }
    };

    public ChannelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticUtils.report(600, 23405);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each of onResume, onStop and onHiddenChanged updates one input and then re-evaluates
        // visibility.
        refreshIfStale();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        refreshIfStale();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        refreshIfStale();
    }

    /**
     * Records when the fragment leaves the screen and reloads everything on return if it was away
     * long enough. Example: hidden at t=10 000 ms, shown again at t=140 000 ms, so 130 000 >= 120
     * 000 and the list, followers, favorites and filter bar all reload; shown at t=70 000 ms
     * instead, nothing reloads and lastPauseTime keeps its value.
     */
    private void refreshIfStale() {
        boolean visible = resumed && !hidden;

        if (!visible && wasVisible) {
            lastPauseTime = System.currentTimeMillis();
        } else
        if (visible && !wasVisible && lastPauseTime > 0L) {
            if (System.currentTimeMillis() - lastPauseTime >= 120000L) {
                // recyclerView is only set by initViews, so a transition before the view exists
                // does nothing.
                if (recyclerView != null) {
                    TLog.i(TAG, "触发自动刷新");
                    recyclerView.refresh();
                    loadFollowUsers();
                    reportPageEnd();
                    loadFilterList();
                }
            }
        }

        // Must run on every call, otherwise the next call would misread a transition.
        wasVisible = visible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_channel, container, false);
        // Registration is tied to the view, because the subscribers touch views and adapters
        // created in initViews.
        WGEventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViews must run first: observeUser starts loads whose callbacks write into
        // followersAdapter and the filter views.
        initViews();
        observeUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WGEventBus.getDefault().unregister(this);
        // Paired with observeUser in onViewCreated, so each created view observes exactly once.
        if(userObserver != null){
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
            userObserver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the flag before loading so several follower-change events collapse into one
        // reload.
        if(reloadPending) {
            reloadPending = false;
            loadFollowUsers();
        }
        reportPageEnd();
        // Relies on navigationBar having been set by initViews in onViewCreated.
        navigationBar.refreshChannelButton();
    }

    @Override
    public void onDestroy() {
        if(userObserver != null){
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        }
        navigationBar.unregisterUserObserver();
        super.onDestroy();
    }

    @Subscribe
    public void onCancelChannelFollow(CancelChannelFollowEvent event){
        // Removes the follow for the channel id carried by the event.
        cancelFollow(event.channelId);
    }

    @Subscribe
    public void onChannelQuickGuide(ChannelQuickGuideEvent event){
        // The guide needs an Activity, so the event is dropped while the fragment is detached.
        if(getActivity() != null){
            WGServiceManager.getInstance();
            WGServiceManager.getService(GuideServiceProtocol.class).showGuide(getActivity(),"guide_channel_quick?count",1);
        }
    }

    @Subscribe
    public void onChannelFollowChange(ChannelFollowerChangeEvent event) {
        reloadPending = true;
    }

    /**
     * Shows a blocking progress dialog, then asks the server to cancel the follow of channelId for
     * the session user. Both callbacks close the dialog; result 0 removes that follower locally,
     * while a non-zero result shows the server message or a default text.
     */
    private void cancelFollow(final String  channelId) {
        final WGProgressDialog progressDialog = WGProgressDialog.show(getContext(),"加载中。。。");
        String serverImUserId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        new ChannelCancelFollowUserProtocol().postReq(new ChannelCancelFollowUserProtocol.Param(serverImUserId,channelId), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onSuccess(ProtocolResult result) {
                handleSuccess(result);
            }

            private void handleSuccess(ProtocolResult result) {
                progressDialog.cancel();
                if (result.result == 0){
                    followersAdapter.removeFollower(channelId);
                    // When the last follower is removed, the refresh header collapses to zero
                    // height; resetViewMeasure makes the list re-measure with the new header size.
                    if (followersAdapter.isListEmpty()){
                        refreshView.setHeaderHeight(0);
                        recyclerView.resetViewMeasure();
                    }
                }else {
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "操作失败，请重试！" : result.errMsg);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, ProtocolResult protocolResult) {
                handleFailure(errCode, errMsg, protocolResult);
            }

            private void handleFailure(int errCode, String errMsg, ProtocolResult protocolResult) {
                progressDialog.cancel();
                WGToast.showToast("操作失败，请重试！");
            }
        });
    }

    /**
     * Caches the session user name and watches the user LiveData with observeForever. That
     * observer is not lifecycle-bound, which is why onDestroyView removes it by hand. The initial
     * follower and filter loads run even when no LiveData is available.
     */
    private void observeUser() {
        UserServiceProtocol userService = WGServiceManager.getService(UserServiceProtocol.class);
        userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        LiveData<UserServiceProtocol.User> userLiveData = userService != null ? userService.getUserLiveData() : null;
        if(userLiveData != null) {
            userLiveData.observeForever(userObserver = new Observer<UserServiceProtocol.User>() {
                @Override
                public void onChanged(@Nullable UserServiceProtocol.User user) {
                    handleUserChanged(user);
                }

                private void handleUserChanged(@Nullable UserServiceProtocol.User user) {
                    String _userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
                    // Any difference between the cached and current session user name, not only a
                    // logout, triggers a full reload of list, followers, favorites and filter bar.
                    boolean logout = !TextUtils.equals(userId, _userId);
                    if (logout){
                        // Updating the cache first keeps later emissions for the same user from
                        // reloading again.
                        userId = _userId;
                        recyclerView.refresh();
                        loadFollowUsers();
                        reportPageEnd();
                        loadFilterList();
                    }
                }
            });
        }
        loadFollowUsers();
        loadFilterList();
    }

    /**
     * Builds the list and its headers. The followers view sits in the refresh header, while the
     * favorite section and the filter bar are adapter headers added in that order, so the filter
     * bar sits below the favorites.
     */
    private void initViews() {
        navigationBar = (ChannelNavigationBar) getView().findViewById(R.id.nav_bar);
        navigationBar.setActivity((WGActivity) getActivity());
        if (StatusBarHelper.isKitKatOrLater()) {
            getView().findViewById(R.id.nav_status_bar).setVisibility(View.VISIBLE);
        }
        recyclerView = (PullToRefreshRecyclerView) getView().findViewById(R.id.pull_recycler);
        adapter = new ChannelAdapter(getActivity());

        WGEmptyView emptyView = new WGEmptyView(getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.updateViewMode(1);
        adapter.setEmptyView(emptyView);

        adapter.setHeaderFooterEmpty(true, false);
        recyclerView.initAdapter(adapter);
        recyclerView.setOnPullRefreshListener(refreshListener);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.channel_bg), ContextCompat.getColor(getContext(), R.color.C0_GJ));
        refreshView = new ChannelRefreshView(getContext());
        followersAdapter = new ChannelFollowersViewAdapter(getContext());
        // Followers live in the pull-to-refresh header, so their visibility is controlled through
        // setHeaderHeight rather than through the adapter.
        refreshView.addHeaderContent(followersAdapter.obtainView(recyclerView, true));
        recyclerView.setHeaderRefreshView(refreshView);
        //频道列表布局
        favoriteAdapter = new ChannelFavoriteSectionViewAdapter(getContext());
        adapter.addHeaderView(favoriteAdapter.obtainView(recyclerView, true));

        // Inflated without a parent because the adapter attaches it as a header; arrow, title and
        // icon container all open the filter dialog through onClick.
        filterView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_channel_filter, null);
        filterView.findViewById(R.id.filter_arrow).setOnClickListener(this);
        adapter.addHeaderView(filterView);

        filterTitle = (TextView) filterView.findViewById(R.id.filter_title);
        filterGameContainer = (ViewGroup) filterView.findViewById(R.id.filter_game);
        filterTitle.setOnClickListener(this);
        filterGameContainer.setOnClickListener(this);
    }

    @Override
    public void onFilterChanged(List<GameItem> filterGames) {
        recyclerView.refresh();
        showFilterGames(filterGames);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three filter bar parts lead to the same dialog and the same statistic report.
        if (id == R.id.filter_arrow || id == R.id.filter_title || id == R.id.filter_game) {
            showFilterDialog();
            StatisticUtils.report(600, 23492);
        }
    }

    /**
     * Opens the quick-join dialog. On join it shows a tip dialog and posts a fast-join request for
     * the session user and platId. The channel_plat string goes into channel_plat when
     * GameZone.isChannelPlat accepts it, otherwise into zone_id. Opening the dialog also marks the
     * quick guide as shown.
     */
    public void reportPageStart() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FastChannelDialog dialog = new FastChannelDialog(activity, new FastChannelDialog.JoinClickListener() {
            @Override
            public void onJoin(final String channel_plat, long platId) {
                final FastJoinTipDialog dialog = new FastJoinTipDialog(activity);
                dialog.show();

                final String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
                ChannelFastJoinProtocol protocol = new ChannelFastJoinProtocol();
                ChannelFastJoinProtocol.Param param = new ChannelFastJoinProtocol.Param(userId, platId);
                if (GameZone.isChannelPlat(channel_plat)) {
                    param.channel_plat = channel_plat;
                } else {
                    //这里实际传递的是区的id
                    param.zone_id = channel_plat;
                }

                protocol.postReq(param, new ProtocolCallback<ChannelFastJoinProtocol.Result>() {
                    @Override
                    public void onSuccess(ChannelFastJoinProtocol.Result result) {
                        handleSuccess(result);
                    }

                    private void handleSuccess(ChannelFastJoinProtocol.Result result) {
                        // A join only counts as successful when the server returns a positive
                        // channel id; otherwise the tip dialog switches to its failure state.
                        if (result.channel_base_info != null && result.channel_base_info.channel_id > 0) {
                            ActivityOpenHelper.openChatLauncherDefault(getContext(), result.channel_base_info.channel_id);
                            // The response can arrive after the activity has gone, so every dialog
                            // update is guarded.
                            if (!isActivityDestroyed())
                                dialog.cancel();

                        } else {
                            if (!isActivityDestroyed())
                                dialog.showJoinFailed();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, ChannelFastJoinProtocol.Result result) {
                        handleFailure(errCode, errMsg, result);
                    }

                    private void handleFailure(int errCode, String errMsg, ChannelFastJoinProtocol.Result result) {
                        // Without network the tip dialog is closed and a network toast is shown;
                        // with network, the failure is shown inside the tip dialog instead.
                        if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                            WGToast.showNetworkErrorToast(getContext());
                            if (!isActivityDestroyed())
                                dialog.cancel();
                        } else {
                            if (!isActivityDestroyed())
                                dialog.showJoinFailed();
                        }

                    }
                });
            }
        });
        dialog.show();
        StatisticUtils.report(600, 23408);
        //关闭guide-channel
        WGServiceManager.getService(GuideServiceProtocol.class).setGuideShown("guide_channel_quick", true);
    }

    /**
     * A fresh dialog is created on each click, with this fragment as the listener that receives
     * onFilterChanged.
     */
    private void showFilterDialog() {
        final ChannelFilterDialog filterDialog = new ChannelFilterDialog(getContext());
        filterDialog.setListener(this);
        filterDialog.show();
    }

    /**
     * Draws the filter bar in one of three states. Null hides the whole bar (the guest case); an
     * empty list shows only the title and arrow; a non-empty list shows one icon per child
     * ImageView. Example: with 3 child views and 2 games, children 0 and 1 show icons and child 2
     * is hidden and cleared; games beyond the child count are not shown.
     */
    private void showFilterGames(List<GameItem> games) {
        // Called from async callbacks, so it returns quietly once the view is gone.
        if (getView() == null) {
            return;
        }
        if (games == null) {
            filterTitle.setVisibility(View.GONE);
            filterGameContainer.setVisibility(View.GONE);
            filterView.findViewById(R.id.filter_arrow).setVisibility(View.GONE);
            // Clears icons so that stale images do not reappear when the container is shown again.
            for (int i = 0; i < filterGameContainer.getChildCount(); i++) {
                ((ImageView) filterGameContainer.getChildAt(i)).setImageResource(0);
            }
        } else if (games.size() <= 0) {
            filterTitle.setVisibility(View.VISIBLE);
            filterGameContainer.setVisibility(View.GONE);
            filterView.findViewById(R.id.filter_arrow).setVisibility(View.VISIBLE);
            for (int i = 0; i < filterGameContainer.getChildCount(); i++) {
                ((ImageView) filterGameContainer.getChildAt(i)).setImageResource(0);
            }
        } else {
            filterTitle.setVisibility(View.GONE);
            filterGameContainer.setVisibility(View.VISIBLE);
            filterView.findViewById(R.id.filter_arrow).setVisibility(View.VISIBLE);
            for (int i = 0; i < filterGameContainer.getChildCount(); i++) {
                ImageView child = (ImageView) filterGameContainer.getChildAt(i);
                if (i < games.size()) {
                    child.setVisibility(View.VISIBLE);
                    final GameItem game = games.get(i);
                    WGImageLoader.displayImage(game.game_icon, child);
                } else {
                    child.setVisibility(View.GONE);
                    child.setImageResource(0);
                }
            }
        }
    }

    /**
     * Guests get the hidden bar without a request. For other accounts, a null result or null game
     * list is shown as an empty selection (title only), and a failed request leaves the bar as it
     * was.
     */
    private void loadFilterList() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if(sessionServiceProtocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()){
            showFilterGames(null);
        }else {
            ChannelFilterDialog.requestChannelListFilter(new ProtocolCallback<ChannelGetChannelListFilterProtocol.Result>() {
                @Override
                public void onSuccess(ChannelGetChannelListFilterProtocol.Result result) {
                    handleSuccess(result);
                }

                private void handleSuccess(ChannelGetChannelListFilterProtocol.Result result) {
                    List<GameItem> games = new ArrayList<>();
                    showFilterGames(result != null && result.game_list != null ? result.game_list : games);
                }

                @Override
                public void onFail(int errCode, String errMsg, ChannelGetChannelListFilterProtocol.Result result) {
                    handleFailure(errCode, errMsg, result);
                }

                private void handleFailure(int errCode, String errMsg, ChannelGetChannelListFilterProtocol.Result result) {

                }
            });
        }
    }

    /**
     * Fetches the followed users of the session user and hands them to followersAdapter. Results
     * of every size reach the adapter, but the header height changes only when the list flips
     * between empty and non-empty. Null results and failures are ignored.
     */
    private void loadFollowUsers() {
        final String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        new GetChannelFollowUserListProtocol().postReq(new GetChannelFollowUserListProtocol.Param(userId), new ProtocolCallback<GetChannelFollowUserListProtocol.Result>() {
            @Override
            public void onSuccess(GetChannelFollowUserListProtocol.Result result) {
                handleSuccess(result);
            }

            private void handleSuccess(GetChannelFollowUserListProtocol.Result result) {
                if (result != null) {
                    // Emptiness before the update; comparing it with the state afterwards detects
                    // the flip.
                    boolean nonOld = followersAdapter.isListEmpty();
                    followersAdapter.setFollowers(result.followed_user_info_list);
                    // isAdded is checked because getResources needs an attached fragment. Example:
                    // 0 followers before and 3 now, so the header grows to channel_follow_height;
                    // going from 3 to 5 leaves the height unchanged.
                    if (followersAdapter.isListEmpty() != nonOld && isAdded()) {
                        if (followersAdapter.isListEmpty()) {
                            refreshView.setHeaderHeight(0);
                            recyclerView.resetViewMeasure();
                        } else {
                            refreshView.setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.channel_follow_height));
                            recyclerView.resetViewMeasure();
                        }
                    }
                    if (result.followed_user_info_list != null && result.followed_user_info_list.size() > 0) {
                        StatisticUtils.report(600, 23489);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, GetChannelFollowUserListProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }

            private void handleFailure(int errCode, String errMsg, GetChannelFollowUserListProtocol.Result result) {

            }
        });
    }

    /**
     * Loads the session user's channel list into the favorite section, or clears it for guests.
     * The second setChannels argument tells whether more pages exist, based on next_index > 0.
     * When HallServiceProtocol.reportPageEnd returns false, the list guide is shown with 1 only if
     * the list is non-empty, both the header and the list are scrolled to the top, and the
     * fragment is user-visible; otherwise it is shown with 0.
     */
    public void reportPageEnd() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if(sessionServiceProtocol.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()){
            favoriteAdapter.setChannels((List) null);
        }else {
            GetMyChannelListV2Protocol.Param request = new GetMyChannelListV2Protocol.Param();
            request.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
            new GetMyChannelListV2Protocol().postReq(request, new ProtocolCallback<GetMyChannelListV2Protocol.Result>() {
                @Override
                public void onSuccess(GetMyChannelListV2Protocol.Result result) {
                    handleSuccess(result);
                }

                private void handleSuccess(GetMyChannelListV2Protocol.Result result) {
                    if (result != null) {
                        favoriteAdapter.setChannels(result.channel_list, result.next_index > 0);
                        HallServiceProtocol hallService = WGServiceManager.getService(HallServiceProtocol.class);
                        if (hallService != null && !hallService.reportPageEnd()) {
                            int showArrows = (result.channel_list == null
                                    || result.channel_list.size() <= 0
                                    || !adapter.isViewAtTop(adapter.getHeaderLayout())
                                    || !adapter.isRecyclerAtTop()
                                    || !getUserVisibleHint()
                            ) ? 0 : 1;

                            WGServiceManager.getService(GuideServiceProtocol.class).showGuide(getActivity(), "guide_channel_list?display", showArrows);
                        }
                    }
                    Log.e("datata", "visible = " + getUserVisibleHint());
                }

                @Override
                public void onFail(int errCode, String errMsg, GetMyChannelListV2Protocol.Result result) {
                    handleFailure(errCode, errMsg, result);
                }

                private void handleFailure(int errCode, String errMsg, GetMyChannelListV2Protocol.Result result) {

                }
            });
        }
    }

    @Subscribe
    public void onChannelFilterEvent(ChannelFilterEvent event) {
        setFilterGame(event.filterId);
    }

    /**
     * Sends the filter as a one-element game id array for the session user. On success it reloads
     * the filter bar and the list; on failure it toasts the server message.
     */
    public void setFilterGame(long gameId) {
        ChannelSetChannelListFilterProtocol protocol = new ChannelSetChannelListFilterProtocol();
        ChannelSetChannelListFilterProtocol.Param param = new ChannelSetChannelListFilterProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        param.game_ids = new Long[]{gameId};
        protocol.postReq(false, param, new ProtocolCallback<ChannelSetChannelListFilterProtocol.Result>() {
            @Override
            public void onSuccess(ChannelSetChannelListFilterProtocol.Result result) {
                loadFilterList();
                recyclerView.refresh();
            }

            @Override
            public void onFail(int code, String msg, ChannelSetChannelListFilterProtocol.Result result) {
                WGToast.showToast(msg);
            }
        });
    }
}
