package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.view.View;

import com.tencent.gamejoy.db.SqlAdapter;

/**
 * "取消忽略" (ignored mode): the package is taken off the ignored list and leaves this list.
 */
class CancelIgnoreClickListener implements View.OnClickListener {
    final UpdatableAdapter adapter;

    CancelIgnoreClickListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof TUnitBaseInfo)) {
            return;
        }
        TUnitBaseInfo info = (TUnitBaseInfo) tag;
        SqlAdapter.getInstance().removeIgnoreUpdate(info.runPkgName);
        adapter.removeApp(info.runPkgName);
        adapter.notifyDataSetChanged();
        if (adapter.handler != null) {
            adapter.handler.sendEmptyMessage(3002);
        }
    }
}
