package com.tencent.gamemgc.generalgame.newgame;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.quickentry.QuickentryController;

/**
 * Once the new game's identity is known, the detail page gets the gift / forum / new-server bar
 * of that game. Runs on the main thread; nothing is added when the page is gone.
 */
class GameIdentityFoundListener implements GameIdentity.IGameIdentityListener {

    private final NewGameDetailFragment fragment;

    GameIdentityFoundListener(NewGameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameIdentityReady(final GameIdentity gameIdentity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameIdentity == null || fragment.getActivity() == null || fragment.getView() == null) {
                    return;
                }
                QuickentryController quickentry = new QuickentryController();
                // Arguments as QuickentryController reads them: identity, tab, module, zone flag.
                quickentry.setArguments(gameIdentity, null, null, false);
                fragment.setViewController(quickentry);
            }
        });
    }
}
