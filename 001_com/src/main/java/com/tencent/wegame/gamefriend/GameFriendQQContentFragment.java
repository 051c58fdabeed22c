/*
 * Shows, for a QQ user, a strip of the games their friends play and a row of game options, with a
 * friend-list fragment for the chosen game below them. The game strip and options sit in
 * floatingHeaderContainer, which floats over the friend list. ViewFloatingHeader slides it up as
 * the list scrolls, and onPullScroll slides it down while the list is pulled from the top. The
 * game list is loaded after the view is set up and again on each pull-from-top refresh. A
 * successful load fills the strip adapter and rebuilds the options, and choosing an option swaps
 * in a new FriendListFragment for that game id. initialScrollPending is shared by onPullScroll,
 * setOffset and resetScroll to decide which of them positions the header.
 */
package com.tencent.wegame.gamefriend;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.floating_header.BaseFloatingHeader;
import com.handmark.pulltorefresh.floating_header.FloatingHeader;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderHost;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dslist.core.SmartLoadFragment;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.ViewSnapshotUtils;
import com.tencent.wegame.common.wglist.DefaultEmptyDataProvider;
import com.tencent.wegame.common.wglist.PageHelper;
import com.tencent.wegame.common.wglist.WGFloatingHeaderBaseItemListFragment;
import com.tencent.wegame.common.wglist.WGPageHelper;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendQqContentBinding;
import com.tencent.wegame.gamefriend.item.FriendItem;
import com.tencent.wegame.gamefriend.protocol.GetFriendListProxy;
import com.tencent.wegame.gamefriend.protocol.GetGameListProtocol;

public class GameFriendQQContentFragment extends SmartLoadFragment
            implements FloatingHeaderHost, PullToRefreshBase.OnPullEventListener, PullToRefreshBase.OnPullScrollListener{

    private FragmentGamefriendQqContentBinding binding;
    private String userId;
    private byte[] qqSkey;
    private GameOptionManager gameOptionManager;
    private HorzGameListViewAdapter gameListAdapter;
    private BaseFloatingHeader floatingHeader;
    /**
     * True while a pull from the top holds the header below its resting place. While it is true,
     * setOffset leaves the header's Y alone.
     */
    private boolean initialScrollPending;

    /**
     * Accepts the arguments only when the base class accepts them and they carry a non-empty user
     * id. The skey may still be null.
     */
    @Override
    protected boolean parseArgs(Bundle bundle) {
        if (super.parseArgs(bundle)){
            String userId = GameFriendCommon.getUserId(bundle);
            if (!TextUtils.isEmpty(userId)){
                this.userId = userId;
                this.qqSkey = GameFriendCommon.getQqSkey(bundle);
                return true;
            }
        }

        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gamefriend_qq_content;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        binding = DataBindingUtil.bind(view);

        // Clicking the strip's "all games" entry reports the click, then opens
        // GameFriendGameListActivity for the same user and key.
        gameListAdapter = new HorzGameListViewAdapter(getActivity(), userId, qqSkey, new SafeClickListener() {
            @Override
            protected void onClicked(View widget) {
                ReportHelper.reportGotoAllGames(getContext());
                GameFriendGameListActivity.launch(getContext(), userId, qqSkey);
            }
        });
        gameListAdapter.add(binding.gameListLayout.getRoot());

        // Each option change builds a fresh friend list for the option's id, which becomes the
        // game id sent to GetFriendListProxy.
        gameOptionManager = new GameOptionManager(getActivity(), binding.gameOptionLayout.optionContainer, new GameOptionManager.Listener() {
            @Override
            public void onOptionChanged(GameOption option) {
                replaceContentFragment(createFriendListFragment(userId, qqSkey, option.getId()));
            }
        });
    }

    /**
     * Uses the child fragment manager because the friend list is nested inside this fragment.
     * resetScroll runs only after a successful commit, so a new list starts with the header at its
     * resting position. If the commit throws, the header keeps its old offset.
     */
    private void replaceContentFragment(@NonNull Fragment fragment){
        TLog.i(TAG, String.format("[replaceContentFragment] fragment=%s", fragment));

        try {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id._fragment_container_, fragment);
            ft.commitAllowingStateLoss();

            resetScroll();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends any pending pull state and puts the header back at Y 0.
     */
    private void resetScroll(){
        initialScrollPending = false;
        binding.floatingHeaderContainer.setY(0.0f);
    }

    /**
     * Static and driven only by its parameters. The user id, skey and game id travel as common
     * arguments to GetFriendListProxy.
     */
    private static Fragment createFriendListFragment(String userId, byte[] qqSkey, int gameId){
        Bundle commonArgs = new Bundle();
        GameFriendCommon.setUserId(commonArgs, userId);
        GameFriendCommon.setQqSkey(commonArgs, qqSkey);
        GameFriendCommon.setGameId(commonArgs, gameId);

        Bundle fragmentArgs = new Bundle();

        int itemLayoutId = R.layout.layout_gamefriend_friend_item;
        com.tencent.dslist.core.ItemBuilder itemBuilder = SimpleItemBuilder.create(itemLayoutId, FriendItem.class);

        int layoutId = R.layout.fragment_gamefriend_friend_list;

        BaseItemListFragment.fillArgs(fragmentArgs, layoutId, itemBuilder, GetFriendListProxy.class, commonArgs);

        Fragment fragment = new FriendListFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    /**
     * Creates the header once and returns the same instance on every later call, whatever
     * scrollView or tag is passed. The first call measures views through binding, so it must not
     * run before initView.
     */
    @Override
    public FloatingHeader createFloatingHeader(FloatingHeaderScrollView scrollView, Object tag) {
        if (floatingHeader == null){
            floatingHeader = new ViewFloatingHeader();
        }

        return floatingHeader;
    }

    /**
     * Only pulls from the top move the header. It follows the pull distance: y = 120 sets the
     * container's Y to 120 and marks a pull as pending, and y = 0 clears the flag. This fragment
     * is registered again as the pull-event listener on every such scroll.
     */
    @Override
    public void onPullScroll(PullToRefreshBase refreshView, PullToRefreshBase.Mode mode, int y) {
        if (mode == PullToRefreshBase.Mode.PULL_FROM_START){
            TLog.v(TAG, String.format("[onPullScroll] PULL_FROM_START with scrollY=%s", y));

            initialScrollPending = y > 0;
            binding.floatingHeaderContainer.setY(y);
            refreshView.setOnPullEventListener(this);
        }
    }

    /**
     * A refresh reached by pulling from the top reloads the game strip and options. Other states,
     * and loading more from the bottom, leave them unchanged.
     */
    @Override
    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        TLog.v(TAG, String.format("[onPullEvent] state=%s, mode=%s", state, direction));

        switch (state) {
            case MANUAL_REFRESHING:
            case REFRESHING:
                if (direction == PullToRefreshBase.Mode.PULL_FROM_START){
                    loadGameList();
                }
                break;
        }
    }

    /**
     * Loads the games once the views exist, because the success handler writes into
     * gameListAdapter and gameOptionManager.
     */
    @Override
    protected void onPostInitView() {
        super.onPostInitView();
        loadGameList();
    }

    /**
     * Every load, including the first one from onPostInitView, is also reported as a pull-down
     * refresh.
     */
    private void loadGameList(){
        requestGameList();
        ReportHelper.reportPullDownRefresh(getContext());
    }

    private void requestGameList(){
        GetGameListProtocol.Param param = new GetGameListProtocol.Param(userId, qqSkey);
        new GetGameListProtocol().postReq(true, param, new ProtocolCallback<GetGameListProtocol.Result>() {
            @Override
            public void onFail(int errCode, String errMsg, GetGameListProtocol.Result result) {
                handleFailure(errCode, errMsg, result);
            }

            @Override
            public void onSuccess(GetGameListProtocol.Result result) {
                handleSuccess(result);
            }

            // The reply can arrive after the fragment is destroyed. The guard keeps it from
            // touching views that are gone.
            void handleSuccess(GetGameListProtocol.Result result){
                if (isDestroyed_()){
                    return;
                }

                // The strip and the options are both built from the same friendGameList, so they
                // list the same games.
                gameListAdapter.setGames(result.friendGameList, 6);
                gameOptionManager.setOptions(GameOption.fromGameItems(result.friendGameList));
            }

            // On failure, the games and options from the last load stay on screen.
            void handleFailure(int errCode, String errMsg, GetGameListProtocol.Result result){
                if (isDestroyed_()){
                    return;
                }
            }
        });
    }

    /**
     * Gives the list the header's height, taken from floatingHeaderContainer, and moves that
     * container as the list scrolls. It can slide up by at most contentHeight, the game strip's
     * height. With the container resting at the top, the lower headerHeight minus contentHeight
     * pixels stay on screen.
     */
    private class ViewFloatingHeader extends BaseFloatingHeader {

        private int contentHeight;
        private int headerHeight;

        public ViewFloatingHeader() {
            TLog.d(TAG, String.format("[ViewFloatingHeader] ctor"));

            // Both heights are measured once here. They are refreshed only when the game strip's
            // layout height changes.
            contentHeight = ViewSnapshotUtils.measureViewHeight(getActivity(), binding.gameListLayout.getRoot());
            headerHeight = ViewSnapshotUtils.measureViewHeight(getActivity(), binding.floatingHeaderContainer);

            //when the game list changes in height, re-measure the header and notify the change.
            binding.gameListLayout.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v == binding.gameListLayout.getRoot()){
                        int newContentHeight = bottom - top;
                        // Only a real change in height triggers the re-measure. For example, when
                        // the strip grows from 200 to 320, contentHeight becomes 320, the
                        // container is measured again and listeners are told the header height
                        // changed.
                        if (contentHeight != newContentHeight){
                            contentHeight = newContentHeight;
                            headerHeight = ViewSnapshotUtils.measureViewHeight(getActivity(), binding.floatingHeaderContainer);
                            TLog.d(TAG, String.format("[ViewFloatingHeader] [onLayoutChange] about notifyHeaderHeightChanged"));
                            notifyHeightChanged();
                        }
                    }
                }
            });
        }

        @Override
        public int getHeight() {
            return headerHeight;
        }

        @Override
        public void setOffset(int offset) {
            // While a pull from the top is pending, list offsets are ignored so the header keeps
            // following the pull.
            if (initialScrollPending){
                TLog.v(TAG, String.format("[updateFloatHeaderScroll] initialScroll=%s, ignore", offset));
                return;
            }

            // With contentHeight 300, an offset of 120 sets Y to -120, and an offset of 500 stops
            // at Y -300.
            int actualOffset = Math.min(offset, contentHeight);

            binding.floatingHeaderContainer.setY(-actualOffset);
            TLog.v(TAG, String.format("[updateFloatHeaderScroll] initialScroll=%s, floatingHeaderContainerView.y=%s", offset, -actualOffset));
        }
    }

    /**
     * Friend list shown under the floating header. For pullMode 0 it shows its own no-friends hint
     * and icon, and for every other mode it keeps the default empty state. It never offers a
     * retry, turns on the refreshing state after each pull-mode update and reports each pull-up
     * load.
     */
    public static class FriendListFragment extends WGFloatingHeaderBaseItemListFragment{
        @Override
        protected PageHelper buildPageHelper(View contentView) {
            WGPageHelper pageHelper = (WGPageHelper) super.buildPageHelper(contentView);
            pageHelper.setEmptyDataProvider(new DefaultEmptyDataProvider(getContext()){
                @Override
                public String getEmptyHint(int pullMode, String category) {
                    // Only pullMode 0 gets the no-friends text. The icon override below uses the
                    // same test.
                    if (pullMode == 0){
                        return context.getResources().getString(R.string.gamefriend_no_friends);
                    } else {
                        return super.getEmptyHint(pullMode, category);
                    }
                }

                @Override
                public Drawable getEmptyIcon(int pullMode, String category) {
                    if (pullMode == 0){
                        return context.getResources().getDrawable(R.drawable.gamefriend_no_friends);
                    } else {
                        return super.getEmptyIcon(pullMode, category);
                    }
                }

                @Override
                public boolean canRetry(int pullMode, String category) {
                    // Retry is turned off for every pull mode and category, including after a
                    // failed load.
                    return false;
                }
            });

            return pageHelper;
        }

        @Override
        protected void updatePullMode(int loadDataState, String category) {
            super.updatePullMode(loadDataState, category);
            // The refreshing state is set on every call, whatever loadDataState is.
            this.adapterView.setRefreshing(true);
        }

        @Override
        protected void onRefreshFromEnd() {
            super.onRefreshFromEnd();
            ReportHelper.reportPullUpForMore(getContext());
        }
    }
}
