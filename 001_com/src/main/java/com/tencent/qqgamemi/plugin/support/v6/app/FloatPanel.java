/*
 * A floating panel with an Activity-like lifecycle, shown through WindowManager as a TYPE_PHONE
 * overlay anchored top-left. Lifecycle hooks, show, hide and finish all go through runOnUIThread.
 * FloatViewManager is told of each step: show reports create and start before adding the container
 * window, finish removes the window and reports the stored result, and hide reports whether it was
 * manual. Key and touch input arrives because the panel listens to its FloatViewContainer. The
 * onCreate, onStart, onStop and onDestroy hooks must call super, or a RuntimeException is thrown.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class FloatPanel implements KeyEvent.Callback, FloatViewContainer.FloatContainerListener {
	
	public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

	private Context mContext;
	private OnKeyListener mOnKeyListener;

	private Handler mUIHandler;
	/**
	 * Cleared before a lifecycle hook runs and set by the base hook, so a check afterward proves
	 * the override called super.
	 */
	private volatile boolean mCalled;

	/**
	 * Ensures onCreate runs only once. It is set only after the hook returns and passes the super
	 * check.
	 */
	private boolean mCreated;

	private boolean mShowing;
	private boolean mFinished;
	private LayoutInflater mLayoutInflater;
	private FloatViewIntent mIntent;

	private DisplayMetrics mDisplayMetrics;
	int mScreenWidth;
	int mScreenHeight;
	private final WindowManager.LayoutParams mWindowAttributes = new WindowManager.LayoutParams();

	FloatViewContainer mViewContainer;
	WindowManager mWindowManager;

	private FloatViewManager mPluginViewManager;
	
	private int mResultCode = RESULT_CANCELED;
    private Intent mResultData = null;

	/**
	 * mCreated is checked again here because the check in dispatchOnCreate may run on another
	 * thread before this posted action executes.
	 */
	private Runnable mCreateAction = new Runnable() {

		@Override
		public void run() {
			if (!mCreated) {
				mCalled = false;
				onCreate();
				checkSuperMethodCalled("onCreate()");
				mCreated = true;
			}
		}
	};

	private Runnable mStartAction = new Runnable() {

		@Override
		public void run() {
			mCalled = false;
			onStart();
			checkSuperMethodCalled("onStart()");
		}
	};

	private Runnable mStopAction = new Runnable() {

		@Override
		public void run() {
			mCalled = false;
			onStop();
			checkSuperMethodCalled("onStop()");
		}
	};

	private Runnable mDestroyAction = new Runnable() {

		@Override
		public void run() {
			destroyInner();
		}
	};

	private Runnable mShowAction = new Runnable() {

		@Override
		public void run() {
			showInner();
		}
	};

	private Runnable mFinishAction = new Runnable() {

		@Override
		public void run() {
			finishInner();
		}
	};

	public boolean isManualManage() {
		return false;
	}

	public FloatPanel(Context context) {
		mContext = context;
		// Bound to the main looper, so posted actions run on the UI thread whichever thread built
		// the panel.
		mUIHandler = new Handler(Looper.getMainLooper());

		mViewContainer = new FloatViewContainer(context);
		mViewContainer.setListener(this);
		mPluginViewManager = FloatViewManager.getDefaultViewManager();

		mWindowManager = (WindowManager) context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		mDisplayMetrics = new DisplayMetrics();
		mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
		// The screen size is read once here, and NotFullScreenFloatPanel measures its content
		// against these values.
		mScreenWidth = mDisplayMetrics.widthPixels;
		mScreenHeight = mDisplayMetrics.heightPixels;

		initAttributes();
	}

	private void initAttributes() {
		mWindowAttributes.x = 0;
		mWindowAttributes.y = 0;
		mWindowAttributes.format = PixelFormat.RGBA_8888;
		mWindowAttributes.gravity = Gravity.LEFT | Gravity.TOP;
		// Width and height keep the MATCH_PARENT defaults of the no-argument LayoutParams, so the
		// panel fills the screen unless a subclass changes them.
		mWindowAttributes.type = WindowManager.LayoutParams.TYPE_PHONE;
		mWindowAttributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
	}

	public FloatViewIntent getIntent() {
		return mIntent;
	}

	public void setIntent(FloatViewIntent newIntent) {
		this.mIntent = newIntent;
	}

	void dispatchOnCreate() {
		if (!mCreated) {
			runOnUIThread(mCreateAction);
		}
	}

	void dispatchOnStart() {
		runOnUIThread(mStartAction);
	}

	void dispatchOnStop() {
		runOnUIThread(mStopAction);
	}

	void dispatchOnNewIntent(final FloatViewIntent intent) {
		runOnUIThread(new Runnable() {

			@Override
			public void run() {
				onNewIntent(intent);
			}
		});
	}

	protected void onCreate() {
		mCalled = true;
	}

	protected void onStart() {
		mCalled = true;
	}

	protected void onStop() {
		mCalled = true;
	}

	protected void onDestroy() {
		mCalled = true;
	}

	protected void onNewIntent(FloatViewIntent intent) {

	}
	
	protected void onFloatPanelResult(int requestCode, int resultCode, Intent data) {
        
    }
	
	/**
	 * Posts onFloatPanelResult to the UI thread so overrides can touch views safely from there.
	 */
	void dispatchPanelResult(final int requestCode, final int resultCode, final Intent data){
		runOnUIThread(new Runnable() {

			@Override
			public void run() {
				onFloatPanelResult(requestCode, resultCode, data);
			}
		});
	}

	public void startFloatPanel(FloatViewIntent intent) {
		mPluginViewManager.startFloatPanel(this, intent);
	}
	
	public void startFloatPanelForResult(FloatViewIntent intent, int requestCode) {
        mPluginViewManager.startFloatPanelForResult(this, intent, requestCode);
    }

	public void show() {
		runOnUIThread(mShowAction);
	}

	/**
	 * If the panel is already showing, this only makes the container visible again after hide.
	 * Otherwise it reports create (only if not yet created) and start, then adds the window.
	 * mShowing is set only after addView succeeds, so a failed add leaves the panel not showing.
	 */
	private void showInner() {
		if (mShowing) {
			if (mViewContainer != null) {
				mViewContainer.setVisibility(View.VISIBLE);
			}
		} else {
			if (!mCreated) {
				mPluginViewManager.reportPanelCreate(this);
			}
			mPluginViewManager.reportPanelStart(this);
			WindowManager.LayoutParams l = getAttributes();

			try {
				mWindowManager.addView(mViewContainer, l);
				mViewContainer.setVisibility(View.VISIBLE);
				mShowing = true;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public View getViewContainer() {
		return mViewContainer;
	}

	void dispatchOnDestroy() {
		runOnUIThread(mDestroyAction);
	}

	private void destroyInner() {
		mCalled = false;
		onDestroy();
		checkSuperMethodCalled("onDestroy()");
	}

	public void finish() {
		runOnUIThread(mFinishAction);
	}

	/**
	 * Does nothing unless the panel is showing. The finally block reports the finish even if
	 * removeView throws, while mFinished stays false in that case.
	 */
	private void finishInner() {
		if (mViewContainer != null && mShowing) {
			try {
				mWindowManager.removeView(mViewContainer);
				mFinished = true;
			} finally {
				mPluginViewManager.reportPanelFinish(this, mResultCode, mResultData);
				mShowing = false;
			}
		}
	}

	public void hide() {
		hide(true);
	}

	/**
	 * The flag goes to the manager unchanged, and the public hide() sends true. Hiding only sets
	 * View.GONE, so the window stays attached and showInner can make it visible again.
	 */
	void hide(final boolean mauanl) {
		runOnUIThread(new Runnable() {

			@Override
			public void run() {
				if (mViewContainer != null
						&& mViewContainer.getVisibility() != View.GONE) {
					mViewContainer.setVisibility(View.GONE);

					mPluginViewManager.reportPanelHide(FloatPanel.this,
							mauanl);
				}
			}
		});
	}

	public View findViewById(int id) {
		return mViewContainer.findViewById(id);
	}

	public void setContentView(int layoutResID) {
		mViewContainer.setContentLayout(layoutResID);
		onContentChange();
	}

	public void setContentView(View view) {
		mViewContainer.setContentView(view);
		onContentChange();
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		mViewContainer.setContentView(view, params);
		onContentChange();
	}

	@SuppressWarnings("deprecation")
	protected void setBackgroundResource(int resid) {
		mViewContainer.setBackgroundResource(resid);
	}

	@SuppressWarnings("deprecation")
	protected void setBackground(Drawable background) {
		mViewContainer.setBackgroundDrawable(background);
	}

	/**
	 * Runs after every setContentView overload, letting subclasses fit window attributes to the
	 * new content.
	 */
	protected void onContentChange() {

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// An OnKeyListener sees each key first and can consume it. Otherwise KeyEvent.dispatch
		// routes the key to this panel's onKey* methods, using the container's dispatcher state,
		// which tracking and long press need.
		if (mOnKeyListener != null
				&& mOnKeyListener.onKey(event.getKeyCode(), event)) {
			return true;
		}

		return event.dispatch(this,
				mViewContainer != null ? mViewContainer.getKeyDispatcherState()
						: null, this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The container calls this for each touch it does not treat as an outside tap. Returning
		// false lets the container's children handle it.
		return onTouchEvent(ev);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * A touch down outside the content; nothing happens here, a panel may override it.
	 */
	@Override
	public void onTouchOutside() {
	}

	public void setOnKeyListener(OnKeyListener onKeyListener) {
		mOnKeyListener = onKeyListener;
	}

	public LayoutInflater getLayoutInflater() {
		if (mLayoutInflater == null) {
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		return mLayoutInflater;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Copies the fields into the panel's own params object instead of replacing it, so
	 * getAttributes keeps returning the same instance.
	 */
	public void setAttributes(WindowManager.LayoutParams a) {
		mWindowAttributes.copyFrom(a);
	}

	public final WindowManager.LayoutParams getAttributes() {
		return mWindowAttributes;
	}

	/**
	 * Starting tracking on the BACK down is what makes isTracking() true in onKeyUp. Without it,
	 * BACK would never close the panel.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.startTracking();
			ret = true;
		}

		return ret;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only a tracked, uncanceled release counts, so a BACK press canceled midway does
			// nothing.
			if (event.isTracking() && !event.isCanceled()) {
				onBackPressed();
				ret = true;
			}
		}

		return ret;
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	public void onBackPressed() {
		finish();
	}

	public boolean isFinishing() {
		return mFinished;
	}

	public WindowManager getWindowManager() {
		return mWindowManager;
	}

	/**
	 * Both setters lock the panel so the code and data change together. finish later reports the
	 * last pair set, which defaults to RESULT_CANCELED with null data.
	 */
	public final void setResult(int resultCode) {
        synchronized (this) {
            mResultCode = resultCode;
            mResultData = null;
        }
    }
    
    public final void setResult(int resultCode, Intent data) {
        synchronized (this) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
    
	/**
	 * On the main thread the action runs inline and finishes before this returns. From any other
	 * thread it is posted and runs later. A null action is ignored.
	 */
	private void runOnUIThread(Runnable action) {
		if (action != null) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				action.run();
			} else {
				mUIHandler.post(action);
			}
		}
	}

	/**
	 * Throws when an override of a lifecycle hook never reached the base hook, for example an
	 * onStart override that skips super.onStart().
	 */
	private void checkSuperMethodCalled(String method) {
		if (!mCalled) {
			throw new RuntimeException("FloatPanel "
					+ getClass().getName()
					+ " did not call through to super." + method);
		}
	}

	public interface OnKeyListener {

		public boolean onKey(int keyCode, KeyEvent event);
	}
}
