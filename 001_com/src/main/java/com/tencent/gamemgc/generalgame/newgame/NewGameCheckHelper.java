/*
 * Shows either the new-game detail fragment or the normal game detail fragment in a given
 * container. start puts up a loading dialog and asks NewGameInfoManager for the game's info,
 * handing the answer to a NewGameInfoListener built from the same context, manager, container and
 * id. Each show method adds its fragment only while the hosting activity is not finishing.
 */
package com.tencent.gamemgc.generalgame.newgame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.gamenormaldetail.GameNormalDetailFragment;

public class NewGameCheckHelper {

    static final ALog.ALogger log = new ALog.ALogger(NewGameCheckHelper.class.getSimpleName());

    public static void start(final Context context, final long gameId, final long sybGameId,
                                  final FragmentManager fragmentManager, final int container) {
        LoadingUtils.showLoading(context, "");
        NewGameInfoManager.getInstance().requestNewGameInfo(gameId, sybGameId,
                new NewGameInfoListener(context, fragmentManager, container, gameId));
    }

    /**
     * The Bundle keys "newGameInfo" and "gameId" must match those NewGameDetailFragment reads
     * back. commitAllowingStateLoss lets the add go through even after the activity has saved its
     * state.
     */
    static void showDetail(Context context, FragmentManager fragmentManager, int container,
                            NewGameInfo newGameInfo, long gameId) {
        // skip when the activity is already finishing
        if (!isActivityFinishing(context)) {
            NewGameDetailFragment newGameFragment = new NewGameDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("newGameInfo", newGameInfo);
            args.putLong("gameId", gameId);
            newGameFragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .add(container, newGameFragment)
                    .commitAllowingStateLoss();
            // The loading dialog is dismissed only here, so neither a finishing activity nor
            // showNormalDetail dismisses it.
            LoadingUtils.dismissLoading();
        }
    }

    static void showNormalDetail(Context context, FragmentManager fragmentManager, int container) {
        // skip when the activity is already finishing
        if (!isActivityFinishing(context)) {
            fragmentManager.beginTransaction()
                    .add(container, new GameNormalDetailFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * A context that is not an Activity, such as an application context, is treated as not
     * finishing.
     */
    private static boolean isActivityFinishing(Context context) {
        boolean isFinishing = false;
        if (context instanceof Activity) {
            isFinishing = ((Activity) context).isFinishing();
        }
        return isFinishing;
    }
}
