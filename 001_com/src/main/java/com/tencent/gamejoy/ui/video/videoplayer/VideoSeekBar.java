/*
 * Compound view that joins a SeekBar with current and total time labels. Progress uses a fixed 0
 * to 1000 scale mapped in a straight line to mDuration in milliseconds, so until setTotalTime
 * gives a duration every position reads as 0. User drags reach VideoSeekBarListener as times taken
 * from that scale, and VideoSeekBarChangeListener keeps the current label up to date during drags.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class VideoSeekBar extends LinearLayout {
    
    public VideoSeekBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    
    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates into this view, so the child ids found below must exist in video_bar_seekbar.
        LayoutInflater.from(mContext).inflate(R.layout.video_bar_seekbar, this, true);
        mSeekBar = (SeekBar) findViewById(R.id.video_bar_seek_bar);
        // With 1000 fixed steps, a drag resolves only to duration/1000: a 200000 ms video moves in
        // 200 ms steps.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mTotalTimeView = (TextView) findViewById((R.id.video_bar_totalTimeTextView));
        mCurrentTimeView = (TextView) findViewById((R.id.video_bar_currentTimeTextView));
    }
    
    /**
     * Negative times are ignored; larger times are clamped to mDuration. With mDuration 200000 and
     * a time of 50000, the float division gives 0.25 and progress 250. A zero duration forces both
     * time and progress to 0.
     */
    public void setCurrentTime(int currenttime) {
        if (currenttime < 0) {
            return;
        }
        
        currenttime = Math.min(currenttime, (int) mDuration);
        int progress = mDuration == 0 ? 0 : (int) ((currenttime / mDuration) * 1000);
        mCurrentTimeView.setText(formatTime(currenttime));
        mSeekBar.setProgress(progress);
    }
    
    public int getCurrentTime() {
        // Reverse of setCurrentTime: progress 250 with mDuration 200000 gives 50000.
        return mDuration == 0 ? 0 : (int) (mSeekBar.getProgress() / (float) 1000 * mDuration);
    }
    
    public void setTotalTime(long totaltime) {
        if (totaltime < 0) {
            return;
        }
        // A negative total is ignored and the old duration is kept; otherwise the current time is
        // reset to 0.
        mDuration = totaltime;
        mTotalTimeView.setText(formatTime(totaltime));
        setCurrentTime(0);
    }
    
    public void setBufferingPercent(int percent) {
        // The buffering percent is put on the 1000 scale: 50 gives a secondary progress of 500.
        mSeekBar.setSecondaryProgress((int) (percent / (float) 100 * 1000));
    }
    
    /**
     * Shows 00:ss under one minute, then mm:ss, then hh:mm:ss: 45000 gives 00:45, 125000 gives
     * 02:05 and 3725000 gives 01:02:05. Negative input gives --:--.
     */
    final String formatTime(long millisecond) {
        long second = millisecond / 1000;
        if (millisecond < 0) {
            return "--:--";
        } else {
            if (second / 60 == 0) {
                return String.format("00:%02d", second % 60);
            } else {
                if (second / 3600 == 0) {
                    return String.format("%02d:%02d", second / 60, second % 60);
                } else {
                    return String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
                }
            }
        }
    }
    
    public void setSeekBarListener(VideoSeekBarListener listener) {
        mSeekBarListener = listener;
    }
    
    /**
     * Drag callbacks: onSeekStart when a touch starts, and onSeekStop with the time taken from the
     * final progress.
     */
    public interface VideoSeekBarListener
    {
        public void onSeekStart(VideoSeekBar bar);
        
        public void onSeekStop(VideoSeekBar bar, int currentTime);
    }
    
    VideoSeekBarListener mSeekBarListener;
    
    SeekBar mSeekBar;
    
    /**
     * Duration in milliseconds, held as a float so the division in setCurrentTime keeps its
     * fraction.
     */
    float mDuration;
    
    TextView mTotalTimeView;
    
    TextView mCurrentTimeView;
    
    Context mContext;
    
    /**
     * Field initializers run before the constructor bodies, so this listener already exists when
     * initView attaches it.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new VideoSeekBarChangeListener(
            this);
}
