/*
 * Loads the match-game list for a MatchGameLayout. If getGangGroups returns cached entries, they
 * are posted to the UI thread through MatchGameUpdateRunnable; if not, the loading view is shown
 * there instead. Either way, initGangGroup is then called to fetch fresh data.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

import java.util.List;

class MatchGameLoadRunnable implements Runnable {
    /**
     * This field is package-visible so MatchGameUpdateRunnable can reach the layout's adapter.
     */
    final MatchGameLayout layout;

    MatchGameLoadRunnable(MatchGameLayout matchGameLayout) {
        layout = matchGameLayout;
    }

    @Override
    public void run() {
        // 获取本地数据
        List<CheckGameInfo> infos = DataModel.getInstance(layout.getContext())
                .getGangGroups();
        // A null cache and an empty cache are treated the same and both lead to the loading view.
        if (infos != null && infos.size() > 0) {
            layout.runOnUIThread(new MatchGameUpdateRunnable(this, infos));
        } else {
            // The loading dialog is a view too, so it is shown on the UI thread as well.
            layout.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    layout.showLoading();
                }
            });
        }
        // 拉取数据
        DataModel.getInstance(layout.getContext()).initGangGroup(
                layout.getContext());
    }
}
