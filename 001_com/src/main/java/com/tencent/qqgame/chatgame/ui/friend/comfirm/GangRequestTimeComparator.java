/*
 * Orders gang verify records newest first by createTime, which is the order the layouts use when
 * sorting the list they hand to the adapter.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

import java.util.Comparator;

/**
 * 加入帮会的/帮会邀请排序
 *
 */
class GangRequestTimeComparator implements Comparator<GangGroupVerifyRequestRecord> {
    final GangValidateLayout layout;

    GangRequestTimeComparator(GangValidateLayout layout) {
        this.layout = layout;
    }

    public int compare(GangGroupVerifyRequestRecord lhs,
                       GangGroupVerifyRequestRecord rhs) {
        return compareByCreateTime(lhs, rhs);
    }

    public int compareByCreateTime(GangGroupVerifyRequestRecord lhs,
                                   GangGroupVerifyRequestRecord rhs) {
        int result = 0;
        // Subtracting lhs from rhs gives descending order. For example, lhs 100 and rhs 200 give
        // sub 100 and a result of 1, so the 200 record is placed first; equal times give 0.
        long sub = rhs.createTime - lhs.createTime;
        if (sub > 0) {
            result = 1;
        } else if (sub < 0) {
            result = -1;
        }
        return result;
    }
}
