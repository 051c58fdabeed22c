/*
 * Runs when a related game is picked. It records the group's current game in layout.checkGameInfo,
 * writes the new game into the static group and sends message 2346 so the handler pushes the
 * change. EditGangGroupHandler uses the recorded copy to restore the old game if the reply code is
 * not 0.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;

class RelativeGameObserver extends MatchGameDataObserver {
    final EditGangGroupLayout layout;
    RelativeGameObserver(EditGangGroupLayout layout) {
        super();
        this.layout = layout;
    }
    @Override
    public void onDataUpdate(final Object object) {
        CheckGameInfo info = (CheckGameInfo) object;
        // keep the current game so it can be restored if the update is rejected
        layout.checkGameInfo = new CheckGameInfo();
        layout.checkGameInfo.name = EditGangGroupLayout.gangGroup.relativeGame;
        layout.checkGameInfo.packageName = EditGangGroupLayout.gangGroup.relativeGamePackageName;
        layout.checkGameInfo.url = EditGangGroupLayout.gangGroup.relativeGameIconUrl;
        // This must come after the copy above, since these assignments overwrite the values being
        // saved.
        EditGangGroupLayout.gangGroup.relativeGamePackageName = info.packageName;
        EditGangGroupLayout.gangGroup.relativeGameIconUrl = info.url;
        EditGangGroupLayout.gangGroup.relativeGame = info.name;
        layout.handler.sendEmptyMessage(2346);
    }
}
