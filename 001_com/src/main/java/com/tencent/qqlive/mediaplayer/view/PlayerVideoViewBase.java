package com.tencent.qqlive.mediaplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager;
import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;

import java.util.ArrayList;
import java.util.List;

/**
 * What the two player views share: the system player's SurfaceView and the self-developed
 * player's TCGLSurface, each with its own id, whose surfaces are tracked and reported to the
 * view callbacks.
 */
abstract class PlayerVideoViewBase extends FrameLayout implements IVideoViewBase {
	final QQLiveVideoViewer sysPlayerView;
	final TCGLSurface selfPlayerView;
	private final List<IVideoViewCallBack> callBacks = new ArrayList<IVideoViewCallBack>();
	private final List<Integer> readyViews = new ArrayList<Integer>();
	private TVK_IMediaPlayer mediaPlayer;

	PlayerVideoViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		sysPlayerView = new QQLiveVideoViewer(context);
		sysPlayerView.setId(View.generateViewId());
		sysPlayerView.getHolder().addCallback(new SurfaceCallBack(sysPlayerView.getId()));
		selfPlayerView = new TCGLSurface(context);
		selfPlayerView.setId(View.generateViewId());
		selfPlayerView.getHolder().addCallback(new SurfaceCallBack(selfPlayerView.getId()));
		selfPlayerView.setVisibility(View.GONE);
	}

	void addChild(View child) {
		if (child.getParent() == null) {
			addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
		}
	}

	@Override
	public SurfaceView getSysPlayerView() {
		return sysPlayerView;
	}

	@Override
	public TCGLSurface getSelfPlayerView() {
		return selfPlayerView;
	}

	@Override
	public TextureView getTextureView() {
		return null;
	}

	@Override
	public void addViewCallBack(IVideoViewCallBack callBack) {
		if (callBack != null && !callBacks.contains(callBack)) {
			callBacks.add(callBack);
		}
	}

	@Override
	public boolean isSurfaceReady(int viewId) {
		return readyViews.contains(viewId);
	}

	/** Remembers the player that draws on this view. */
	@Override
	public void registerMediaPlayer(TVK_IMediaPlayer player) {
		mediaPlayer = player;
	}

	void surfaceCreated(int viewId, Object surface) {
		if (!readyViews.contains(viewId)) {
			readyViews.add(viewId);
		}
		for (IVideoViewCallBack callBack : new ArrayList<IVideoViewCallBack>(callBacks)) {
			callBack.onSurfaceCreated(surface);
		}
		// The registered player opens what waited for a surface on this view.
		if (mediaPlayer instanceof MediaPlayerManager) {
			((MediaPlayerManager) mediaPlayer).onSurfaceCreated(viewId);
		}
	}

	void surfaceChanged(Object surface) {
		for (IVideoViewCallBack callBack : new ArrayList<IVideoViewCallBack>(callBacks)) {
			callBack.onSurfaceChanged(surface);
		}
	}

	void surfaceDestroyed(int viewId, Object surface) {
		readyViews.remove(Integer.valueOf(viewId));
		for (IVideoViewCallBack callBack : new ArrayList<IVideoViewCallBack>(callBacks)) {
			callBack.onSurfaceDestory(surface);
		}
		if (mediaPlayer instanceof MediaPlayerManager) {
			((MediaPlayerManager) mediaPlayer).onSurfaceDestroyed(viewId);
		}
	}

	private class SurfaceCallBack implements SurfaceHolder.Callback {
		private final int viewId;

		SurfaceCallBack(int viewId) {
			this.viewId = viewId;
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			PlayerVideoViewBase.this.surfaceCreated(viewId, holder);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			PlayerVideoViewBase.this.surfaceChanged(holder);
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			PlayerVideoViewBase.this.surfaceDestroyed(viewId, holder);
		}
	}
}
