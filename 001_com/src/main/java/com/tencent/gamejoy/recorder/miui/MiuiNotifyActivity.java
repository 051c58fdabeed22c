/*
 * Full-screen transparent activity that hosts a MiuiNotifyDialog. onCreate sets the theme and
 * window flags, inflates its layout under AppTheme, then shows the dialog, or finishes at once
 * when the builder says not to show it. The dialog gets message 0 from a NotifyHandler bound to
 * this activity as its dismiss message.
 */
package com.tencent.gamejoy.recorder.miui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tencent.gamejoy.R;
import com.tencent.qqgamemi.MiuiNotifyDialog;

public class MiuiNotifyActivity extends Activity {

	private Handler handler = new NotifyHandler(this);
	private View.OnTouchListener touchListener = new NotifyTouchListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so it applies when the layout is inflated.
		setTheme(R.style.myTransparent);

		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow()
				.addFlags(
						android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		Context context = new ContextThemeWrapper(this, R.style.AppTheme);
		LayoutInflater localLayoutInflater = getLayoutInflater();
		// Cloning the inflater with the AppTheme context makes the layout's views take AppTheme
		// rather than the activity's transparent theme.
		LayoutInflater lf = localLayoutInflater.cloneInContext(context);
		View v = lf.inflate(R.layout.activity_miui_notify, null);
		setContentView(v);
		showNotifyDialog();
	}

	private void showNotifyDialog() {

		MiuiNotifyDialog.Builder builder = new MiuiNotifyDialog.Builder(
				this);
		// Not cancelable, so the back key cannot close the dialog.
		builder.setCancelable(false);
		if (builder.shouldShow()) {

			MiuiNotifyDialog dialog = builder.create();
			dialog.setDismissMessage(handler.obtainMessage(0));
			dialog.show();
		} else {
			// Without a dialog to show, the activity would otherwise stay open as an empty
			// transparent window.
			finish();

		}

	}

}
