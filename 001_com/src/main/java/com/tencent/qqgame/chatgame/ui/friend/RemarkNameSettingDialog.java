/*
 * Floating panel for editing a friend's remark name. It adds a save button to the title bar and
 * shows an edit box prefilled with the current name, capped at 20 characters. Saving is handed to
 * RemarkNameSaveListener, which reads this panel's package-private fields directly.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public class RemarkNameSettingDialog extends BaseFloatPanel {

	static final String TAG = RemarkNameSettingDialog.class.getSimpleName();

	Context context;
	EditText nameInput;
	/**
	 * May be null, in which case saving only closes the panel.
	 */
	Handler resultHandler;
	/**
	 * Prefilled into the edit box and written to the save log.
	 */
	String originalName;
	long uin;

	public RemarkNameSettingDialog(Context context, Handler resultHandler, long uin, String oldName) {
		super(context);
		this.context = context;
		originalName = oldName;
		this.uin = uin;
		this.resultHandler = resultHandler;
		// Called last, so originalName and the other fields it and the save listener read are
		// already set.
		registerLifecycleCallbacks();
	}

	private TextView saveButton;

	private void registerLifecycleCallbacks() {
		setTitleMode(2);
		setTitleRes(R.string.chatplug_remarkname_set_name);
		setCloseVisible(View.GONE);
		saveButton = new Button(context);
		// Width wraps the text and height -1 (MATCH_PARENT) fills the title bar.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1);
		this.saveButton.setLayoutParams(params);

		// Platform version 1 uses the click-selector background and white text; any other version
		// uses the top-right-corner background and the default text color.
		if (1 == DataModel.getPlatformFactory().getVersion()) {
			this.saveButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		} else {
			this.saveButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
		}
		this.saveButton.setText(context.getResources().getString(R.string.chatplug_app_ok));
		this.saveButton.setTextSize(17);
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			this.saveButton.setTextColor(android.graphics.Color.WHITE);
		}
		getTitleContainer().addView(this.saveButton);

		this.saveButton.setOnClickListener(new RemarkNameSaveListener(this));

		// The content view is set before the lookup, since the edit box exists only after it.
		setContentView(R.layout.chatplug_group_name_setting);
		nameInput = (EditText) findViewById(R.id.group_name_setting_edit);
		// The filter is set before setText, so the prefill passes through it too; an old name
		// longer than 20 characters shows cut to 20.
		nameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		nameInput.setText(originalName);
	}
}
