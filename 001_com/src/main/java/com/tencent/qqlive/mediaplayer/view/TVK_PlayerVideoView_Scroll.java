package com.tencent.qqlive.mediaplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The player view for scrolling places (lists, pagers): it draws on a TextureView, which moves
 * with its parent; the SurfaceViews are added only when a player needs them.
 */
public class TVK_PlayerVideoView_Scroll extends PlayerVideoViewBase {
	private final QQLiveTextureView textureView;

	public TVK_PlayerVideoView_Scroll(Context context) {
		this(context, null);
	}

	public TVK_PlayerVideoView_Scroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		textureView = new QQLiveTextureView(context);
		textureView.setId(generateViewId());
		textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				surfaceCreated(textureView.getId(), surface);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
				surfaceChanged(surface);
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				surfaceDestroyed(textureView.getId(), surface);
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			}
		});
		addChild(textureView);
	}

	@Override
	public TextureView getTextureView() {
		return textureView;
	}

	/** For a player that draws on the SurfaceViews: both are added beside the TextureView. */
	public void AddOtherSurfaceView() {
		addChild(sysPlayerView);
		addChild(selfPlayerView);
	}

	/** For the self-developed player: only its TCGLSurface is added; the system one is taken out. */
	public void AddGLSurfaceViewOnly() {
		removeView(sysPlayerView);
		addChild(selfPlayerView);
	}
}
