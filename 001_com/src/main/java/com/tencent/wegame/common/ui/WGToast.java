/*
 * Shows short messages in two ways: as one reused Toast with a custom view holding text and an
 * optional icon, or as a view added straight to the WindowManager as a system-alert window that a
 * delayed runnable removes after about one second. Toast calls from other threads are posted to
 * the main thread through MainLooper, while the system-alert path does nothing off the main
 * thread. The static fields are shared state: mToast carries over between toast calls, and
 * mSystemAlertToast and mWindowManager are shared between showSystemAlertToastWithIcon and
 * mDismissRunnable.
 */
package com.tencent.wegame.common.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;

public class WGToast {
	public static final String TAG = WGToast.class.getSimpleName();

	/**
	 * Once created with a view, this single Toast is reused, so a new message replaces the text of
	 * the current one instead of queuing a second toast.
	 */
	private static Toast mToast;
	/**
	 * Inflated on first use and kept; mWindowManager is set on each show and cleared by
	 * mDismissRunnable.
	 */
	private static View mSystemAlertToast;
	private static WindowManager mWindowManager;

	/**
	 * 显示系统悬浮窗消息，约1秒后自动消失（仅主线程有效）
	 * 
	 * @param msg
	 *            消息内容
	 */
	public static void showSystemAlertToast(CharSequence msg) {
		// Icon id 0 hides the icon; the false duration flag has no effect on this path, which
		// always removes the view after 1000 ms.
		showSystemAlertToastWithIcon(ContextHolder.getApplicationContext(), 0,
				msg, false);
	}

	/**
	 * 显示消息
	 * 
	 * @param content
	 */
	public static void showToast(CharSequence content) {
		showToast(ContextHolder.getApplicationContext(), content, false);
	}

	public static void showToast(Context context, CharSequence content) {
		showToast(context, content, false);
	}

	public static void showNetworkErrorToast(Context context) {
		if (context == null)
			return;

		showToast(
				context,
				context.getResources().getString(
						R.string.common_network_error_string));
	}

	/**
	 * 显示消息
	 * 
	 * @param content
	 *            消息内容
	 * @param longSeconds
	 */
	public static void showToast(final Context context,
			final CharSequence content, final boolean longSeconds) {
		showToastWithIcon(context, 0, content, longSeconds);
	}

	public static void showToast(final Context context, final int contentId,
			final boolean longSeconds) {
		// The id is resolved before showToastWithIcon's null check, so context must not be null
		// here.
		showToast(context, context.getResources().getString(contentId),
				longSeconds);
	}

	public static void showToastWithIcon(final Context context,
			final int icoResId, final CharSequence content,
			final boolean longSeconds) {
		// A null context or content shows nothing.
		if (context == null || content == null)
			return;
		// Compares thread ids to detect the main thread; from any other thread the same call is
		// posted through MainLooper, so the toast views are only touched on the main thread.
		if (Thread.currentThread().getId() == Looper.getMainLooper()
				.getThread().getId()) {
			show(context, icoResId, content, longSeconds);
		} else {
			MainLooper.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					show(context, icoResId, content, longSeconds);
				}
			});
		}
	}

	private static void show(Context context, int icoResId,
			CharSequence content, boolean longSeconds) {
		if (context == null)
			return;
		// Reuse path: only text, icon, duration and gravity change on the existing view; icoResId
		// 0 sets the icon to GONE.
		if (mToast != null && mToast.getView() != null) {
			TextView textView = (TextView) (mToast.getView()
					.findViewById(R.id.tv_toast_msg));
			if (textView != null) {
				textView.setText(content);
			}
			ImageView icoView = (ImageView) (mToast.getView()
					.findViewById(R.id.iv_toast_icon));
			if (icoView != null) {
				if (icoResId != 0) {
					icoView.setVisibility(View.VISIBLE);
					icoView.setImageResource(icoResId);
				} else {
					icoView.setVisibility(View.GONE);
				}
			}
			mToast.setDuration(longSeconds ? Toast.LENGTH_LONG
					: Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		} else {
			mToast = null;

			// Built from the application context, so the static field holds no reference to the
			// caller's context.
			mToast = new Toast(context.getApplicationContext());
			LayoutInflater inflater = (LayoutInflater) context
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View toastView = inflater.inflate(R.layout.toast_container_gj, null);
			TextView textView = (TextView) (toastView
					.findViewById(R.id.tv_toast_msg));
			textView.setText(content);
			ImageView icoView = (ImageView) (toastView
					.findViewById(R.id.iv_toast_icon));
			if (icoView != null) {
				if (icoResId != 0) {
					icoView.setVisibility(View.VISIBLE);
					icoView.setImageResource(icoResId);
				} else {
					icoView.setVisibility(View.GONE);
				}
			}
			mToast.setView(toastView);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(longSeconds ? Toast.LENGTH_LONG
					: Toast.LENGTH_SHORT);
			mToast.show();
		}
	}

	private static void showSystemAlertToastWithIcon(Context context,
			int icoResId, CharSequence content, boolean longSeconds) {
		if (context == null || content == null)
			return;
		// Off the main thread this method returns without showing anything.
		if (Thread.currentThread().getId() == Looper.getMainLooper()
				.getThread().getId()) {
			if (mSystemAlertToast == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getApplicationContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				mSystemAlertToast = inflater.inflate(
						R.layout.toast_container_gj, null);
				// The view is made non-focusable and non-clickable so the floating window does not
				// take input.
				mSystemAlertToast.setFocusable(false);
				mSystemAlertToast.setFocusableInTouchMode(false);
				mSystemAlertToast.setClickable(false);
			}

			TextView textView = (TextView) (mSystemAlertToast
					.findViewById(R.id.tv_toast_msg));
			textView.setText(content);
			ImageView icoView = (ImageView) (mSystemAlertToast
					.findViewById(R.id.iv_toast_icon));
			if (icoView != null) {
				if (icoResId != 0) {
					icoView.setVisibility(View.VISIBLE);
					icoView.setImageResource(icoResId);
				} else {
					icoView.setVisibility(View.GONE);
				}
			}

			// The manager is stored so that mDismissRunnable can later remove the view from it.
			mWindowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			mWindowParams.format = PixelFormat.RGBA_8888;
			mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
			mWindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			mWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mWindowParams.gravity = Gravity.CENTER;

			// Detaching first lets a view still shown from an earlier call be added again; when it
			// is not attached, the thrown error is ignored.
			try {
				mWindowManager.removeViewImmediate(mSystemAlertToast);
			} catch (Throwable t) {
			}

			try {
				mWindowManager.addView(mSystemAlertToast, mWindowParams);
			} catch (Throwable e) {
			}
			// The pending dismiss is cancelled and reposted, so each message gets a full 1000 ms;
			// for example, calls at 0 ms and 600 ms remove the view at 1600 ms.
			MainLooper.getInstance().removeCallbacks(mDismissRunnable);
			MainLooper.getInstance().postDelayed(mDismissRunnable, 1 * 1000);
		}
	}

	/**
	 * Removes the window view and nulls mWindowManager, so a later run skips removal;
	 * mSystemAlertToast is kept for reuse.
	 */
	private static Runnable mDismissRunnable = new Runnable() {
		@Override
		public void run() {
			// At run time mDismissRunnable and this are the same object, so both calls drop any
			// other pending post of it.
			MainLooper.getInstance().removeCallbacks(mDismissRunnable);
			MainLooper.getInstance().removeCallbacks(this);
			if (mWindowManager != null) {
				try {
					mWindowManager.removeViewImmediate(mSystemAlertToast);
				} catch (Throwable t) {
				}
			}

			mWindowManager = null;
		}
	};
}
