/*
 * Orders AllApkInfo entries by mSortKey in natural String order.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.Comparator;

final class ApkInfoSortKeyComparator implements Comparator<AllApkInfo> {
    ApkInfoSortKeyComparator() {
    }

    @Override
    public int compare(AllApkInfo one, AllApkInfo two) {
        return compareSortKey(one, two);
    }

    public int compareSortKey(AllApkInfo one, AllApkInfo another) {
        // A null key is treated as an empty key, so it compares equal to another null key and
        // before any non-empty key.
        String key1 = one.mSortKey != null ? one.mSortKey : "";
        return key1.compareTo(another.mSortKey != null ? another.mSortKey : "");
    }
}
