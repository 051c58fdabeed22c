/*
 * Orders chart user entries by their decimal score string, highest first, for sorting through the
 * raw Comparator interface. compare casts both arguments, so every element must be a
 * TGroupUserInfo4Chart.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TGroupUserInfo4Chart;

import android.text.TextUtils;

import java.util.Comparator;

class GangGroupUserScoreComparator implements Comparator {

    final GangGroupProvider provider;

    GangGroupUserScoreComparator(GangGroupProvider provider) {

        this.provider = provider;
    }

    @Override
    public int compare(Object lhs, Object rhs) {

        return compareScore((TGroupUserInfo4Chart) lhs, (TGroupUserInfo4Chart) rhs);
    }

    // Higher numeric score first; entries with an empty score come last and compare as equal to each other.
    public int compareScore(TGroupUserInfo4Chart lhs, TGroupUserInfo4Chart rhs) {

        int ret = 0;
        // Example: scores "30" and "120" parse to 30 and 120, so the result is 1 and the right
        // entry sorts first. A score that is not a valid long makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(lhs.score) && !TextUtils.isEmpty(rhs.score)) {
            long leftValue = Long.parseLong(lhs.score);
            long rightValue = Long.parseLong(rhs.score);
            if (leftValue > rightValue) {
                ret = -1;
            } else if (leftValue != rightValue) {
                ret = 1;
            }
        } else if (!TextUtils.isEmpty(lhs.score)) {
            ret = -1;
        } else if (!TextUtils.isEmpty(rhs.score)) {
            ret = 1;
        }
        return ret;
    }
}
