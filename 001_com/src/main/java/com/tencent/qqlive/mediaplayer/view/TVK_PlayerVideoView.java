package com.tencent.qqlive.mediaplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player view for a fixed place on the screen (e.g. in a layout): the system player's
 * SurfaceView and, hidden until the self-developed player shows it, its TCGLSurface.
 */
public class TVK_PlayerVideoView extends PlayerVideoViewBase {

	public TVK_PlayerVideoView(Context context) {
		this(context, null);
	}

	public TVK_PlayerVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addChild(sysPlayerView);
		addChild(selfPlayerView);
	}
}
