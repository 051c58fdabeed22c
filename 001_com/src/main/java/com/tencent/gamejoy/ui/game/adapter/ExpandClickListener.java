package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

/**
 * Folds or unfolds the release notes of the tapped row (expandedStates, by position).
 */
class ExpandClickListener implements View.OnClickListener {
    final UpdatableAdapter adapter;

    ExpandClickListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof UpdatableItemHolder) || adapter.expandedStates == null) {
            return;
        }
        UpdatableItemHolder holder = (UpdatableItemHolder) tag;
        Boolean expanded = (Boolean) adapter.expandedStates.get(holder.position);
        adapter.expandedStates.put(holder.position, Boolean.valueOf(expanded == null || !expanded));
        adapter.notifyDataSetChanged();
    }
}
