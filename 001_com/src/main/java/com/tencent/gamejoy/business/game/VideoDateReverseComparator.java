/*
 * Comparator over VideoInfo date fields. compare casts both arguments, so any element that is not
 * a VideoInfo throws ClassCastException.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.model.video.VideoInfo;

import java.util.Comparator;

class VideoDateReverseComparator implements Comparator {

    final VideoManager videoManager;

    VideoDateReverseComparator(VideoManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareByDate((VideoInfo) lhs, (VideoInfo) rhs);
    }

    public int compareByDate(VideoInfo l, VideoInfo r) {
        // Same ordering as LocalVideoDateComparator: descending by date, newest first.
        return r.date - l.date;
    }
}
