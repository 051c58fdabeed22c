package com.tencent.gamejoy.ui.game.LiveShow;

import android.view.View;

import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;

/**
 * An anchor room of LiveShowGamesZhiBoAdapter: its tag is {room id, position}; opens the room, which
 * comes back to this page when it closes.
 */
class ZhiBoClickListener implements View.OnClickListener {
    final LiveShowGamesZhiBoAdapter adapter;

    ZhiBoClickListener(LiveShowGamesZhiBoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object[] tag = (Object[]) v.getTag();
        if (tag == null) {
            return;
        }
        LiveDetailActivity.start(adapter.activity, String.valueOf(tag[0]), true);
    }
}
