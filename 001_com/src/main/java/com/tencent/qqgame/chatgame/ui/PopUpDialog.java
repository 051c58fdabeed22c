package com.tencent.qqgame.chatgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * 插件弹出提示框：一条消息和两个按钮（左“忽略”，右“前往”），可从非Activity的context弹出。
 */
public class PopUpDialog extends Dialog {

	PopUpDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String message;
		// 1: 不显示左边按钮，只留一个按钮
		private int leftButtonMode;
		DialogInterface.OnClickListener clickListener;
		PopUpDialog dialog;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setLeftButtonMode(int mode) {
			this.leftButtonMode = mode;
			return this;
		}

		public Builder setClickListener(DialogInterface.OnClickListener listener) {
			this.clickListener = listener;
			return this;
		}

		public PopUpDialog create() {
			dialog = new PopUpDialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// context可能不是Activity，用系统窗口弹出
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			View view = LayoutInflater.from(context).inflate(R.layout.chatplug_popup_dialog, null);
			((TextView) view.findViewById(R.id.notify_dialog_message)).setText(message);
			PopUpButtonClickListener listener = new PopUpButtonClickListener(this);
			View left = view.findViewById(R.id.notify_dialog_btn_ignore);
			left.setOnClickListener(listener);
			if (leftButtonMode == 1) {
				left.setVisibility(View.GONE);
			}
			view.findViewById(R.id.notify_dialog_btn_go).setOnClickListener(listener);
			dialog.setContentView(view);
			return dialog;
		}
	}
}
