package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.Comparator;

/**
 * Latest installed first (AllApkInfo.mInstallDate).
 */
class LocalSoftDateComparator implements Comparator {
    final LocalSoftManageAdapter adapter;

    LocalSoftDateComparator(LocalSoftManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long date1 = ((AllApkInfo) o1).mInstallDate;
        long date2 = ((AllApkInfo) o2).mInstallDate;
        return date1 == date2 ? 0 : (date1 > date2 ? -1 : 1);
    }
}
