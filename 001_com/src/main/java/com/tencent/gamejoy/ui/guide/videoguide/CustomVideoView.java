/*
 * A VideoView that sizes itself from videoWidth and videoHeight and reads the framework's internal
 * MediaPlayer through reflection, so a seek-complete listener can be set on it.
 */
package com.tencent.gamejoy.ui.guide.videoguide;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class CustomVideoView extends VideoView {

    public static double scaleRatioA = 0.31944445;
	public static double scaleRatioB = 0.6666667;
	public static double scaleRatioC = 0.6640625;
	public static double scaleRatioD = 0.7265625;
	public static double scaleRatioE = 0.7578125;
	public static double scaleRatioF = 0.8203125;
	
    private int videoWidth;
    private int videoHeight;
    private MediaPlayer mediaPlayer = null;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the sizes hold 0, getDefaultSize returns the spec size under EXACTLY or AT_MOST
        // and 0 under UNSPECIFIED. For example, an exact 1080-pixel width spec measures 1080.
        setMeasuredDimension(getDefaultSize(videoWidth, widthMeasureSpec),
                getDefaultSize(videoHeight, heightMeasureSpec));
    }

    public MediaPlayer getMediaPlayer() {
        // VideoView keeps its MediaPlayer in a hidden field, read it via reflection
        try {
            Field field = VideoView.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            try {
                mediaPlayer = (MediaPlayer) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // If either exception occurs, the last value read is returned, which is null if no read
        // has worked yet.
        return mediaPlayer;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        // getMediaPlayer also refreshes the mediaPlayer field used on the next line. While the
        // internal player is null, the listener is silently dropped.
        if (getMediaPlayer() != null) {
            mediaPlayer.setOnSeekCompleteListener(listener);
        }
    }
}
