/*
 * MatchGameLoadRunnable posts this to the UI thread. It gives the cached game list to the adapter
 * of the loader's layout.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

import java.util.List;

class MatchGameUpdateRunnable implements Runnable {
    private MatchGameLoadRunnable load;
    private List<CheckGameInfo> infos;

    MatchGameUpdateRunnable(MatchGameLoadRunnable matchGameLoadRunnable,
            List<CheckGameInfo> list) {
        load = matchGameLoadRunnable;
        infos = list;
    }

    @Override
    public void run() {
        load.layout.adapter.updateGames(infos);
    }
}
