package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.setting.SettingRecEntity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A recommendation row (its tag is the entity) opens the recommended game's page.
 */
class RecommendItemClickListener implements View.OnClickListener {
    final RecommandProductAdapter adapter;

    RecommendItemClickListener(RecommandProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof SettingRecEntity) {
            QQGameDetailActivity.start(adapter.activity, ((SettingRecEntity) tag).getGameId());
        }
    }
}
