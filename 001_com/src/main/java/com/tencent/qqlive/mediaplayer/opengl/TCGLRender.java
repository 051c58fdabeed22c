/*
 * Draws YUV video frames on a GLSurfaceView's GL thread and signals the producing thread once each
 * draw request has been handled. The producer stores planes and geometry with setFrame.
 * onDrawFrame then passes them to TCGLDisplayV2, which onSurfaceCreated creates only when
 * rendering is enabled. A shared TCSemaphore paces the two threads: the producer acquires a permit
 * before handing over a frame, and onDrawFrame releases it on each normal exit, whether or not it
 * drew. frameCount records whether a draw has happened since the last reset.
 */
package com.tencent.qqlive.mediaplayer.opengl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TCGLRender implements GLSurfaceView.Renderer {
	private TCGLDisplayV2 display = null;
	private FrameData frame = null;
	private int frameCount = 0;
	private boolean enabled = true;
	private TCSemaphore semaphore = null;

	/**
	 * @param enable 是否使用opengl渲染
	 */
	public TCGLRender(boolean enable) {
		this.enabled = enable;
	}

	public void setSemaphore(TCSemaphore semaphore){
		this.semaphore = semaphore;
	}
	
	/**
	 * 复位
	 */
	public void reset() {
		try {
			frameCount = 0;
			frame = null;
			if (display != null) {
				display.reset();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onDrawFrame(GL10 gl10) {
		// In this class frameCount only ever holds 0 or 2. Any draw call sets it to 1 and then
		// increments it, so starting from 0 the result is 2, and hasRenderedFrame turns true after
		// the first draw.
		if (frameCount > -16) {
			frameCount = 1;
		} 
		frameCount++;

		// When rendering is disabled no display exists, so the permit is returned at once and the
		// producer never stays blocked.
		if ( !enabled ){
			if (semaphore != null)
				semaphore.release();
			return;
		}
		try {
			if (frame == null) {
				if (semaphore != null)
					semaphore.release();
				return;
			}
			// setFrameData keeps the earlier planes when any plane is null, so this check fails
			// only before a complete frame has been stored, or after reset.
			if (!frame.hasFrameData()) {
				if (semaphore != null)
					semaphore.release();
				return;
			}
			if (enabled && display != null) 
				display.drawFrame(gl10, frame.yPlane, frame.uPlane, frame.vPlane, frame.yStride, frame.uvStride, frame.width, frame.height, 
						frame.rotation, frame.flip, frame.cropX, frame.cropY, frame.scaleX, frame.scaleY);

			if (semaphore != null)
				semaphore.release();
		} catch (Exception e) {
		}
	}

	public boolean hasRenderedFrame() {
		return frameCount > 0;
	}

	public void resetFrameCount() {
		frameCount = 0;
	}

	@Override
	public void onSurfaceChanged(GL10 gl10, int width, int height) {
		if(null != display){
			display.setViewSize(width, height);
			gl10.glViewport(0, 0, width, height);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl10, EGLConfig egl) {
		if (enabled) {
			display = new TCGLDisplayV2();
		}
		gl10.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl10.glEnable(GL10.GL_TEXTURE_2D);

	}

	private class FrameData {
		public byte[] yPlane = null;
		public byte[] uPlane = null;
		public byte[] vPlane = null;
		public int width = 0;
		public int height = 0;
		public int yStride = 0;
		public int uvStride = 0;
		public float rotation = 0;
		public boolean flip = false;
		public int cropX = 0;
		public int cropY = 0;
		public float scaleX = 1.0f;		// x轴的缩放比例
		public float scaleY = 1.0f;		// y轴的缩放比例
		public FrameData() {

		}

		public void setFrameData(byte[] yPlane, byte[] uPlane, byte[] vPlane, int yStride, int uvStride, int width,
				int height, float rotation, boolean flip, int cropX, int cropY, float scaleX, float scaleY) {
			if (yPlane != null && uPlane != null && vPlane != null) {
				this.yPlane = yPlane;
				this.uPlane = uPlane;
				this.vPlane = vPlane;
				this.width = width;
				this.height = height;
				this.yStride = yStride;
				this.uvStride = uvStride;
				this.rotation = rotation;
				this.flip = flip;
				this.cropX = cropX;
				this.cropY = cropY;
				this.scaleX = scaleX;
				this.scaleY = scaleY;
			}
		}

		public boolean hasFrameData() {
			return (yPlane != null && uPlane != null && vPlane != null);
		}
	}

	/**
	 * The plane arrays are stored by reference and read later on the GL thread, so their contents
	 * are whatever they hold when the draw runs.
	 */
	public void setFrame(byte[] yPlane, byte[] uPlane, byte[] vPlane, int yStride, int uvStride,
			int width, int height, float rotation, boolean flip, int cropX, int cropY, float scaleX, float scaleY) {
		try {
			if (frame == null) {
				frame = new FrameData();
			}
			frame.setFrameData(yPlane, uPlane, vPlane, yStride, uvStride, width, height,
					rotation, flip, cropX, cropY, scaleX, scaleY);
		} catch (Exception e) {
		}
	}
}
