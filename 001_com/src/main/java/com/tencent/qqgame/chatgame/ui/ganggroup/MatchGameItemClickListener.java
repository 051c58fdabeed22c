/*
 * When a game in the match list is tapped, it passes the CheckGameInfo at that position to
 * DataModel.notifyMatchGame and then finishes the MatchGameLayout.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

class MatchGameItemClickListener implements AdapterView.OnItemClickListener {
    private MatchGameLayout layout;

    MatchGameItemClickListener(MatchGameLayout matchGameLayout) {
        layout = matchGameLayout;
    }

    @Override
    public void onItemClick(AdapterView parent, View v,
            int position, long id) {
        // The item is read through the list view itself, so the position uses the same indexing as
        // the list's own adapter.
        CheckGameInfo info = (CheckGameInfo) layout.listView
                .getItemAtPosition(position);

        // 通知对应的修改
        DataModel.getInstance(layout.context).notifyMatchGame(info);

        layout.finish();
    }
}
