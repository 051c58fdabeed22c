/*
 * Drives a player control bar built on RelativeLayout. Setter methods push the title, the current
 * definition, a network-type flag and the total duration into views it holds. A helper shows or
 * hides the seek row as one group. The media player control is only stored, and the seek bar is
 * returned to callers.
 */
package com.tencent.gamejoy.ui.video.qtplayer;

import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.qt.media.misc.VideoInfo;

public class QTPlayerController extends RelativeLayout {
    /**
     * Static, so both time labels are shared by every controller instance rather than held per
     * instance.
     */
    private static TextView totalTimeView;

    private static TextView currentTimeView;
    private Button definitionButton;

    private  TextView titleView;

    private  TextView netTypeView;
    protected QTPlayerController() {
        super(null);
    }

    private SeekBar seekBar;

    private VideoInfo videoInfo;

    /**
     * 设置当前清晰度信息
     *
     * @param videoInfo 视频信息
     */
    public void setPlayVideoDefinition(VideoInfo videoInfo) {
        // The button is enabled and labelled only for non-null info; passing null still clears the
        // stored info but leaves the button as it was.
        this.videoInfo = videoInfo;
        if (this.videoInfo != null) {
            definitionButton.setEnabled(true);
            definitionButton.setText(this.videoInfo.getCurrentDef());
        }
    }

    private MediaController.MediaPlayerControl mediaPlayer;

    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setNetType(boolean free) {
        if (free)
            netTypeView.setVisibility(View.VISIBLE);
        else
            netTypeView.setVisibility(View.GONE);
    }

    /**
     * Toggles the seek bar and both time labels together; hiding uses INVISIBLE, so the row keeps
     * its space in the layout.
     */
    private void setSeekBarState(boolean visible) {
        if (visible) {
            seekBar.setVisibility(View.VISIBLE);
            currentTimeView.setVisibility(View.VISIBLE);
            totalTimeView.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            currentTimeView.setVisibility(View.INVISIBLE);
            totalTimeView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Formats milliseconds as mm:ss, for example 125000 ms gives 125 s, 2 min 5 s, "02:05";
     * leftover milliseconds are truncated, and minutes are not wrapped, so 3725000 ms shows
     * "62:05".
     */
    public void setTotalTime(int durationInMilliseconds) {
        int durationInSeconds = durationInMilliseconds / 1000;
        int minute = (durationInSeconds / 60);
        int second = durationInSeconds % 60;

        String time = String.format("%02d:%02d", minute, second);
        totalTimeView.setText(time);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }
}
