package com.tencent.qqgame.chatgame.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * Toast
 * 
 */
public class QMiToast extends Dialog {
	/**
	 * show() queues message 0 on this handler after the shared duration.
	 */
	public Handler handler = new QMiToastHandler(this);
	/**
	 * Static, so every toast uses the duration most recently passed to makeText.
	 */
	private static int duration = 1000;

	public QMiToast(Context context, int theme) {
		super(context, theme);
	}

	public QMiToast(Context context) {
		super(context);
	}

	@Override
	public void show() {
		super.show();
		// The delay is read here, at show time. A makeText call made after this toast was created
		// but before show() also changes this toast's delay.
		handler.sendEmptyMessageDelayed(0, duration);
	}

	/**
	 * Sets the display duration shared by all toasts.
	 * 
	 * @param duration
	 *            Duration of the toast.
	 */
	private static void setDuration(int duration) {
		QMiToast.duration = duration;
	}
	/**
	 * Convenience method to create a qmitoast instance.
	 * 
	 * @param context
	 * @param info
	 * @param duration
	 */
	public static QMiToast makeText(Context context, String info, int duration) {

		QMiToast qmiToast = new QMiToast.Builder(context).setText2(info)
				.create();
		// This runs after create() and sets the delay for all toasts, not just this one.
		setDuration(duration);
		return qmiToast;
	}

	/**
	 * Convenience method to create a QMiToast instance.
	 * 
	 * @param context
	 * @param info
	 * @param duration
	 */
	public static QMiToast makeText(Context context, int info, int duration) {
		// info is a string resource id. It is resolved here and passed to the String overload.
		return QMiToast.makeText(context, context.getString(info), duration);
	}

	/**
	 * Create an Builder to create QMiToast with custom content view.
	 * 
	 * 
	 */
	public static class Builder {
		private Context context;
		private QMiToast toast = null;
		/**
		 * Without setText2 the toast shows an empty text view.
		 */
		private String text = "";

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setText2(String text) {
			this.text = text;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public QMiToast create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater
					.inflate(R.layout.chatplug_qmi_toast, null);

			bindText(layout);
			// instantiate the dialog with the custom Theme
			toast = new QMiToast(context, R.style.chatplug_Qmi_Toast);
			// Modify the window params
			toast.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			toast.setContentView(layout);
			// A system alert window sits above other apps' windows. On Android this needs the
			// overlay permission.
			toast.getWindow().setType(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			// Not focusable and not touchable, so input passes to the window underneath and the
			// toast never takes focus.
			toast.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			return toast;
		}

		/**
		 * @param layout
		 */
		private void bindText(View layout) {
			TextView textView = (TextView) layout
					.findViewById(R.id.toast_text);
			textView.setText(text);
		}
	}
}
