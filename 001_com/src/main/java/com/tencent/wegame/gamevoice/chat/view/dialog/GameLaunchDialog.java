/*
 * Lets the user pick one of their installed games from a paged grid and launches it; when a
 * quick-battle launch is not possible, it opens a guide web page instead. The constructor inflates
 * the layout, wires the two buttons and the pager listener, then calls loadGames. loadGames asks
 * GameDetailInfoServiceProtocol for the list, and the result is filtered, cut into pages of six by
 * splitIntoGroups, and handed to GamePagerAdapter. Every page shares selectListener, so a tap on
 * any page updates selectedGame here and clears the mark on the other pages, and the call button
 * reads that selection in launchSelectedGame.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dslist.adapterview.slide.SlidePageIndicatorView;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GameLaunchServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.List;

public class GameLaunchDialog extends CommonDialog implements View.OnClickListener {
    private static final String TAG = GameLaunchDialog.class.getSimpleName();

    private ViewPager viewPager;
    private SlidePageIndicatorView pageIndicator;

    /**
     * Pages of at most six games each. The list is replaced when the game list arrives, and its
     * size drives both the adapter count and the page indicator.
     */
    private List<GameGroup> groups = new ArrayList<>();
    private JoinChannelBean channelBean;

    /**
     * The game the call button will launch. It starts null, is set to the first game of the first
     * page once games load, and then follows selectListener. While no games have loaded, groups
     * stays empty and launchSelectedGame returns before reaching the toast.
     */
    private GameDetailInfoServiceProtocol.GameDetailInfo selectedGame;
    public static class GameGroup {
        public List<GameDetailInfoServiceProtocol.GameDetailInfo> games = new ArrayList<>();
    }

    public GameLaunchDialog(Context context) {
        super(context, R.style.transparent_dialog);
        setContentView(R.layout.dialog_game_launch);

        findViewById(R.id.call_action).setOnClickListener(this);
        findViewById(R.id.cancel_action).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.slide_viewpager_view);
        // pageIndicator is assigned after this listener is added; page changes can only follow
        // setAdapter in the load callback, which runs after that assignment.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicator.setPageState(groups.size(), position);
            }
        });
        pageIndicator = (SlidePageIndicatorView) findViewById(R.id.slide_pager_indicator_view);

        // Loading starts in the constructor, so setChannelBean usually runs after the request is
        // sent; channelBean is only read when the call button is pressed.
        loadGames();
    }

    public void setChannelBean(JoinChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed even when launchSelectedGame returned early, so a missing
        // selection shows the toast and still closes the dialog.
        if (id == R.id.call_action) {
            launchSelectedGame();
            dismiss();
        } else if (id == R.id.cancel_action) {
            dismiss();
        }
    }

    private void launchSelectedGame() {
        if(CollectionUtils.isEmpty(groups)) {
            return;
        }
        if(selectedGame == null) {
            WGToast.showToast(getContext(),getContext().getString(R.string.no_selected_game));
            return;
        }
        // Stays true unless the guide page is opened, in which case the direct launch at the end
        // is skipped.
        boolean isQuickBattle = true;
        GameLaunchServiceProtocol gameLaunchService = WGServiceManager.getService(GameLaunchServiceProtocol.class);
        boolean isQQ = false;
        boolean isWX = false;
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        // Without a session service both account flags stay false, so the guide branch cannot be
        // taken and the game is launched directly.
        String userName = "";
        if (sessionService != null) {
            int accountType = sessionService.getAccountType();
            isQQ = accountType == SessionServiceProtocol.AccountType.QQ.getValue();
            isWX = accountType == SessionServiceProtocol.AccountType.WX.getValue();
            userName = sessionService.getUserName();
        }

        if (channelBean != null) {
            // The guide check applies only when the channel's mic_pos is 1. For WX accounts the
            // game's isFavorite flag decides; for QQ accounts its supportsAndroid flag decides.
            if (channelBean.mic_pos == 1) {
                if ((isWX && selectedGame.isFavorite) || (isQQ && selectedGame.supportsAndroid)) {
                    //开启快战游戏支持
                    gameLaunchService.setEnabled(true);
                    if (!gameLaunchService.isLaunchable(selectedGame.gameId)) {
                        isQuickBattle = false;
                        //跳转到快战页面
                        Context appContext = getContext();
                        // Name, icon URL and user name are URL-encoded before formatting, while
                        // the game id goes in as is. For example, a QQ user in the test
                        // environment gets the prefix "test." and the account string "qq".
                        String envPrefix = EnvConfig.isTestEnv()? "test.": "";
                        String url = appContext.getString(R.string.quick_guide_url, envPrefix, selectedGame.gameId, Uri.encode(selectedGame.gameName), Uri.encode(selectedGame.iconUrl), isQQ? "qq": isWX? "wx": "", Uri.encode(userName));

                        WebServiceProtocol webService = WGServiceManager.getService(WebServiceProtocol.class);
                        if (webService != null) {
                            webService.openWebPage(getContext(), getContext().getString(R.string.quick_battle_guide), url);
                        }
                        StatisticUtils.report(600, 23441);
                    }
                }
            }
        }

        if (isQuickBattle) {
            gameLaunchService.launchGame(getContext(),
                    selectedGame.gameName,
                    selectedGame.iconUrl,
                    selectedGame.gameId);
        }
    }

    /**
     * If either service is missing, the dialog keeps its default layout and no empty view is
     * shown. Otherwise the callback either fills the pager or shows the empty view.
     */
    private void loadGames() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        if(sessionServiceProtocol == null) {
            return;
        }

        GameDetailInfoServiceProtocol gameService = WGServiceManager.getService(GameDetailInfoServiceProtocol.class);
        if(gameService == null) {
            return;
        }

        gameService.getGameList(sessionServiceProtocol.getUserName(), sessionServiceProtocol.getAccountType(), new WGServiceCallback<GameDetailInfoServiceProtocol.GameListInfo>() {
            @Override
            public void onResult(int status, GameDetailInfoServiceProtocol.GameListInfo payload) {
                List<GameDetailInfoServiceProtocol.GameDetailInfo> gameDetailInfoList = payload.games;
                if(gameDetailInfoList == null || gameDetailInfoList.size() == 0) {
                    showEmptyView();
                    return;
                }

                // Dropping uninstalled games can leave nothing even when the server sent games, so
                // the result is checked again here.
                groups = splitIntoGroups(gameDetailInfoList);
                if(groups.size() == 0 || groups.get(0).games.size() == 0) {
                    showEmptyView();
                    return;
                }
                // Taken from the first page, so it is always a game that is shown.
                selectedGame = groups.get(0).games.get(0);
                GamePagerAdapter adapter = new GamePagerAdapter(groups);
                viewPager.setAdapter(adapter);
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageState(groups.size(), 0);
            }

            @Override
            public void onError(String error) {
                showEmptyView();
            }
        });
    }

    private void showEmptyView() {
        viewPager.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
        findViewById(R.id.no_game).setVisibility(View.VISIBLE);
    }

    /**
     * Works in two passes: it keeps entries whose iconUrl passes VersionUtils.isAppInstalled, then
     * cuts the kept list in order into groups of six. For example, 14 kept games give pages of 6,
     * 6 and 2, and zero kept games give an empty list.
     */
    private List<GameGroup> splitIntoGroups(List<GameDetailInfoServiceProtocol.GameDetailInfo> gameDetailInfoList) {
        List<GameDetailInfoServiceProtocol.GameDetailInfo> gameDetailList = new ArrayList<>();
        // remove not installed game
        for (int i = 0; i < gameDetailInfoList.size(); i++) {
            GameDetailInfoServiceProtocol.GameDetailInfo detailInfo = gameDetailInfoList.get(i);
            boolean isInstalled = VersionUtils.isAppInstalled(getContext(), detailInfo.iconUrl);
            if (isInstalled) {
                gameDetailList.add(detailInfo);
            }
        }

        List<GameGroup> groups = new ArrayList<>();
        int capacity = 6;
        // A placeholder only: at index 0 the modulo test replaces it before anything is added, so
        // it never reaches the result.
        GameGroup group = new GameGroup();
        for (int i = 0; i < gameDetailList.size(); i++) {
            if(i % capacity == 0) {
                group = new GameGroup();
                groups.add(group);
            }
            group.games.add(gameDetailList.get(i));
        }
        return groups;
    }

    /**
     * Builds one GamePageView per group on demand. The page itself is the key object, which is why
     * isViewFromObject compares by identity and destroyItem removes it directly.
     */
    private class GamePagerAdapter extends PagerAdapter{

        List<GameGroup> groups;
        public GamePagerAdapter(List<GameGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GamePageView pageView = new GamePageView(getContext());
            // Passing the current selection lets a page rebuilt after scrolling show its mark, but
            // only when that game belongs to this page's group.
            pageView.bindGames(groups.get(position).games, selectedGame);
            pageView.setGameSelectedListener(selectListener);
            // The position tag lets clearOtherSelections tell the current page apart from the
            // other attached pages.
            pageView.setTag(R.id.slide_viewpager_view, position);

            container.addView(pageView);
            return pageView;
        }
    }

    /**
     * Walks only the pages the pager currently holds as children and clears the mark on each
     * GamePageView whose tag differs from the current item. Detached pages need no clearing,
     * because instantiateItem rebuilds them from selectedGame.
     */
    private void clearOtherSelections() {
        int currentItem = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View childView = viewPager.getChildAt(i);
            if(childView == null) {
                continue;
            }
            if(!(childView instanceof GamePageView)) {
                continue;
            }
            Object pagePosition = childView.getTag(R.id.slide_viewpager_view);
            if(pagePosition instanceof Integer && (Integer) pagePosition == currentItem) {
                continue;
            }

            ((GamePageView) childView).clearSelection();
        }
    }

    /**
     * Shared by every page: it records a tap as the dialog-wide selection, then clears the other
     * pages so only one mark is visible.
     */
    private GamePageView.GameSelectListener selectListener = new GamePageView.GameSelectListener() {
        @Override
        public void onGameSelected(GameDetailInfoServiceProtocol.GameDetailInfo game) {
            selectedGame = game;
            clearOtherSelections();
        }
    };

}
