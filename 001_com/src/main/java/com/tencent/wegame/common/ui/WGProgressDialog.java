/*
 * Builds a loading dialog on a transparent style whose layout holds a text tip, set from the
 * constructor's content argument when it is not null. Two static helpers create the dialog, make
 * it ignore touches outside, and show it.
 */
package com.tencent.wegame.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;

public class WGProgressDialog extends Dialog {
	private TextView mContentView;

	/**
	 * This constructor sets no content view, so mContentView stays null.
	 */
	public WGProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public WGProgressDialog(Context context, String content) {
		super(context, R.style.transparent_dialog);

		setContentView(R.layout.dialog_progress_gj);

		mContentView = (TextView) findViewById(R.id.tv_loading_tips);
		if (content != null) {
			mContentView.setText(content);
		}
	}

	/**
	 * Any exception from show() is logged here and the dialog is still returned; the four-argument
	 * helper lets such exceptions reach the caller.
	 */
	public static WGProgressDialog show(Context context, String content) {
		WGProgressDialog dialog = new WGProgressDialog(context, content);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		try {
			dialog.show();
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return dialog;
	}

	public static WGProgressDialog show(Context context, String content,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		WGProgressDialog dialog = new WGProgressDialog(context, content);

		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
