/*
 * Alert dialog with a title, a message and one OK button that dismisses it. The constructor stores
 * the texts and then runs init. init inflates the loading-failed layout, fills the title and
 * content views, wires the button and reads the display metrics. It also sets the window type to a
 * system alert, so the dialog does not need an activity window.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.qqgame.chatgame.utils.Util;

public class CreateGroupDialog extends BaseAlertDialog implements
		View.OnClickListener {
	private String title;
	private TextView titleView;
	private String content;
	private TextView contentView2;
	private Button okButton;
	/**
	 * Filled with the default display's metrics during init.
	 */
	private DisplayMetrics displayMetrics2 = new DisplayMetrics();

	public CreateGroupDialog(Context context, String content, String title) {
		super(context);
		// Soft input adjust is turned on before init, and init turns it off again as its last
		// step.
		setSoftInputAdjust(true);
		this.content = content;
		this.title = title;
		// Must come after content and title are stored, because init reads both fields.
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void init(Context context) {
		setContentView(R.layout.chatplug_dialog_loading_failed);
		titleView = ((TextView) findViewById(R.id.dialog_title));
		setTitle(this.title);
		contentView2 = ((TextView) findViewById(R.id.dialog_content));
		setContent(this.content);
		this.okButton = ((Button) findViewById(R.id.AlertButtonOKSubmit));
		this.okButton.setOnClickListener(this);
		((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(this.displayMetrics2);
		// 2003 = TYPE_SYSTEM_ALERT
		getWindow().setType(2003);
		setSoftInputAdjust(false);
	}

	/**
	 * When Util.isEmpty reports the title empty, the layout's own title text stays in place.
	 */
	private void setTitle(String paramString) {
		if (!(Util.isEmpty(paramString)))
			this.titleView.setText(paramString);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// Only the OK button is wired to this listener, so any other id does nothing.
		if (v.getId() == R.id.AlertButtonOKSubmit) {
			dismiss();
		}
	}

	/**
	 * Public, so the message can be changed after construction; an empty value, as judged by
	 * Util.isEmpty, keeps the current text.
	 */
	public void setContent(String paramString) {
		if (!(Util.isEmpty(paramString)))
			this.contentView2.setText(paramString);
	}
}
