/*
 * A GLSurfaceView that takes decoded YUV frames from a player thread and draws them through
 * TCGLRender, but only when the device reports OpenGL ES 2.0. initRenderer creates a one-permit
 * semaphore and attaches the renderer in render-when-dirty mode. renderFrame waits on that
 * semaphore until the previous frame has been handled, hands over the new frame and requests a
 * draw. prepareRender, stopRender and onResume release the semaphore so that a waiting producer is
 * not left blocked.
 */
package com.tencent.qqlive.mediaplayer.opengl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import pi.Log;

public class TCGLSurface extends GLSurfaceView {
	private TCGLRender renderer;
	private TCSemaphore semaphore = null;
	private boolean useGles2 = false;
	private int videoWidth;
	private int videoHeight;
	private int displayWidth;
	private int displayHeight;
	private float scaleX;
	private float scaleY;
	private boolean rendering = false;
	private final static int RENDER_NORMAL = 1;
	private final static int RENDER_PREPARED = 2;
	private final static int RENDER_STOPPED = 3;
	private int renderState;
	private boolean paused;

	public TCGLSurface(Context context) {
		super(context);
		renderState = RENDER_NORMAL;
        paused = false;

        int version = TCGLSurface.getGlEsVersion(context);
        // getGlEsVersion returns only 1 or 2. The client version must be set before setRenderer,
        // which initRenderer calls next.
        useGles2 = (version == 2);// 如果支持opengl es2.0,则使用2.0

        if (useGles2) {
        	setEGLContextClientVersion(2);
        }
        setEGLConfigChooser(context);
        initRenderer();
	}

	public TCGLSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderState = RENDER_NORMAL;
        paused = false;

        int version = TCGLSurface.getGlEsVersion(context);
        useGles2 = (version ==2);

        if (useGles2) {
        	setEGLContextClientVersion(2);
        }
        setEGLConfigChooser(context);
    	initRenderer();
	}

	public TCGLSurface(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
        renderState = RENDER_NORMAL;
        paused = false;

        int version = TCGLSurface.getGlEsVersion(context);
        useGles2 = (version ==2);

        if (useGles2) {
        	setEGLContextClientVersion(2);
        }
        setEGLConfigChooser(context);
    	initRenderer();
	}
	
	public void setDisplaySize(int w, int h, float scaleRate){
	  displayWidth = w;
	  displayHeight = h;
	  scaleX = scaleY = scaleRate;
	}
	
	private void setEGLConfigChooser(Context context) {
	}

	@Override
	public void onPause() {
		Log.printTag("TCGLSurface.java", 0, 40, "MediaPlayerMgr", "OpenGL, onPause");
		super.onPause();
		paused = true;
		if (renderer != null) {
			renderer.resetFrameCount();
		}
	}

	@Override
	public void onResume() {
		Log.printTag("TCGLSurface.java", 0, 40, "MediaPlayerMgr", "OpenGL, onResume");
		if (semaphore != null)
			semaphore.release();
		super.onResume();
		paused = false;
	}

	public void renderFrame(byte[] yPlane, byte[] uPlane, byte[] vPlane, int yStride, int uvStride, int width, 
			int height, float rotation,boolean isSwitchedYV12) {
		if ( !useGles2 )	//不支持opengl es2.0
			return ;
		
		if (RENDER_STOPPED == renderState) {
			return;
		}
		
		// After the first frame, if the GL thread has not drawn since the last reset or pause
		// (frameCount 0), frames are dropped here instead of blocking on acquire.
		if (rendering && !renderer.hasRenderedFrame()) {
			Log.printTag("TCGLSurface.java", 0, 10, "MediaPlayerMgr", "DrawFrame, thread not start");
			return;
		}

		this.videoWidth = width;
		this.videoHeight = height;

		// The semaphore starts with one permit, so the first frame passes straight through; later
		// frames wait for the release in onDrawFrame.
		semaphore.acquire();
		// displayWidth and displayHeight travel in the crop arguments, and the scales stay at 1
		// until setDisplaySize is called.
		renderer.setFrame(yPlane, uPlane, vPlane, yStride, uvStride, width, height, rotation, isSwitchedYV12, 
				displayWidth, displayHeight, scaleX, scaleY);
		this.requestRender();

		if (!rendering)
			rendering = true;
	}

	public static int getGlEsVersion(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
		if (info != null) {
			// reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0, and
			// 3.0 (0x30000) also yields 2.
			if (info.reqGlEsVersion >= 0x20000) {
				return 2;
			} else {
				return 1;
			}
		} else {
			return 1;
		}
	}

	/**
	 * 准备渲染
	 */
	public void prepareRender() {
		Log.printTag("TCGLSurface.java", 0, 40, "MediaPlayerMgr", "OpenGL, prepareRender");
		renderState = RENDER_PREPARED;
		rendering = false;
		initRenderer();

		if (paused) {
			Log.printTag("TCGLSurface.java", 0, 10, "MediaPlayerMgr", "OpenGL, render thread is pause, so resume it");
			// The superclass is called directly because initRenderer has already released the
			// semaphore, which the overridden onResume would release again.
			super.onResume();
			paused = false;
		}
	}

	public void stopRender() {
		Log.printTag("TCGLSurface.java", 0, 40, "MediaPlayerMgr", "OpenGL, stopRender");
		renderState = RENDER_STOPPED;
		rendering = false;
		// This frees a producer blocked in acquire; its later calls stop at the RENDER_STOPPED
		// check.
		semaphore.release();
		renderer.reset();
	}
	
	/**
	 * 初始化渲染环境
	 */
	private void initRenderer(){
        displayWidth = 0;
        displayHeight = 0;
        scaleX = 1.0f;
        scaleY = 1.0f;
		if (semaphore == null) {
			semaphore = new TCSemaphore(1);
		} else {
			semaphore.release();
		}

		// GLSurfaceView accepts setRenderer only once and needs setRenderMode after it, so both
		// happen on the first call only. Later calls just reset size, scale and the permit.
		if (renderer == null) {
			renderer = new TCGLRender(useGles2);
			renderer.setSemaphore(semaphore);
			this.setRenderer(renderer);
			this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize uses the last frame's dimensions only when the measure spec is
		// unspecified; otherwise it takes the size from the spec.
		setMeasuredDimension(getDefaultSize(videoWidth, widthMeasureSpec), getDefaultSize(videoHeight, heightMeasureSpec));
	}
}
