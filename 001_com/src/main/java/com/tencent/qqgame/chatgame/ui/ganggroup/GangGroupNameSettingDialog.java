/*
 * Alert dialog for renaming a gang group. Both buttons first hide the soft keyboard. OK then
 * writes the edit box text into the group and posts message 2345 on the static changer's handler;
 * Cancel only dismisses the dialog.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.component.ui.widget.ExtendEditText;

public class GangGroupNameSettingDialog extends BaseAlertDialog implements
		android.view.View.OnClickListener {

	public static GangGroupChanger changer;
	private Context context;

	private ExtendEditText nameEdit;

	protected GangGroupNameSettingDialog() {
		super(null);
	}

	private GangGroup group;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View src) {
		int id = src.getId();
		if (id == R.id.AlertButtonCancelSubmit) {
			attachContentView();
			dismiss();
		} else if (id == R.id.AlertButtonOKSubmit) {
			attachContentView();
			String text = nameEdit.getText().toString();
			// Changes the GangGroup object in place; whoever handles message 2345 on
			// changer.handler sees the new name.
			group.groupName = text;
			changer.handler.sendEmptyMessage(2345);
			dismiss();
		}
	}

	/**
	 * Hides the soft keyboard using the edit box's window token; it needs both context and
	 * nameEdit to be set.
	 */
	public void attachContentView() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
	}
}
