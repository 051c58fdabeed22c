package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.view.View;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.IgnoreUpdateInfo;

import java.util.HashMap;

/**
 * "忽略": the row's package is ignored at its upgrade version (IgnoreUpdateTable) and leaves the
 * list; the screen is told with 3002, as after a download starts.
 */
class IgnoreClickListener implements View.OnClickListener {
    final UpdatableAdapter adapter;

    IgnoreClickListener(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof TUnitBaseInfo)) {
            return;
        }
        TUnitBaseInfo info = (TUnitBaseInfo) tag;
        IgnoreUpdateInfo item = new IgnoreUpdateInfo();
        item.packageName = info.runPkgName;
        item.versionCode = Tools.BaseTool.parseInt(info.upgradeVer);
        item.appName = info.gameName;
        HashMap map = new HashMap();
        map.put(item.packageName, item);
        SqlAdapter.getInstance().setIgnoreUpdate(map);
        adapter.removeApp(info.runPkgName);
        adapter.notifyDataSetChanged();
        if (adapter.handler != null) {
            adapter.handler.sendEmptyMessage(3002);
        }
    }
}
