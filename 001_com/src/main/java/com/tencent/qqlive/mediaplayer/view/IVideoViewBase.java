package com.tencent.qqlive.mediaplayer.view;

import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;

/**
 * The view a player draws on: the system player's SurfaceView, the self-developed player's
 * TCGLSurface and, where the view has one, a TextureView.
 */
public interface IVideoViewBase {

	/** Told when the view's drawing surface comes, changes or goes. */
	interface IVideoViewCallBack {
		void onSurfaceCreated(Object surface);

		void onSurfaceChanged(Object surface);

		void onSurfaceDestory(Object surface);
	}

	SurfaceView getSysPlayerView();

	TCGLSurface getSelfPlayerView();

	TextureView getTextureView();

	void addViewCallBack(IVideoViewCallBack callBack);

	/** viewId is the id of the child view the player draws on. */
	boolean isSurfaceReady(int viewId);

	void registerMediaPlayer(TVK_IMediaPlayer player);
}
