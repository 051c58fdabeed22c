/*
 * Builds a pull-to-refresh list that shows three child-fragment headers (advertisement gallery,
 * new games and benefit games), then a title header, then pages of games loaded from the server.
 * initViews sets up the views and starts loading, and refresh reloads all three headers and
 * restarts paging at index 0. requestGameList fetches 10 games per page: the first page replaces
 * the adapter's items, and each later page is appended. pageIndex holds the server's next index
 * between calls, and the pull mode switches between start-only and both directions depending on
 * whether more pages exist. A session observer registered in initViews triggers a refresh once the
 * session reaches GUEST_SUCCESS or TICKET_SUCCESS.
 */
package com.tencent.wegame.gamecenter;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamecenter.gallery.AdvertisementGalleryFragment;
import com.tencent.wegame.gamecenter.mybenefit.MyBenefitGamesHeaderFragment;
import com.tencent.wegame.gamecenter.newgame.NewGamesHeaderFragment;
import com.tencent.wegame.gamecenter.protocol.GetGameListProtocol;

import java.util.Properties;

/**
 * Fragment for "Game Center" tab.
 */
public class GameCenterTabFragment extends WGFragment implements IUpdateGameListHeaderView {

    private static final String TAG = GameCenterTabFragment.class.getSimpleName();

    private GameCenterNavigationBar navigationBar;

    private PullToRefreshListView listView;

    private GameListHeaderView headerView;
    private GameCenterListAdapter adapter;

    private Observer<SessionServiceProtocol.SessionState> sessionObserver;

    /**
     * Start index for the next game-list request. 0 means the first page; it takes
     * result.nextIndex after each success and is reset to 0 by refresh or when the server returns
     * -1.
     */
    private int pageIndex;
    private GetGameListProtocol gameListProtocol;

    private AdvertisementGalleryFragment advertisementFragment;

    private NewGamesHeaderFragment newGamesFragment;

    private MyBenefitGamesHeaderFragment myBenefitFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMtaMode(MtaMode.EI_WITH_DURATION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_center, container, false);
        initViews(root);
        return root;
    }

    @Override
    protected Properties getMtaProperties() {
        Properties properties = new Properties();
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        // Guest accounts report is_login 0, and every other account type reports 1.
        if (sessionService.getAccountType() == SessionServiceProtocol.AccountType.GUEST.getValue()) {
            properties.setProperty("is_login", "0");
        } else {
            properties.setProperty("is_login", "1");
        }
        return properties;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WGServiceManager.getService(SessionServiceProtocol.class)
                .getSessionState().removeObserver(sessionObserver);
        // Runs in onDestroy rather than onDestroyView, so the navigation bar's user observation
        // lasts for the whole fragment lifetime even when the view is recreated.
        navigationBar.unobserveUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view may be recreated without the fragment being destroyed; initViews registers a
        // new observer then, so the one tied to this view is removed here.
        WGServiceManager.getService(SessionServiceProtocol.class)
                .getSessionState().removeObserver(sessionObserver);
    }

    private void initViews(View root) {
        navigationBar = (GameCenterNavigationBar) root.findViewById(R.id.nav_bar);
        navigationBar.setActivity((WGActivity) getActivity());

        if (StatusBarHelper.isKitKatOrLater()) {
            root.findViewById(R.id.nav_status_bar).setVisibility(View.VISIBLE);
        }

        listView = (PullToRefreshListView) root.findViewById(R.id.list_view);
        // Starts in start-only mode; the first successful page decides whether pull-up loading is
        // enabled.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        ListView actualListView = listView.getRefreshableView();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //下拉，刷新数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh the user starts passes showToast=false, while the automatic refreshes
                // from initViews and sessionObserver pass true.
                refresh(false);
                StatisticUtils.report(640, 23830);
            }

            //上拉 加载更多数据
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the page at the current pageIndex without resetting it, so the response
                // is appended (startIndex is non-zero).
                requestGameList(false);
            }
        });

        // Header order in the list follows these calls: advertisement, new games, benefit, and
        // then the title header.
        addAdvertisementHeader(actualListView);

        addNewGamesHeader(actualListView);

        addMyBenefitHeader(actualListView);

        // Title header that updateHeaderView shows or hides.
        headerView = new GameListHeaderView(getActivity());
        actualListView.addHeaderView(headerView);

        adapter = new GameCenterListAdapter(getActivity());
        listView.setAdapter(adapter);

        SessionServiceProtocol sessionService =
                WGServiceManager.getService(SessionServiceProtocol.class);
        // Only non-success session states refresh at once here; the two success states are left to
        // sessionObserver, registered just below.
        if (sessionService.getSessionState().getValue() != SessionServiceProtocol.SessionState.GUEST_SUCCESS
                && sessionService.getSessionState().getValue() != SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
            refresh(true);
        }
        sessionObserver = new Observer<SessionServiceProtocol.SessionState>() {
            @Override
            public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                handleSessionState(sessionState);
            }

            public void handleSessionState(@Nullable SessionServiceProtocol.SessionState sessionState) {
                if (sessionState == SessionServiceProtocol.SessionState.GUEST_SUCCESS
                        || sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
                    refresh(true);
                }
            }
        };
        // Must be paired with removeObserver in onDestroyView.
        sessionService.getSessionState().observeForever(sessionObserver);
    }

    private void addAdvertisementHeader(ListView actualListView) {
        advertisementFragment =
                AdvertisementGalleryFragment.newInstance(getContext());
        addHeaderFragment(actualListView, R.id.fragment_advertisement_gallery_header,
                advertisementFragment);
    }

    private void addNewGamesHeader(ListView actualListView) {
        newGamesFragment = NewGamesHeaderFragment.newInstance(getContext());
        addHeaderFragment(actualListView, R.id.fragment_newgames_header, newGamesFragment);
    }

    private void addMyBenefitHeader(ListView actualListView) {
        myBenefitFragment = MyBenefitGamesHeaderFragment.newInstance(getContext());
        addHeaderFragment(actualListView, R.id.fragment_mybenefit_header, myBenefitFragment);
    }

    /**
     * Wraps a child fragment in a new FrameLayout that carries resId so the replace transaction
     * can find its container. The commit is only scheduled, so the frame is added to the list
     * before the transaction runs; commitAllowingStateLoss avoids an exception if the state has
     * already been saved.
     */
    private void addHeaderFragment(ListView actualListView,
                                   int resId,
                                   Fragment headerFragment) {
        FrameLayout headerFrameLayout = new FrameLayout(getContext());
        headerFrameLayout.setId(resId);
        getChildFragmentManager().beginTransaction().replace(resId, headerFragment)
                .commitAllowingStateLoss();
        actualListView.addHeaderView(headerFrameLayout);
    }

    /**
     * Requires initViews to have run, because all three header fragments are dereferenced.
     * Resetting pageIndex to 0 makes requestGameList replace the list rather than append.
     */
    private void refresh(boolean showToast) {
        advertisementFragment.loadAdvertisements(showToast);
        newGamesFragment.loadData(showToast);
        myBenefitFragment.loadData(showToast);

        pageIndex = 0;
        requestGameList(showToast);
    }

    //显示标题
    @Override
    public void updateHeaderView() {
        // The || short-circuits, so once one fragment's reportPageStart returns true, the later
        // ones are not called.
        if (advertisementFragment.reportPageStart()
                || newGamesFragment.reportPageStart()
                || myBenefitFragment.reportPageStart()) {
            headerView.showTitle();
        } else {
            headerView.hideTitle();
        }
    }

    //获取游戏列表数据，这里去加载更多，也去获取数据
    private void requestGameList(boolean showToast) {
        // Created lazily and then reused for every page request.
        if (gameListProtocol == null) {
            gameListProtocol = new GetGameListProtocol();
        }

        GetGameListProtocol.Param param = new GetGameListProtocol.Param();
        // Example: after a first page that returned nextIndex 10, a pull-up sends startIndex 10
        // with pageSize 10.
        param.startIndex = pageIndex;
        param.pageSize = 10;

        SessionServiceProtocol sessionService =
                WGServiceManager.getService(SessionServiceProtocol.class);
        param.userId = sessionService.getUserName();

        gameListProtocol.postReq(showToast, param,
                new ProtocolCallback<GetGameListProtocol.Result>() {
            // Uses param.startIndex, captured for this request, to choose replace or append, so a
            // later refresh that resets pageIndex does not change how this response is applied.
            @Override
            public void onSuccess(GetGameListProtocol.Result result) {
                // 如果pageIndex为0，表示是新请求，否则表示是加载更多
                if (param.startIndex == 0) {
                    // 清空数据，从第一条数据开始
                    adapter.setItems(result.gameSimpleInfos);
                } else {
                    // 如果有新数据加载到就从数据最末加入
                    adapter.appendItems(result.gameSimpleInfos);
                }
                // 停止刷新
                listView.onRefreshComplete();

                // 分页信息
                int nextIndex = NumberUtils.toPrimitive(result.nextIndex);
                // -1 means no further pages. pageIndex returns to 0, and pull-up is disabled so
                // loading can only restart from the top.
                if (nextIndex == -1) { // 如果下一页为-1表示已无数据
                    pageIndex = 0;
                    // Mode changes are posted to the main looper instead of being applied inside
                    // the callback.
                    MainLooper.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // 把其模式设为仅下拉刷新，实现只能从头开始刷新
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    });
                } else {
                    pageIndex = nextIndex;
                    MainLooper.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // 同时允许下拉刷新和上拉加载
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    });
                }
                // Reports only when the response set pageIndex to 1, that is, when the server's
                // nextIndex was 1.
                if (pageIndex == 1) {
                    StatisticUtils.report(640, 23800);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, GetGameListProtocol.Result result) {
                // pageIndex is left unchanged on failure, so the next pull-up retries the same
                // page. The network-error toast shows whatever the showToast flag was.
                TLog.e(TAG, "mGetGameListProtocol.postReq, userId = "
                        + param.userId + ", errorCode = " + errorCode
                        + ", errMsg = " + errMsg);
                WGToast.showNetworkErrorToast(getActivity());
                listView.onRefreshComplete();
            }
        });
    }
}
