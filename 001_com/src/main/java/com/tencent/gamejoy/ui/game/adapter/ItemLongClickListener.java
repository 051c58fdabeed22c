package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

/**
 * Debug builds only (getView): a long press on a row's icon shows its update info.
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final UpdatableAdapter adapter;

    ItemLongClickListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showVersionDetail(v);
        return true;
    }
}
