package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.Comparator;

/**
 * Larger apps first (AllApkInfo.mOccupy).
 */
class LocalSoftSizeComparator implements Comparator {
    final LocalSoftManageAdapter adapter;

    LocalSoftSizeComparator(LocalSoftManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long size1 = ((AllApkInfo) o1).mOccupy;
        long size2 = ((AllApkInfo) o2).mOccupy;
        return size1 == size2 ? 0 : (size1 > size2 ? -1 : 1);
    }
}
