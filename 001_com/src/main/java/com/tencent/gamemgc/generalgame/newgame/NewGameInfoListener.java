package com.tencent.gamemgc.generalgame.newgame;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.framework.base.BaseError;

/**
 * A new game gets the new-game detail page; any other game, or a failed request, the normal one.
 */
class NewGameInfoListener implements NewGameInfoManager.OnRequestNewGameInfoListener {

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int container;
    private final long gameId;

    NewGameInfoListener(Context context, FragmentManager fragmentManager, int container, long gameId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.gameId = gameId;
    }

    @Override
    public void onResult(NewGameInfo newGameInfo) {
        if (newGameInfo != null && newGameInfo.isNewGame()) {
            NewGameCheckHelper.showDetail(context, fragmentManager, container, newGameInfo, gameId);
        } else {
            LoadingUtils.dismissLoading();
            NewGameCheckHelper.showNormalDetail(context, fragmentManager, container);
        }
    }

    @Override
    public void onError(BaseError error) {
        NewGameCheckHelper.log.error("requestNewGameInfo error:" + error);
        LoadingUtils.dismissLoading();
        NewGameCheckHelper.showNormalDetail(context, fragmentManager, container);
    }
}
