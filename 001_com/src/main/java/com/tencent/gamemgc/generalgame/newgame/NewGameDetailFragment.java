/*
 * Shows the new-game detail page as a set of view controllers: a top section and a video section,
 * plus a footer in its own container. initViews sets up the action bar and the list, then reads
 * the game info and id from the arguments. If no info was passed, it finishes the host activity.
 * It also starts a lookup of the game identity by id, and that lookup answers through
 * GameIdentityFoundListener.
 */
package com.tencent.gamemgc.generalgame.newgame;

import android.os.Bundle;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentityMgr;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerFragment;
import com.tencent.gamemgc.common.ui.component.MGCActionBar;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 新游详情页展示
 */
public class NewGameDetailFragment extends ListAdapterControllerFragment {

    static final ALog.ALogger log = new ALog.ALogger(NewGameDetailFragment.class.getSimpleName());

    private long gameId;
    private NewGameInfo gameInfo;
    private MGCActionBar actionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_gamedetail_new;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initActionBar();
        actionBar.setTitle("新游详情");
        actionBar.setTitleColor(getResources().getColor(R.color.CT0));
        getPagingListView().setMode(0);
        getPagingListView().setHasMoreItems(false);
        // Must run before the null check below. A fragment created without arguments gets null
        // from getArguments, and readArguments then throws.
        readArguments();
        if (gameInfo == null) {
            getActivity().finish();
        } else {
            loadContent();
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        gameInfo = (NewGameInfo) args.getSerializable("newGameInfo");
        // The value stored with putLong comes back boxed as a Long. A missing key yields null, and
        // unboxing it throws NullPointerException.
        gameId = (Long) args.getSerializable("gameId");
    }

    private void initActionBar() {
        actionBar = new MGCActionBar(getActivity());
        actionBar.attachView(findView(R.id.actionbar_stub));
    }

    /**
     * 加载内容
     */
    private void loadContent() {
        if (null != gameInfo) {
            // The top and video controllers are set in that order; the footer is added to the
            // separate R.id.fl_footer container instead.
            NewGameDetailTopViewController newGameDetailTop = new NewGameDetailTopViewController();
            newGameDetailTop.setParams(gameId, gameInfo);
            setViewController(newGameDetailTop);

            GameZoneVideoViewController gameZoneVideoViewController = new GameZoneVideoViewController();
            gameZoneVideoViewController.setParams(gameId, gameInfo.getGameName());
            setViewController(gameZoneVideoViewController);

            // The lookup's answer goes to GameIdentityFoundListener, which holds a reference to
            // this fragment.
            GameIdentityMgr.findBySybGameAppIdAsync(gameId, new GameIdentityFoundListener(this));
            NewGameFooterViewController footerViewController = new NewGameFooterViewController();
            footerViewController.setParams(gameId, gameInfo);
            addViewController(footerViewController, R.id.fl_footer);
        }
    }

    public static final class Params {

    }
}
