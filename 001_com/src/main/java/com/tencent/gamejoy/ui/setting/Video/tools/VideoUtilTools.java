/*
 * Orders video entries newest-first by their integer date field. It repeatedly picks the maximum
 * from a working copy, so the caller's list keeps its own order.
 */
package com.tencent.gamejoy.ui.setting.Video.tools;

import com.tencent.gamejoy.model.video.VideoInfo;

import java.util.ArrayList;

public class VideoUtilTools {
    private static String tag = VideoUtilTools.class.getSimpleName();

    /**
     * Returns null, not an empty list, when data is null or empty. Each pass scans the copy for
     * the largest date, appends it to the result and removes it from the copy. The strict
     * comparison keeps the earlier of equal dates first: dates 5, 9, 9 give the first 9, then the
     * second 9, then 5.
     */
    public static ArrayList<VideoInfo> sortVideosByDate(ArrayList<VideoInfo> data) {
        ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
        ArrayList<VideoInfo> tmpdata = new ArrayList<VideoInfo>();
        int tmpMax = 0, tmpId = 0;
        if (data != null) {
            tmpdata.addAll(data);
        }
        int length = tmpdata.size();
        if (tmpdata != null && tmpdata.size() > 0) {
            for (int i = 0; i < length; i++) {
                tmpMax = tmpdata.get(0).date;
                tmpId = 0;
                for (int j = 1; j < tmpdata.size(); j++) {
                    if (tmpMax < tmpdata.get(j).date) {
                        tmpMax = tmpdata.get(j).date;
                        tmpId = j;
                    }
                }
                videos.add(tmpdata.get(tmpId));
                tmpdata.remove(tmpId);
            }
        } else
            return null;
        return videos;
    }
}
