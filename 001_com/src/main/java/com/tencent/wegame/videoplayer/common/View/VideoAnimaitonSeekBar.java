/*
 * A SeekBar whose thumb may be a frame animation. setThumb remembers any AnimationDrawable it
 * receives. showSeekBar starts that animation and hideSeekBar rewinds it to its first frame.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoSeekBarInterface;

public class VideoAnimaitonSeekBar extends SeekBar implements IVideoSeekBarInterface {

    private AnimationDrawable animationDrawable;

    public VideoAnimaitonSeekBar(Context context) {
        super(context);
    }

    public VideoAnimaitonSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoAnimaitonSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Only an AnimationDrawable is stored for later start and stop calls; any other thumb is
        // just handed to SeekBar.
        if (thumb != null && thumb instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) thumb;
            super.setThumb(animationDrawable);
        }
        else {
            super.setThumb(thumb);
        }
    }

    public void startFrameAnimation() {
        // The animation starts only if it is not running and not sitting on its last frame. A
        // one-shot animation that has finished therefore stays there until stopFrameAnimation
        // rewinds it.
        if (animationDrawable != null && animationDrawable.getCurrent() != animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1)
                && !animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.start();
        }
    }

    public void stopFrameAnimation() {
        // Both branches leave the animation on frame 0, so the next start begins from the first
        // frame. A stopped animation already on frame 0 is left as it is.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            else if (animationDrawable.getCurrent() != animationDrawable.getFrame(0)) {
                animationDrawable.selectDrawable(0);
            }
        }
    }


	@Override
	public void showSeekBar() {
		startFrameAnimation();
	}

	@Override
	public void hideSeekBar() {
		stopFrameAnimation();
	}
}
