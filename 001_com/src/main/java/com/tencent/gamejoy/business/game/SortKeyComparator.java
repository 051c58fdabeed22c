/*
 * Orders AllApkInfo items by mSortKey using String.compareTo.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.Comparator;

final class SortKeyComparator
        implements Comparator
{
    public int compare(Object first, Object second)
    {
        return compareBySortKey((AllApkInfo)first, (AllApkInfo)second);
    }

    public int compareBySortKey(AllApkInfo first, AllApkInfo second)
    {
        // A null key is treated as the empty string, so entries without a key sort before all
        // others; for example, null against "a" gives a negative result.
        String key1 = first.mSortKey != null ? first.mSortKey : "";
        String key2 = second.mSortKey != null ? second.mSortKey : "";

        return key1.compareTo(key2);
    }
}
