/*
 * Orders ApkDownloadInfo items by updateTime, most recently updated first, as a raw Comparator.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.Comparator;

final class ApkDownloadUpdateTimeComparator
        implements Comparator
{
    public int compare(Object first, Object second)
    {
        return compareByUpdateTime((ApkDownloadInfo)first, (ApkDownloadInfo)second);
    }

    public int compareByUpdateTime(ApkDownloadInfo first, ApkDownloadInfo second)
    {
        // Subtracting first from second puts the larger updateTime first. For first 300 and second
        // 100, diff is -200 and compare returns -1, so the item at 300 stays ahead.
        long diff = second.updateTime - first.updateTime;

        if (diff > 0L)
            return 1;

        if (diff < 0L)
            return -1;

        return 0;
    }
}
