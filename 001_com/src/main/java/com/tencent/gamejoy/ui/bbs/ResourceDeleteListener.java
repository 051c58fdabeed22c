/*
 * Undoes the activity's state for a resource removed from the resources layout. A picture is
 * dropped from topicMsg.pictures with its bitmap recycled, and a video clears videoInfo and its
 * thumbnail. Each case lowers one marker count by one, and data of any other type is ignored.
 */
package com.tencent.gamejoy.ui.bbs;

import com.tencent.component.utils.FileUtil;
import com.tencent.gamejoy.model.video.VideoInfo;

import java.io.File;

class ResourceDeleteListener implements ResourcesLayout.OnDeleteResourceListener {
    private final TopicActivity activity;

    ResourceDeleteListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceDeleted(Object data) {
        if (data instanceof TopicMsg.PictureInfo) {
            TopicMsg.PictureInfo picInfo = (TopicMsg.PictureInfo) data;
            if (picInfo == null) {
                return;
            }
            // The reference is nulled after recycle so later code cannot draw the recycled bitmap.
            if (picInfo.bitmap != null) {
                picInfo.bitmap.recycle();
                picInfo.bitmap = null;
            }
            if (activity.topicMsg.pictures != null) {
                activity.topicMsg.pictures.remove(picInfo);
            }
            // The first argument changes for pictures and the second for videos, as the video
            // branch passes (0, -1).
            activity.updateMarkerCounts(-1, 0);
            // pictures taken by the camera also have their local file removed
            if (picInfo.fromCamera == 1) {
                File file = new File(picInfo.path);
                FileUtil.delete(file);
            }
        } else if (data instanceof VideoInfo) {
            VideoInfo videoInfo = (VideoInfo) data;
            activity.videoInfo = null;
            activity.updateMarkerCounts(0, -1);
            if (activity.localVideoThumb != null && !activity.localVideoThumb.isRecycled()) {
                activity.localVideoThumb.recycle();
                activity.localVideoThumb = null;
            }
        }
    }
}
