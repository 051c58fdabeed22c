/*
 * Panel with a multi-line text box capped at 50 characters, a remaining-character counter, a clear
 * button and a save button added to the title bar. Construction builds these widgets and wires
 * JoinGangSendClickListener, ClearInputClickListener and JoinGangTextWatcher to them. It also
 * registers JoinGangValidateObserver with DataModel. endPanel hides the soft keyboard when
 * Util.isEnabled() is true and unregisters the observer. A group id of 0 calls finish() before the
 * widgets are set up.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.widget.UnderlineClearEditText;
import com.tencent.qqgame.chatgame.utils.Util;

public class JoinGangValidateQuestion extends BaseFloatPanel {

	// ---------------创建各种控件-----------------
	private TextView saveButton; // 【保存】
	private TextView introText; // 在输入框上方的提示文字
	private View clearButton; // 清空输入框文字
	UnderlineClearEditText inputEdit; // 入群提问输入框
	TextView limitText; // 计数器
	long groupId = 0; // 群ID号
	/**
	 * Used during setup and in endPanel for resources, dp conversion and the input method service.
	 */
	Context context; // 控件作用域
	/**
	 * Shared by the input's LengthFilter and the counter, so the counter starts at 50 for an empty
	 * box and would read 0 at the cap.
	 */
	static int maxNameLength = 50;

	private GangGroupDataObserver dataObserver = new JoinGangValidateObserver(this);

	// ---------------构造函数及初始化-----------------
	public JoinGangValidateQuestion(Context context, long groupId) {
		super(context);
		this.context = context;
		this.groupId = groupId;
		if (this.groupId == 0) {
			finish();
		}
		registerLifecycleCallbacks();
	}

	/**
	 * # 功  能：对控件进行初始化
	 */
	private void registerLifecycleCallbacks() {
		setTitleRes(R.string.chatplug_gang_enter_join_message);
		setTitleMode(2);
		setCloseVisible(View.GONE);

		// 【保存】
		this.saveButton = new Button(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		saveButton.setLayoutParams(lp);
		// These params are already attached to the button, so the margin and gravity set here
		// still take effect when the button is added to the title container.
		lp.leftMargin = Util.dpToPx(10f, context);
		lp.gravity = Gravity.CENTER_VERTICAL;

		// Platform version 1 gets a different background and, further down, white text; other
		// versions keep the default text colour.
		if (1 == DataModel.getPlatformFactory().getVersion()) {
			saveButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		} else {
			saveButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
		}
		saveButton.setText(context.getResources().getString(R.string.chatplug_gang_share_save));

		saveButton.setTextSize(17f);
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			saveButton.setTextColor(0xffffffff);
		}
		this.getTitleContainer().addView(saveButton);

		saveButton.setOnClickListener(new JoinGangSendClickListener(this));

		setContentView(R.layout.chatplug_group_name_setting);

		inputEdit = (UnderlineClearEditText) findViewById(R.id.group_name_setting_edit);
		// The filter also cuts pasted text, so the box never holds more than 50 characters.
		inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxNameLength) });
		introText = (TextView) findViewById(R.id.group_name_introduce);
		// 输入框内容设置
		inputEdit.setHint(R.string.chatplug_gang_join_gang_validate_result);
		inputEdit.setSingleLine(false);
		introText.setText(R.string.chatplug_gang_join_gang_validate_details);
		// The edit text's own clear control is off; the separate clear view wired below does that
		// job.
		inputEdit.setClearEnabled(false);
		// 加入计数器
		inputEdit.setPadding(inputEdit.getPaddingLeft(), inputEdit.getPaddingTop(), Util.dpToPx(60f, context),
				inputEdit.getPaddingBottom());
		limitText = (TextView) findViewById(R.id.limit);
		limitText.setText(String.valueOf(maxNameLength - inputEdit.getText().length()));
		limitText.setVisibility(View.VISIBLE);
		// 加入清空按钮
		clearButton = this.findViewById(R.id.clear);
		clearButton.setOnClickListener(new ClearInputClickListener(this));
		// The clear view is visible at setup only when the box already holds text.
		setClearVisible(inputEdit.getText().length() > 0);
		// 加入监听器
		inputEdit.addTextChangedListener(new JoinGangTextWatcher(this));
		setCloseVisible(View.GONE); // 本界面设置为没有关闭按钮
		setTitleMode(2);
		DataModel.getInstance(this.getContext()).registerObserver(dataObserver);
	}

	// ------------界面展示与数据设置-----------------
	/**
	 * # 功  能：在浮层中将界面关闭
	 */
	@Override
	public void endPanel() {
		super.endPanel();

		// Errors from the input method service are printed and ignored, so the observer below is
		// still unregistered.
		if (Util.isEnabled()) {
			try {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		DataModel.getInstance(this.getContext()).unregisterObserver(dataObserver);
	}

	/**
	 * # 功  能：设置清空按钮
	 */
	void setClearVisible(boolean visible) {
		clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
