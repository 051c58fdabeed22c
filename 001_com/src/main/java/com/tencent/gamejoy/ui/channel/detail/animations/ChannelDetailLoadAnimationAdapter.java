/*
 * Wraps another BaseAdapter so each item view slides into place as it appears, through the
 * SingleAnimationAdapter hooks of ListViewAnimations. The one-argument constructor uses a 100 ms
 * start delay and a 500 ms duration. getAnimator moves the view's translationY from 500 pixels
 * down to 0.
 */
package com.tencent.gamejoy.ui.channel.detail.animations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.SingleAnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ChannelDetailLoadAnimationAdapter extends SingleAnimationAdapter {

    private final long initialDelay;
    private final long animationDuration;

    public ChannelDetailLoadAnimationAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, 100, 500);
    }

    public ChannelDetailLoadAnimationAdapter(BaseAdapter baseAdapter, long initialDelay, long animationDuration) {
        super(baseAdapter);
        this.initialDelay = initialDelay;
        this.animationDuration = animationDuration;
    }

    @Override
    protected long getInitialDelayMillis() {
        return initialDelay;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return animationDuration;
    }

    @Override
    protected Animator getAnimator(ViewGroup parent, View view) {
        return ObjectAnimator.ofFloat(view, "translationY", 500, 0);
    }
}
