/*
 * Builds a single-action delete dialog in one of two ways. createWithAction takes the title,
 * label, tag object and listener from the caller. create reads its title from a ChatInfo and uses
 * the builder's own delete listener. Both inflate the same layout, keep the new dialog in the
 * builder and give its window the system alert type, and dismissDialog closes whichever dialog was
 * kept last.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

public class DeleteDialog extends CycleDialog {
	private final static String TAG = DeleteDialog.class.getSimpleName();

	public DeleteDialog(Context context) {
		super(context);
	}

	public DeleteDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		Context context;
		ChatInfo chatInfo;
		DeleteDialog dialog = null;
		/**
		 * The listener is created with the builder and handed the builder, but only the create
		 * path attaches it. createWithAction attaches the caller's listener instead.
		 */
		private View.OnClickListener deleteListener = new DeleteClickListener(this);

		/**
		 * Constructor using a context for this builder and the {@link Dialog} it
		 * creates.
		 */
		public Builder(Context context) {
			this.context = context;
		}

		public Builder setChatInfo(ChatInfo chatInfo) {
			this.chatInfo = chatInfo;
			return this;
		}

		/**
		 * obj becomes the delete item's tag, so the caller's listener can read it back with getTag
		 * on the clicked view.
		 */
		public DeleteDialog createWithAction(String title, String deleteText,
				Object obj, View.OnClickListener listener) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(
					R.layout.chatplug_dialog_delete_chatinfo, null);

			TextView titleTextView = (TextView) view
					.findViewById(R.id.dialog_title);
			titleTextView.setText(title);

			TextView deleteItem = (TextView) view
					.findViewById(R.id.dialog_delete_item);
			deleteItem.setText(deleteText);
			deleteItem.setOnClickListener(listener);
			deleteItem.setTag(obj);

			dialog = new DeleteDialog(context,
					R.style.chatplug_Qmi_Close_Dialog);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.addContentView(view, layoutParams);

			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);

			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);

			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

			return dialog;
		}

		/**
		 * Call setChatInfo first, because bindViews reads chatInfo for the title and fails if it
		 * is null.
		 */
		public DeleteDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(
					R.layout.chatplug_dialog_delete_chatinfo, null);
			bindViews(view);

			dialog = new DeleteDialog(context,
					R.style.chatplug_Qmi_Close_Dialog);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.addContentView(view, layoutParams);

			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);

			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);

			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

			return dialog;
		}// create dialog over

		private void bindViews(View view) {
			TextView titleTextView = (TextView) view
					.findViewById(R.id.dialog_title);
			titleTextView.setText(this.chatInfo.getFakeDialogName(true));

			TextView deleteItem = (TextView) view
					.findViewById(R.id.dialog_delete_item);

			// Here the label is a fixed string resource, whereas createWithAction takes it from
			// the caller.
			deleteItem.setText(R.string.chatplug_delete_conversation);

			deleteItem.setOnClickListener(deleteListener);

		}

		/**
		 * Closes the dialog from the last create call and clears the field, so a second call does
		 * nothing. CycleDialog catches any exception thrown by dismiss.
		 */
		public void dismissDialog() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}// builder over

}
