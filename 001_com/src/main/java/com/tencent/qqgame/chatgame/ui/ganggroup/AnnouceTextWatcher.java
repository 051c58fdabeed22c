/*
 * Keeps the dialog's remaining-character counter and its clear button in step with the edit text
 * after each change.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.Editable;
import android.text.TextWatcher;

class AnnouceTextWatcher implements TextWatcher {
	final GangGroupAnnouceSettingDialog dialog;
	AnnouceTextWatcher(final GangGroupAnnouceSettingDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// The counter shows maxLength minus the current length. For example, maxLength 30 with 12
		// characters typed shows 18.
		dialog.limitText.setText(String.valueOf(GangGroupAnnouceSettingDialog.maxLength - s.length()));
		// The clear button is shown only while the text is non-empty.
		dialog.setClearVisible(s.length() > 0);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
