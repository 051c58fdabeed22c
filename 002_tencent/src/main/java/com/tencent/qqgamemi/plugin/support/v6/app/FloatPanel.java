/*
 * Hosts a FloatViewContainer as a system-alert window drawn above other apps and drives its
 * lifecycle on the main thread. Lifecycle calls, show, dismiss, intents and activity results are
 * wrapped in runnables and sent through post, which runs them at once on the main thread or queues
 * them on a main-looper handler. showView adds the container to the window only once, then just
 * toggles visibility, while removeFromWindow takes it out and reports requestCode and resultIntent
 * to the shared manager. Key events go first to an optional listener, then back into this panel's
 * own KeyEvent.Callback methods, where a completed Back press dismisses the panel.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgamemi.plugin.support.v6.app.dialog.SupportDialog;

public class FloatPanel implements KeyEvent.Callback, FloatViewContainer.FloatContainerListener {
	
	private Context context;
	
	private LayoutInflater layoutInflater;
	
	FloatViewContainer container;
	
	FloatViewManager manager;
	
	private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	
	WindowManager windowManager;
	
	FloatViewIntent floatIntent;
	
	boolean visible;
	
	boolean added;
	
	private Handler handler;
	
	/**
	 * Each base lifecycle method sets this; destroyPanel clears it first and throws if an override
	 * never reached the base dismissDialogs.
	 */
	volatile boolean superCalled;
	
	/**
	 * True while the container is in the window; removeFromWindow resets it so the next showView
	 * adds the container again.
	 */
	private boolean addedOnce;
	
	/**
	 * Set only when removeView succeeds, so a failed removal can be retried.
	 */
	private boolean removed;
	
	private OnKeyListener keyListener;
	
	/**
	 * Read by onTouchOutside: when true, a touch outside the panel dismisses it.
	 */
	private volatile boolean cancelable;
	
	/**
	 * Nulled once dismissDialogs has run; null means there is nothing to close.
	 */
	private SparseArray<DialogHolder> dialogs;
	
	int screenWidth;
	
	int screenHeight;
	
	private DisplayMetrics displayMetrics;
	
	/**
	 * Reported with resultIntent to the manager in removeFromWindow.
	 */
	private int requestCode = 0;
	
	private Intent resultIntent;
	
	public FloatPanel(Context context) {
		this.context = context;
		// Bound to the main looper so work posted from other threads still runs on the UI thread.
		this.handler = new Handler(Looper.getMainLooper());
		this.container = new FloatViewContainer(context);
		this.container.setListener(this);
		this.manager = FloatViewManager.getInstance();
		this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		this.displayMetrics = new DisplayMetrics();
		// Screen size is read once here, so later display changes are not reflected in screenWidth
		// or screenHeight.
		this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;
		this.screenHeight = displayMetrics.heightPixels;
		initLayoutParams();
	}
	
	private void initLayoutParams () {
		this.layoutParams.x = 0;			// x 坐标
		this.layoutParams.y = 0;			// y 坐标
		this.layoutParams.format = 1;		// format 格式
		this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		// TYPE_SYSTEM_ALERT puts the panel above other apps; Android requires the overlay
		// permission for it.
		this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		this.layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
	}
	
	public FloatViewIntent getFloatIntent() {
		return floatIntent;
	}
	
	public void setFloatIntent(FloatViewIntent intent) {
		floatIntent = intent;
	}
	
	void postAttach() {
		// Skips queuing an attach when the panel is already attached.
		if(!added) {
			post(attachRunnable);
		}
	}
	
	void postResume() {
		post(resumeRunnable);
	}
	
	void postPause() {
		post(pauseRunnable);
	}
	
	void postIntent(FloatViewIntent intent) {
		post(new IntentTask(this, intent));
	}
	
	/**
	 * Virtual methods.
	 */
	protected void onCreate() {
		superCalled = true;
	}
	
	protected void onResume() {
		superCalled = true;
	}
	
	protected void onPause() {
		superCalled = true;
	}
	
	protected void dismissDialogs() {
		// Marks the base call, which destroyPanel checks right after.
		superCalled = true;
		if(dialogs != null) {
			int size = dialogs.size();
			for(int i = 0; i < size; ++i) {
				DialogHolder dialogHolder = dialogs.valueAt(i);
				if(dialogHolder.dialog.isShowing()) {
					dialogHolder.dialog.dismiss();
				}
			}
			dialogs = null;
		}
	}
	
	protected void onHandleIntent(FloatViewIntent intent) {
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	protected void onChildResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		post(new ActivityResultTask(this, requestCode, resultCode, data));
	}
	
	public void addToManager(FloatViewIntent intent) {
		if(manager != null) {
			manager.addPanel(this, intent);
		}
	}
	
	public void show() {
		post(showRunnable);
	}
	
	private void showView() {
		// Example: on first show, visible is false, so the panel is attached if needed, the
		// manager is told, and the container is added with addedOnce set; after removeFromWindow
		// clears addedOnce, the next show adds it again, while a repeat show while visible only
		// sets VISIBLE.
		if(container != null) {
			if(visible) {
				container.setVisibility(View.VISIBLE);
			} else {
				if(!added && manager != null) {
					manager.attachPanel(this);
				}
				if(manager != null) {
					manager.onPanelShown(FloatPanel.this);
				}
				if(!addedOnce) {
					WindowManager.LayoutParams lp = getLayoutParams();
					windowManager.addView(container, lp);
					visible = true;
					addedOnce = true;
				} else {
					visible = true;
				}
				container.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public View getContentView() {
		return container;
	}
	
	void postDestroy() {
		post(destroyRunnable);
	}
	
	private void destroyPanel() {
		// Clearing the flag before the call lets checkSuperCalled detect an override of
		// dismissDialogs that skips super.
		superCalled = false;
		dismissDialogs();
		checkSuperCalled("onDestroy()");
	}
	
	public void dismiss() {
		post(dismissRunnable);
	}
	
	private void removeFromWindow() {
		if(container != null && !removed) {
			try {
				windowManager.removeView(container);
				removed = true;
			} catch (Exception e) {
				LogUtil.w("FloatPanel", e.getMessage(), e);
			} finally {
				if(manager != null) {
					manager.onPanelRemoved(this, requestCode, resultIntent);
				}
				visible = false;
				addedOnce = false;
			}
		}
	}
	
	void setCancelableLater(boolean cancelable) {
		post(new CancelableTask(this, cancelable));
	}
	
	public View findViewById(int resourceId) {
		return container.findViewById(resourceId);
	}
	
	public void setContentLayout(int resId) {
		container.setContentLayout(resId);
		updateLayout();
	}
	
	public void setContentView(View view) {
		container.setContentView(view);
		updateLayout();
	}
	
	public void setContentView(View view, ViewGroup.LayoutParams lp) {
		container.setContentView(view, lp);
		updateLayout();
	}
	
	protected void setBackgroundResource(int resId) {
		container.setBackgroundResource(resId);
	}
	
	protected void updateLayout() {
		
	}
	
	@Override
	public boolean onKeyEvent(KeyEvent e) {
		if(keyListener != null) {
			if(keyListener.onKey(e.getKeyCode(), e)) {
				return true;
			}
		}
		// dispatch calls back into onKeyDown, onKeyUp and the others here; the container's
		// dispatcher state is what makes startTracking and long presses work, and without a
		// container it is null.
		boolean dispatched = e.dispatch(this, container != null 
			? container.getKeyDispatcherState() : null, this);
		return dispatched;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return handleTouch(e);
	}
	
	@Override
	public void onTouchOutside() {
		if(cancelable) {
			dismiss();
		}
	}
	
	public boolean handleTouch(MotionEvent e) {
		return false;
	}
	
	public LayoutInflater getLayoutInflater() {
		if(layoutInflater == null) {
			layoutInflater = LayoutInflater.from(context);
		}
		return layoutInflater;
	}
	
	public Context getContext3() {
		return context;
	}
	
	public final WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Tracking the down event lets onKeyUp tell a full Back press from a stray key
			// release.
			event.startTracking();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Dismisses only when the matching down was tracked and the press was not canceled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			dismissOnBack();
			return true;
        }
		return false;
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	public void dismissOnBack() {
		dismiss();
	}

	public boolean isRemoved() {
		return removed;
	}
	
	public void post(Runnable action) {
		if(action != null) {
			// On the main thread the action runs at once rather than being queued, so its effects
			// are seen before post returns.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				action.run();
			} else {
				handler.post(action);
			}
		}
	}
	
	private void checkSuperCalled(String methodName) {
		// Thrown when a subclass override skipped its super call, so a broken override fails
		// loudly.
		if(!superCalled) {
			throw new RuntimeException("FloatPanel " + getClass().getName()
					+ " did not call through to super." + methodName);
		}
	}
	
	/**
	 * Each lifecycle runnable is created once per panel and reused for every post.
	 */
	private Runnable attachRunnable = new AttachTask(this);
	
	private Runnable resumeRunnable = new ResumeTask(this);
	
	private Runnable pauseRunnable = new PauseTask(this);
	
	private Runnable destroyRunnable = new DestroyTask(this);
	
	private Runnable showRunnable = new ShowTask(this);
	
	private Runnable dismissRunnable = new DismissTask(this);
	
	public boolean isFullScreen() {
		return false;
	}

	public interface OnKeyListener {
		
		boolean onKey(int keyCode, KeyEvent event);
		
	}
	
	private static class DialogHolder {
		SupportDialog dialog;
	}
	
}
