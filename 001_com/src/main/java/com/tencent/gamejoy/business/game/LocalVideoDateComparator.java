/*
 * Sorts VideoInfo objects by their date field in descending order, so the newest video comes
 * first.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.model.video.VideoInfo;

import java.util.Comparator;

class LocalVideoDateComparator implements Comparator {

    final VideoManager videoManager;

    LocalVideoDateComparator(VideoManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareByDate((VideoInfo) lhs, (VideoInfo) rhs);
    }

    public int compareByDate(VideoInfo l, VideoInfo r) {
        // The result is positive when r is later, so l sorts after r; for example, dates 5 and 9
        // give 4.
        return r.date - l.date;
    }
}
