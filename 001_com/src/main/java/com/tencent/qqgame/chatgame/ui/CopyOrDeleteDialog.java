/*
 * Builds a two-item action dialog for one chat message. The builder inflates a layout, sets the
 * title, and wires the copy and delete items to one shared click listener that is handed the
 * builder itself. For voice messages it hides the copy item. The result is a CycleDialog, so
 * showing and dismissing it are recorded with DialogLifeCycle.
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
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.ui.msg.ChatAdapter;

public class CopyOrDeleteDialog extends CycleDialog
{

	private final static String TAG = CopyOrDeleteDialog.class.getSimpleName();

	public CopyOrDeleteDialog(Context context)
	{
		super(context);
	}

	public CopyOrDeleteDialog(Context context, int theme)
	{
		super(context, theme);
	}

	public static class Builder
	{
		Context context;
		MessageInfo messageInfo;
		ChatAdapter adapter;
		CopyOrDeleteDialog dialog = null;
		private String title;
		/**
		 * One listener instance serves both items and receives this builder. It is created
		 * together with the builder, before build runs and before the dialog field is set.
		 */
		private View.OnClickListener clickListener = new CopyOrDeleteClickListener(
				this);
		String firstText;
		String secondText;

		/**
		 * Constructor using a context for this builder and the {@link Dialog}
		 * it creates.
		 */
		public Builder(Context context, ChatAdapter adapter,
				MessageInfo messageInfo, String title)
		{
			this.context = context;
			this.adapter = adapter;
			this.messageInfo = messageInfo;
			this.title = title;

		}

		public Builder setLabels(String firstText, String secondText)
		{
			this.secondText = secondText;
			this.firstText = firstText;
			return this;
		}

		public CopyOrDeleteDialog build()
		{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(
					R.layout.chatplug_dialog_copy_delete, null);
			bindViews(view);

			// The new dialog is stored in the builder field as well as returned, and each build
			// call replaces it.
			dialog = new CopyOrDeleteDialog(context,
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

			// Setting the window to the system alert type lets it appear above other windows
			// without an owning activity. On Android that needs the overlay permission.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

			return dialog;
		}// create dialog over

		private void bindViews(View view)
		{
			TextView titleTextView = (TextView) view
					.findViewById(R.id.dialog_title);
			titleTextView.setText(title);

			TextView copyItem = (TextView) view
					.findViewById(R.id.dialog_copy_item);
			copyItem.setOnClickListener(clickListener);

			// 如果是语音文件，就不让复制
			if (this.messageInfo instanceof VoiceMessageInfo)
			{
				copyItem.setVisibility(View.GONE);
				view.findViewById(R.id.dialog_divider).setVisibility(View.GONE);
			}
			TextView deleteItem = (TextView) view
					.findViewById(R.id.dialog_delete_item);
			deleteItem.setOnClickListener(clickListener);

		}
	}// builder over

}
