/*
 * A CycleDialog base that registers itself with DialogLifeCycle when built and unregisters when
 * dismissed. It opens as a system alert window that closes on an outside touch, and it keeps the
 * soft keyboard hidden by default. Both constructors run init, which also fills displayMetrics
 * from the default display. Content views are added through addContentView at match_parent size in
 * both directions.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.qqgame.chatgame.R;

public class BaseAlertDialog extends CycleDialog {
	private static final String TAG = BaseAlertDialog.class.getSimpleName();
	private Context context = null;
	private DisplayMetrics displayMetrics = new DisplayMetrics();

	/**
	 * Only init sets this, to true.
	 */
	private boolean registered = false;

	/**
	 * Set once the dialog has been dismissed, cleared again when it is shown.
	 */
	private boolean dismissed = false;

	private View contentView = null;

	@Override
	public void dismiss() {
		super.dismiss();

		this.dismissed = true;
		// show does not register the dialog again, so a dialog shown after a dismiss stays
		// unregistered.
		DialogLifeCycle.unregister(this);
	}

	@Override
	public void show() {
		super.show();
		this.dismissed = false;
	}

	public BaseAlertDialog(Context context, int resid) {
		super(context, resid);
		init(context);
	}

	public BaseAlertDialog(Context context) {
		super(context, R.style.chatplug_QmiDialog);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(this.displayMetrics);
		DialogLifeCycle.register(this);
		this.registered = true;

		configureWindow(context);

		setSoftInputAdjust(false);
	}

	private void configureWindow(Context context) {
		setCanceledOnTouchOutside(true);
		// TYPE_SYSTEM_ALERT places the window above application windows and needs the
		// SYSTEM_ALERT_WINDOW permission.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}

	@Override
	public void setContentView(int layoutResID) {
		contentView = getLayoutInflater().inflate(layoutResID, null);
		attachContentView();
	}

	@Override
	public void setContentView(View view) {
		this.contentView = view;
		attachContentView();
	}

	private void attachContentView() {
		ViewGroup.LayoutParams par = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// addContentView adds views rather than replacing them, so each setContentView call puts
		// another view over the last one.
		super.addContentView(contentView, par);
	}

	/**
	 * With true, the window resizes for the keyboard, which starts hidden. With false, the window
	 * stays put and the keyboard is always hidden.
	 */
	public void setSoftInputAdjust(boolean state) {
		if (state) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
							| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		} else {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
							| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

}
