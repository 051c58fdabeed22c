package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

/**
 * The row's uninstall button (its tag is the installed app) opens the system uninstall screen.
 */
class LocalSoftButtonClickListener implements View.OnClickListener {
    final LocalSoftManageAdapter adapter;

    LocalSoftButtonClickListener(LocalSoftManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof AllApkInfo) || adapter.activity == null) {
            return;
        }
        TContext.uninstallApp(((AllApkInfo) tag).mPackageName, adapter.activity, adapter.handler, true);
    }
}
