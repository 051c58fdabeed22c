/*
 * Orders ApkDownloadInfo items by createTime, newest first, as a raw Comparator.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.Comparator;

final class ApkDownloadCreateTimeComparator
        implements Comparator
{
    public int compare(Object first, Object second)
    {
        return compareByCreateTime((ApkDownloadInfo)first, (ApkDownloadInfo)second);
    }

    public int compareByCreateTime(ApkDownloadInfo first, ApkDownloadInfo second)
    {
        // Subtracting first from second puts the larger createTime first. For first 100 and second
        // 200, diff is 100 and compare returns 1, so the item created at 200 sorts ahead.
        long diff = second.createTime - first.createTime;

        if (diff > 0L)
            return 1;

        if (diff < 0L)
            return -1;

        return 0;
    }
}
