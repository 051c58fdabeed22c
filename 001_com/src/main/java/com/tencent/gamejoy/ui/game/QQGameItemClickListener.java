/*
 * Forwards a click to QQGameDetailActivity's item click listener with no adapter view, position 0
 * and id 0, as QQGameCommentClickListener does.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

class QQGameItemClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;

    QQGameItemClickListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.itemClickListener.onItemClick(null, v, 0, 0);
    }
}
