/*
 * Shows the user's installed games as a horizontal header strip kept in step with a swipeable page
 * per game, inside a pull-to-refresh layout. A successful login or a pull down calls loadData,
 * which throttles repeat calls and makes sure installed apps have been reported; requestGames then
 * fetches the played-game list. getInstalledGames filters that list to installed packages, and
 * showGames rebuilds headers and pages in the order buildPageList gives. Page swipes and header
 * taps both end in selectHeader, which marks the header, centres it and refreshes the page. An
 * install-state observer re-runs the filter when a tracked package is installed or removed.
 */
package com.tencent.wegame.gamelauncher;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;
import com.tencent.dslist.adapterview.HorzScrollView;
import com.tencent.dslist.adapterview.slide.SlidePageAdapter;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.wegame.RedPointConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameFriendServiceProtocol;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.freeplay.AccessibilityServiceManager;
import com.tencent.wegame.gamehelper.GameReportHelper;
import com.tencent.wegame.gamehelper.install.ApkInstallHelper;
import com.tencent.wegame.gamelist.GetPlayedGameListProtocol;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GameLauncherTabFragment extends WGFragment {

    /**
     * Package of the page the user last swiped to; buildPageList uses it to reopen that game after
     * a rebuild, and if it is empty or not in the list the middle game is chosen instead.
     */
    private String selectedPkg;

    public void setSelectedPkg(String selectedPkg){
        this.selectedPkg = selectedPkg;
    }

    /**
     * Returns null when the header adapter is not created yet or has no item at that position;
     * header and page positions share one index because showGames builds both from the same list.
     */
    public String getPkgName(int position){
        String pkgName = null;
        if(headerAdapter != null){
            GameSimpleInfo gameSimpleInfo = (GameSimpleInfo)headerAdapter.getItem(position);
            if(gameSimpleInfo != null){
                pkgName = gameSimpleInfo.pkg_name;
            }
        }
        return pkgName;
    }

    private TextView emptyView;
    private HorzScrollView headerScrollView;
    private SlidePageAdapter<BaseItem> pageAdapter;
    private GameLauncherHeaderListAdapter headerAdapter;
    private ViewPager viewPager;
    private ImageView userHeadImage;
    private View redPoint;
    private Pull2RefreshView refreshLayout;

    /**
     * Time of the last accepted loadData call, used to drop repeat calls that arrive within one
     * second.
     */
    private long lastLoadTime;

    private SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);

    /**
     * Cache window: showGames skips rebuilding the views when the same games arrive in the same
     * order within 60 s of the last rebuild.
     */
    private static long cacheDuration = 60 * 1000L;
    /**
     * Ordered page list last shown; isDataChanged compares it by game_id.
     */
    private List<GameSimpleInfo> cachedGames;
    /**
     * Time of the last rebuild; it starts at 0, so the first showGames always rebuilds.
     */
    private long cacheTime = 0L;

    /**
     * Lets the refresh layout start a pull only when the current page's list is at its top, so a
     * downward drag inside a scrolled list moves the list instead; with no page yet, pulling is
     * allowed.
     */
    private Pull2RefreshView.ChildPullToRefreshCallback pullCallback = new Pull2RefreshView.ChildPullToRefreshCallback() {
        @Override
        public boolean canPullToRefresh() {
            if (pageAdapter != null && viewPager != null) {
                ListPagerDetailItem item = (ListPagerDetailItem) pageAdapter.getItem(viewPager.getCurrentItem());
                if (item != null) {
                    return item.isListAtTop();
                }
            }
            return true;
        }
    };

    /**
     * Registered with observeForever, so it runs until onDestroy removes it; a null user shows the
     * default head image because an empty URL is passed.
     */
    private Observer<UserServiceProtocol.User> userObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            updateUserHead((UserServiceProtocol.User) o);
        }

        public void updateUserHead(@Nullable final UserServiceProtocol.User user) {
            WGImageLoader.displayCircleImage(user != null ? user.getAvatarUrl() : "", userHeadImage, R.drawable.common_default_head);
            updateRedPoint();
        }
    };

    private Observer<SessionServiceProtocol.SessionState> sessionObserver = new Observer<SessionServiceProtocol.SessionState>() {
        @Override
        public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
            onSessionStateChanged(sessionState);
        }

        // A ticket or guest login clears the reported flag, so loadData reports installed apps
        // again before fetching the list for the new account; a QQ ticket login also sends session
        // data to the game-friend service.
        public void onSessionStateChanged(@Nullable SessionServiceProtocol.SessionState currentState) {
            TLog.i("GameLauncherTabFragment", "session state changed ；current state  = " + currentState);
            if (currentState == SessionServiceProtocol.SessionState.TICKET_SUCCESS || currentState == SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
                GameReportHelper.getInstance().setReported(false);
                loadData();
            }
            if (currentState == SessionServiceProtocol.SessionState.TICKET_SUCCESS && sessionService.getAccountType() == SessionServiceProtocol.AccountType.QQ.getValue()) {
                reportQQInfo();
            }
        }
    };

    /**
     * Both observers were added with observeForever, which is not tied to the fragment lifecycle,
     * so without these removals they would keep calling into this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        sessionService.getSessionState().removeObserver(sessionObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pixel sizes of an unselected and a selected header, replacing the field defaults;
        // scrollHeaderToCenter uses their difference.
        minHeaderWidth = (int) DeviceUtils.dp2px(getContext(), 40);
        selectedHeaderWidth = (int) DeviceUtils.dp2px(getContext(), 55);
        View view = inflater.inflate(R.layout.fragment_game_launcher, container, false);
        if (!StatusBarHelper.isKitKatOrLater()) {
            view.setPadding(0, 0, 0, 0);
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setCallback(pullCallback);
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FrameLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FrameLayout> refreshView) {
                // Without a network the refresh ends at once with a toast, and loadData is not
                // called.
                if (!NetworkStateUtils.isNetworkAvailable(ContextHolder.getApplicationContext())) {
                    WGToast.showNetworkErrorToast(ContextHolder.getApplicationContext());
                    refreshView.onRefreshComplete();
                    return;
                }

                // Only a ticket or guest success state loads data; any other state, or null, just
                // ends the refresh animation.
                SessionServiceProtocol.SessionState currentState = sessionService.getSessionState().getValue();
                if (currentState != null && currentState == SessionServiceProtocol.SessionState.TICKET_SUCCESS || currentState == SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
                    loadData();
                } else {
                    refreshView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FrameLayout> refreshView) {
                // do nothing
            }
        });
        emptyView = view.findViewById(R.id.empty_view);
        redPoint = view.findViewById(R.id.red_point);
        headerScrollView = view.findViewById(R.id._header_scroll_view_);
        headerAdapter = new GameLauncherHeaderListAdapter(getContext());
        headerAdapter.setOnItemClickListener(headerClickListener);

        viewPager = view.findViewById(R.id._detail_viewpager_view_);
        pageAdapter = new SlidePageAdapter<>(getContext(), null, 1, true);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping selectedPkg current lets a later rebuild in showGames land on the same
                // game.
                setSelectedPkg(getPkgName(position));
                selectHeader(position);
                StatisticUtils.report(530, 22501);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
        // If the session already holds a value, LiveData delivers it right away on registration,
        // which can trigger loadData here.
        sessionService.getSessionState().observeForever(sessionObserver);
        userHeadImage = view.findViewById(R.id.iv_user_head_image);
        userHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HallServiceProtocol hallServiceProtocol = WGServiceManager.getService(HallServiceProtocol.class);
                // The boolean from reportPageStart chooses between showing and exiting the hall.
                boolean isShowing = hallServiceProtocol.reportPageStart();
                if (isShowing) {
                    hallServiceProtocol.showHall();
                } else {
                    hallServiceProtocol.exitHall();
                }
                StatisticUtils.report(530, 22504);
            }
        });
        WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().observeForever(userObserver);

        AccessibilityServiceManager.getInstance().release();

        // A stored user name without a network triggers a load here; otherwise loading is left to
        // the session observer and to pull to refresh.
        if (!TextUtils.isEmpty(sessionService.getUserName()) && !NetworkStateUtils.isNetworkAvailable(getContext())) {
            loadData();
        }

        return view;
    }

    private void loadData() {
        TLog.d("GameLauncherTabFragment", "loadData");
        // Calls less than 1000 ms after the last accepted one only end the refresh state; e.g.
        // calls at t=5000 and t=5600 ms run once, and a third at t=6100 runs again, since the time
        // is stored only when a call is accepted.
        long lastLoadTime = System.currentTimeMillis();
        if (lastLoadTime - this.lastLoadTime < 1000) {
            showMessage(null);
        } else {
            this.lastLoadTime = lastLoadTime;
            showLoading();
            // No request is made once the fragment has no context.
            if (getContext() == null) {
                return;
            }
            // The played-game request waits until installed apps have been reported for this user;
            // the callback is set before the report starts so its completion finds it, and
            // requestGames is posted to the main thread because it ends in view updates.
            if (GameReportHelper.getInstance().isReported()) {
                requestGames(sessionService.getUserName(), sessionService.getAccountType());
            } else {
                GameReportHelper.getInstance().setCallback(new GameReportHelper.ReportCallback() {
                    @Override
                    public void onReportDone() {
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                requestGames(sessionService.getUserName(), sessionService.getAccountType());
                            }
                        });
                    }
                });
                GameReportHelper.getInstance().reportInstalledApps(sessionService.getUserName());
            }
        }

    }

    private void reportQQInfo() {
        TLog.d("GameLauncherTabFragment", "reportQQInfo");
        try {
            GameFriendServiceProtocol gameFriendServiceProtocol = WGServiceManager.getService(GameFriendServiceProtocol.class);
            // Any exception from the service lookup or the send is logged and swallowed, so a
            // failure here does not break the session observer.
            gameFriendServiceProtocol.sendData(sessionService.getUserName(), sessionService.getSessionKey());
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

    }

    private void showLoading() {
        // The loading text appears only while no pages exist; with pages shown, the refresh
        // indicator alone signals loading.
        if (pageAdapter != null && pageAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("加载中...");
        }
        refreshLayout.setRefreshing(true);
    }

    private void showMessage(String msg) {
        // 刷新完成
        refreshLayout.onRefreshComplete();
        // Resets the mode to pull from the top only, so pulling up does not start a refresh.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // An empty message means success and hides the empty view; an error over existing pages
        // becomes a toast so the pages stay visible, and with no pages the error fills the empty
        // view.
        if (TextUtils.isEmpty(msg)) {
            emptyView.setVisibility(View.INVISIBLE);
            emptyView.setText("");
        } else {
            if (pageAdapter != null && pageAdapter.getCount() > 0) {
                // 数据已经初始化，只是提示，不显示
                emptyView.setVisibility(View.INVISIBLE);
                emptyView.setText("");
                WGToast.showToast(getContext(), msg);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(msg);
            }
        }
    }

    /**
     * Full played-game list from the server, including games that are not installed;
     * getInstalledGames filters it.
     */
    private List<GameSimpleInfo> recommendGames = new ArrayList<>();

    private void requestGames(final String uid, final int accountType) {
        TLog.i("GameLauncherTabFragment", "getRecommendApp uid:" + uid);
        // With an empty uid nothing is requested and only a log line is written.
        if (!TextUtils.isEmpty(uid)) {
            String openId = DeviceUtils.safeImei(uid);
            GetPlayedGameListProtocol.Param param = new GetPlayedGameListProtocol.Param(uid, openId, accountType);
            GetPlayedGameListProtocol protocol = new GetPlayedGameListProtocol();
            protocol.postReq(param, new ProtocolCallback<GetPlayedGameListProtocol.Result>() {
                @Override
                public void onSuccess(GetPlayedGameListProtocol.Result result) {
                    int size = 0;
                    if (result.gameInfos != null) {
                        size = result.gameInfos.size();
                    }
                    TLog.i("GameLauncherTabFragment", "getRecommendApp uid:" + uid + " onSuccess:" + size);
                    // Each returned package gets the install observer, so installing or removing
                    // one later rebuilds the list; an empty or missing result shows a no-games
                    // message.
                    if (size > 0) {
                        recommendGames = result.gameInfos;

                        for (GameSimpleInfo gameSimpleInfo : recommendGames) {
                            ApkInstallHelper.registerObserver(getContext(), gameSimpleInfo.pkg_name, installStateObserver);
                        }

                        List<GameSimpleInfo> installedGames = getInstalledGames();
                        showGames(installedGames);
                    } else {
                        showMessage("未识别到游戏");
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg, GetPlayedGameListProtocol.Result result) {
                    TLog.d("GameLauncherTabFragment", "getRecommendApp onFail");
                    onLoadFailed(errCode, errMsg);
                }
            });
        } else {
            TLog.d("GameLauncherTabFragment", "getRecommendApp uid null");
        }
    }

    /**
     * Installed flag per recommended package as of the last getInstalledGames call; the install
     * observer compares new events against it.
     */
    private Map<String, ApkInstallHelper.InstallInfo> installInfos = new HashMap<>();

    /**
     * Rebuilds installInfos from scratch and returns the installed games in server order; e.g. a
     * server list [A, B, C] with only A and C installed gives [A, C] and records B as not
     * installed.
     */
    private List<GameSimpleInfo> getInstalledGames() {
        installInfos.clear();
        List<GameSimpleInfo> installedGames = new ArrayList<>();
        for (GameSimpleInfo gameSimpleInfo : recommendGames) {
            if (VersionUtils.isAppInstalled(getContext(), gameSimpleInfo.pkg_name)) {
                installedGames.add(gameSimpleInfo);
                installInfos.put(gameSimpleInfo.pkg_name, new ApkInstallHelper.InstallInfo(gameSimpleInfo.pkg_name, true));
            } else {
                installInfos.put(gameSimpleInfo.pkg_name, new ApkInstallHelper.InstallInfo(gameSimpleInfo.pkg_name, false));
            }
        }
        return installedGames;
    }

    /**
     * Reports a change when the cache is at least 60 s old, either list is null, the sizes differ,
     * or any index holds a different game_id; only game_id is compared, so changes to other fields
     * within the window are not redrawn.
     */
    private boolean isDataChanged(List<GameSimpleInfo> games) {
        if (System.currentTimeMillis() - cacheTime >= cacheDuration || cachedGames == null || games == null || cachedGames.size() != games.size()) {
            return true;
        }
        int size = games.size();
        GameSimpleInfo cacheGame;
        GameSimpleInfo newGame;
        for (int i = 0; i < size; i++) {
            cacheGame = cachedGames.get(i);
            newGame = games.get(i);
            if (!cacheGame.game_id.equals(newGame.game_id)) {
                return true;
            }
        }
        return false;
    }

    public void showGames(List<GameSimpleInfo> games) {
        TLog.d("GameLauncherTabFragment", "onSuccess");
        Pair<Integer, List<GameSimpleInfo>> pair = buildPageList(games);
        // A null list means no installed games were found.
        if (pair.second != null) {
            // Views are rebuilt only on a change; either way showMessage(null) then ends the
            // refresh.
            if (isDataChanged(pair.second)) {
                cachedGames = pair.second;
                cacheTime = System.currentTimeMillis();

                headerAdapter.setGames(pair.second);
                // Setting the adapter again makes the strip recreate its item views from the new
                // games, which selectHeader then marks.
                headerScrollView.setAdapter(headerAdapter);
                selectHeader(pair.first);

                List<BaseItem> pageItems = new ArrayList<>();
                ItemBuilder pageItemBuilder = createItemBuilder();
                for (GameSimpleInfo gameSimpleInfo : pair.second) {
                    BaseItem baseItem = pageItemBuilder.createItem(getContext(), null, gameSimpleInfo);
                    pageItems.add(baseItem);
                }
                pageAdapter.setItems(pageItems);
                // Reassigning the adapter makes the pager drop its old pages before it jumps to
                // the chosen one.
                viewPager.setAdapter(pageAdapter);
                viewPager.setCurrentItem(pair.first);
            }
            showMessage(null);
        } else {
            showMessage("未识别到游戏");
        }
    }

    public void onLoadFailed(int errCode, String errMsg) {
        TLog.d("GameLauncherTabFragment", "onDataFail:" + errCode);
        showMessage(errMsg);
    }

    /**
     * Registers the key GameSimpleInfoDetail with the detail layout and ListPagerDetailItem;
     * GameListDetailItemBuilder returns this same key for any data, so each game becomes a
     * ListPagerDetailItem page, which the casts elsewhere rely on.
     */
    public static ItemBuilder createItemBuilder() {
        ItemBuilder.Factory gameLauncherBuilderFactory = new ItemBuilder.Factory(GameListDetailItemBuilder.class);
        gameLauncherBuilderFactory.withItem(
                "GameSimpleInfoDetail",
                R.layout.layout_pager_item_detail,
                ListPagerDetailItem.class);
        return gameLauncherBuilderFactory.build();
    }

    /**
     * Header sizes in pixels; onCreateView overwrites these defaults with values converted from
     * dp.
     */
    private int minHeaderWidth = 80;
    private int selectedHeaderWidth = 110;
    /**
     * Last selected header index, which selectHeader uses to tell the direction of a move.
     */
    private int selectedHeaderPosition = 0;
    /**
     * Marks only the tapped header as selected and moves the pager to its position; the pager's
     * page-change listener then runs selectHeader.
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<View> viewList = headerScrollView.getItemViews();
            if (viewList != null && viewList.size() > 0) {
                for (View item : viewList) {
                    GameLauncherHeaderListAdapter.ViewHolder holder = (GameLauncherHeaderListAdapter.ViewHolder) item.getTag();
                    holder.setSelected(item == view);
                    if (item == view) {
                        viewPager.setCurrentItem(holder.position);
                    }
                }
            }
        }
    };

    /**
     * Scrolls the strip so the selected header's centre meets the strip's visible centre; e.g.
     * with sizes 110 and 80 px the shift is 15, a header at left 300 and width 80 has centre 340,
     * moving right gives 325, and a 720 px strip at scroll 0 (centre 360) scrolls by -35.
     */
    private void scrollHeaderToCenter(boolean toLeft) {
        List<View> viewList = headerScrollView.getItemViews();
        if (viewList != null && viewList.size() > 0) {
            for (View item : viewList) {
                GameLauncherHeaderListAdapter.ViewHolder holder = (GameLauncherHeaderListAdapter.ViewHolder) item.getTag();
                if (holder.selected) {
                    int itemLeft = item.getLeft();
                    int itemWidth = item.getWidth();

                    int itemCenterX = itemLeft + itemWidth / 2;
                    int containerCenterX = headerScrollView.getWidth() / 2 + headerScrollView.getScrollX();

                    // Compensate for the selected header growing while its neighbour shrinks
                    if (toLeft) {
                        itemCenterX = itemCenterX + (selectedHeaderWidth - minHeaderWidth) / 2;
                    } else {
                        itemCenterX = itemCenterX - (selectedHeaderWidth - minHeaderWidth) / 2;
                    }
                    int centerOffset = itemCenterX - containerCenterX;
                    TLog.d("GameLauncherTabFragment", "selectedHeaderScrollToCenter move:" + centerOffset);
                    headerScrollView.smoothScrollBy(centerOffset, 0);
                    return;
                }
            }
        }
    }

    /**
     * Updates the selection on the existing header views and in the adapter, then schedules
     * centring and a page refresh.
     */
    private void selectHeader(int position) {
        TLog.d("GameLauncherTabFragment", "selectedHeader position:" + position);
        List<View> viewList = headerScrollView.getItemViews();
        if (viewList != null && viewList.size() > 0) {
            for (View item : viewList) {
                GameLauncherHeaderListAdapter.ViewHolder holder = (GameLauncherHeaderListAdapter.ViewHolder) item.getTag();
                holder.setSelected(position == holder.position);
            }
        }
        headerAdapter.setSelectedPosition(position);

        // Moving to a lower index counts as moving left; e.g. from 3 to 1 toLeft is true, while an
        // equal or higher index gives false.
        final boolean toLeft = selectedHeaderPosition <= position ? false : true;
        selectedHeaderPosition = position;
        // Posted so the centring runs after the strip has laid out the size change of the newly
        // selected header.
        headerScrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollHeaderToCenter(toLeft);
            }
        });
        // After 300 ms the page's child items are refreshed only if the pager still shows this
        // position, so fast swipes past a page skip its refresh.
        headerScrollView.postDelayed(new PositionRunnable(selectedHeaderPosition) {
            @Override
            public void run() {
                if (viewPager.getCurrentItem() == position) {
                    ((ListPagerDetailItem) pageAdapter.getItem(position)).refreshChildItems();
                }
            }
        }, 300);
    }

    /**
     * Runnable that carries the position it was created for.
     */
    private abstract static class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    /**
     * Orders games so the first one sits in the middle: every second game is prepended and raises
     * the selected index, e.g. [A, B, C, D, E] gives [D, B, A, C, E] with index 2 on A. A
     * selectedPkg found in the result overrides that index; null or empty input gives (0, null).
     */
    private Pair<Integer, List<GameSimpleInfo>> buildPageList(List<GameSimpleInfo> games) {
        Pair<Integer, List<GameSimpleInfo>> pair;
        if (games != null && games.size() > 0) {
            int selectedPosition = 0;
            int i = 0;
            List<GameSimpleInfo> pageGames = new ArrayList<>();
            // Alternately append and prepend so the first game ends up in the middle
            boolean isLeft = true;
            for (GameSimpleInfo gameSimpleInfo : games) {
                if (isLeft) {
                    pageGames.add(gameSimpleInfo);
                } else {
                    pageGames.add(0, gameSimpleInfo);
                    selectedPosition ++;
                }
                isLeft = !isLeft;
            }

            if (!TextUtils.isEmpty(selectedPkg)){
                for (GameSimpleInfo gameSimpleInfo : pageGames){
                    if (TextUtils.equals(gameSimpleInfo.pkg_name, selectedPkg)){
                        selectedPosition = i;
                        break;
                    }
                    i ++;
                }
            }

            pair = new Pair(selectedPosition, pageGames);
        } else {
            pair = new Pair(0, null);
        }
        return pair;
    }

    /**
     * Rebuilds only when an event flips the recorded state of a tracked package; events for other
     * packages, or repeats of the known state, are ignored, and before the first load the map is
     * empty, so nothing happens.
     */
    private ApkInstallHelper.InstallStateObserver installStateObserver = new ApkInstallHelper.InstallStateObserver() {
        @Override
        public void onInstallStateChanged(String packageName, boolean isInstalled) {
            if (installInfos == null || installInfos.size() == 0) {
                return;
            }
            boolean changed = false;
            Iterator<String> iterator = installInfos.keySet().iterator();
            while (iterator.hasNext()) {
                String origPkgName = iterator.next();
                ApkInstallHelper.InstallInfo info = installInfos.get(origPkgName);
                if (TextUtils.equals(origPkgName, packageName) && info.installed != isInstalled) {
                    changed = true;
                    break;
                }
            }
            if (changed) {
                List<GameSimpleInfo> installedGames = getInstalledGames();
                showGames(installedGames);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The red point is refreshed on every resume as well as on user changes.
        updateRedPoint();
    }

    private void updateRedPoint() {
        if (redPoint != null) {
            if (RedPointConfig.shouldShowRedPoint()) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.INVISIBLE);
            }
        }
    }

}
