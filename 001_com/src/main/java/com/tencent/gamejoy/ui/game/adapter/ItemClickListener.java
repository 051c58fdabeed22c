package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final UpdatableAdapter adapter;

    ItemClickListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(v);
    }
}
