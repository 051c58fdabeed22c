/*
 * Orders chart group entries by decimal score string, highest first, for sorting through the raw
 * Comparator interface. compare casts both arguments, so every element must be a TGroupInfo4Chart.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TGroupInfo4Chart;

import android.text.TextUtils;

import java.util.Comparator;

class GroupChartScoreComparator implements Comparator {

    final GroupChartProvider provider;

    GroupChartScoreComparator(GroupChartProvider provider) {
        this.provider = provider;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareScore((TGroupInfo4Chart) lhs, (TGroupInfo4Chart) rhs);
    }

    // Higher numeric score first; entries with an empty score come last and compare as equal to each other.
    public int compareScore(TGroupInfo4Chart lhs, TGroupInfo4Chart rhs) {
        int ret = 0;
        // Example: "500" against "500" returns 0, "7" against "80" returns 1, and a scored entry
        // against an empty one returns -1. A non-numeric score makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(lhs.score) && !TextUtils.isEmpty(rhs.score)) {
            long leftValue = Long.parseLong(lhs.score);
            long rightValue = Long.parseLong(rhs.score);
            if (leftValue > rightValue)
                ret = -1;
            else if (leftValue != rightValue)
                ret = 1;
        } else if (!TextUtils.isEmpty(lhs.score)) {
            ret = -1;
        } else if (!TextUtils.isEmpty(rhs.score)) {
            ret = 1;
        }
        return ret;
    }

}
