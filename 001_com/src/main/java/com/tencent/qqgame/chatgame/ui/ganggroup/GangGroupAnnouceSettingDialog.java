/*
 * Shows a floating editor for one text value of a gang group, chosen by the static mode: 0 for the
 * group name, 1 for the announcement, 2 for the user's nickname in the group. Callers must set the
 * static changer and mode first, because the constructor reads changer.group and initViews reads
 * mode. initViews sets the title and length limit, adds a save button to the title bar, fills the
 * edit box, and wires up a character counter, a clear button and a text watcher.
 * AnnouceSaveClickListener, ClearTextClickListener and AnnouceTextWatcher are each given this
 * panel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.qqgame.chatgame.ui.widget.UnderlineClearEditText;
import com.tencent.qqgame.chatgame.utils.Util;

public class GangGroupAnnouceSettingDialog extends BaseFloatPanel {

	UnderlineClearEditText editText;
	TextView limitText;

	/**
	 * If this is null when the constructor runs, changer.group throws a NullPointerException.
	 */
	public static GangGroupChanger changer;
	/**
	 * Static, so the limit set by the most recently built panel applies to all of them; a mode
	 * other than 0, 1 or 2 keeps the previous value.
	 */
	static int maxLength = 50;
	static final String TAG = GangGroupAnnouceSettingDialog.class
			.getSimpleName();

	Context context;
	public String defaultName;
	GangGroup group;

	public GangGroupAnnouceSettingDialog(Context context, long groupId,
			String defaultName) {
		super(context);
		this.context = context;

		// Points at the same GangGroup object the changer holds, not a copy.
		group = changer.group;
		this.defaultName = defaultName;

		initViews();
	}

	// 0: 群名称, 1: 群公告, 2: 群内昵称
	public static int mode = 0;

	private TextView introText;

	private TextView saveButton;

	private void initViews() {
		setTitleMode(2);
		// Mode 1 allows 50 characters; modes 0 and 2 allow 15.
		if (mode == 1) {
			setTitleRes(R.string.chatplug_gane_group_title_annouce);
			maxLength = 50;
		} else {
			if (mode == 0) {
				setTitleRes(R.string.chatplug_gang_groupname);
				maxLength = 15;
			} else if (mode == 2) {
				setTitleRes(R.string.chatplug_nickname_in_group);
				maxLength = 15;
			}
		}

		setCloseVisible(8);

		saveButton = new Button(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The margin and gravity are set after setLayoutParams, but on the same params object, so
		// they still apply at layout.
		saveButton.setLayoutParams(params);
		params.leftMargin = Util.dpToPx(10, context);
		params.gravity = Gravity.CENTER_VERTICAL;
		// Version 1 gets the click-selector background and white text; any other version gets the
		// corner background and the default text colour.
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			saveButton
					.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		} else {
			saveButton
					.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
		}

		saveButton.setText(context.getResources().getString(
				R.string.chatplug_group_name_setting_save));
		saveButton.setTextSize(17);
		if (DataModel.getPlatformFactory().getVersion() == 1)
			saveButton.setTextColor(Color.WHITE);

		getTitleContainer().addView(saveButton);

		saveButton.setOnClickListener(new AnnouceSaveClickListener(this));

		setContentView(R.layout.chatplug_group_name_setting);

		editText = (UnderlineClearEditText) findViewById(R.id.group_name_setting_edit);
		// The filter is installed before the setText calls below, and TextView.setText runs text
		// through its filters, so starting text longer than maxLength is cut as well.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });

		introText = (TextView) findViewById(R.id.group_name_introduce);
		if (mode == 1) {
			editText.setSingleLine(false);

			editText.setText(group.annoucement);
			introText
					.setText(R.string.chatplug_gang_announcement_setting_hint);
		} else if (mode == 0) {
			editText.setSingleLine(true);
			editText.setText(group.groupName);

			introText.setText(R.string.chatplug_gang_groupname_setting_hint);
		} else if (mode == 2) {
			editText.setSingleLine(true);
			// In mode 2, an empty or null defaultName falls back to PluginConstant.getNickName().
			if (!TextUtils.isEmpty(defaultName))
				editText.setText(defaultName);
			else
				editText.setText(PluginConstant.getNickName());

			introText.setText(R.string.chatplug_nickname_in_group_setting_hint);
		}

		editText.setClearIconEnabled(false);
		editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
				Util.dpToPx(60, context), editText.getPaddingBottom());

		limitText = (TextView) findViewById(R.id.limit);
		// Shows how many characters are left; for example, mode 0 with an 8-character group name
		// shows 15 - 8 = 7.
		limitText.setText(String.valueOf(maxLength - editText.getText().length()));
		limitText.setVisibility(View.VISIBLE);

		clearButton = findViewById(R.id.clear);
		clearButton.setOnClickListener(new ClearTextClickListener(this));
		// The clear button starts visible only when the box already holds some text.
		setClearVisible(editText.getText().length() > 0);

		// The watcher is added after the starting text is set, so filling the box does not trigger
		// it.
		editText.addTextChangedListener(new AnnouceTextWatcher(this));

		setCloseVisible(8);
		setTitleMode(2);
	}

	private View clearButton;

	/**
	 * Relies on clearButton, which is assigned in initViews; true gives VISIBLE and false gives
	 * GONE.
	 */
	void setClearVisible(boolean visible) {
		clearButton.setVisibility(visible == true ? View.VISIBLE : View.GONE);
	}
}
