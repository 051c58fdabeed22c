/*
 * Static helpers for the player: a CPU check on the device's primary ABI, and a mapping from
 * VideoType to the integer id of that type.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.os.Build;
import android.text.TextUtils;

public class VideoPlayerUtils {
    public static boolean isNonX86Cpu() {
        String str = Build.CPU_ABI;
        String sx86 = "x86";
        // An empty or missing ABI string counts as x86, so only a non-empty ABI other than "x86"
        // returns true; for example "armeabi-v7a" gives true and "x86" gives false.
        if (!TextUtils.isEmpty(str) && !str.equalsIgnoreCase(sx86)) {
            return true;
        }
        return false;
    }

    public static int getVideoTypeId(VideoPlayerType.VideoType videoType) {
        // Starts at 2, the VOD id, so any type the switch does not list gives 2; for example
        // VIDEO_TYPE_URL gives 5, and a null type throws NullPointerException at the switch.
        int videoTypeId = 2;
        switch (videoType) {
            case VIDEO_TYPE_VOD:
                videoTypeId = 2;
                break;
            case VIDEO_TYPE_LIVE:
                videoTypeId = 1;
                break;
            case VIDEO_TYPE_URL:
                videoTypeId = 5;
                break;
            case VIDEO_TYPE_LOCAL:
                videoTypeId = 4;
                break;
            case VIDEO_TYPE_OFFLINE:
                videoTypeId = 3;
                break;
            default:
                break;
        }
        return videoTypeId;
    }
}
