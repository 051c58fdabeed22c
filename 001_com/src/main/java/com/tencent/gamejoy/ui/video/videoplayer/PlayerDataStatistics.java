/*
 * Collects playback figures for one video: its duration, the number of seeks and the seek
 * direction. It sends them as one '#'-joined string through MainLogicCtrl.statics. Callers set the
 * duration, call onSeek for each seek and finally call reportData. The context given at
 * construction must be a TActivity, or the cast in reportData fails.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

public class PlayerDataStatistics {

    private Context context;
    private String videoId;
    private int durationSeconds;
    private int actionCount = 0;
    private int trendState = 0;
    private int currentPosition = 0;

    // 0 nothing 1 forward 2 backward 3 turn fowrad and backward

    public PlayerDataStatistics(Context c, String vid) {
        context = c;
        videoId = vid;
    }

    public void setDuration(int dur) {
        // Takes milliseconds and truncates to whole seconds, e.g. 125900 gives 125.
        durationSeconds = dur / 1000;
    }
    
    /**
     * The playback position in milliseconds, updated while the video plays.
     */
    public void updatePosition(int position) {
        currentPosition = position;
    }

    public void increaseCount() {
        actionCount++;
    }

    public void updateTrend(int currentPos, int newPos) {
        // State 3 is final: once both directions have been seen, further seeks change nothing.
        if (trendState == 3) {
            return;
        }
        // Equal positions leave the state unchanged. E.g. a forward seek then a backward one moves
        // the state 0, 1, 3.
        if (currentPos < newPos) {
            if (trendState == 2) {
                trendState = 3;
            } else {
                trendState = 1;
            }
        } else if (currentPos > newPos) {
            if (trendState == 1) {
                trendState = 3;
            } else {
                trendState = 2;
            }
        }
    }

    /**
     * One seek by the user, from currentPos to newPos: counted, and its direction goes into the
     * trend.
     */
    public void onSeek(int currentPos, int newPos) {
        increaseCount();
        updateTrend(currentPos, newPos);
    }

    public void reportData() {
        // E.g. id abc, 125 s, 4 seeks and state 3 give abc#125#4#3.
        StringBuilder builder = new StringBuilder();
        builder.append(videoId).append("#")
               .append(durationSeconds).append("#")
               .append(actionCount).append("#")
               .append(trendState);
        DLog.debug("PlayerDataStatistics", "reportData " + builder.toString());
        MainLogicCtrl.statics.reportActivityEventCode((TActivity)context, 0, builder.toString(), new String[] {"14"});
    }
}
