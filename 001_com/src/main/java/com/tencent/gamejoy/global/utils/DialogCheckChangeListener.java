/*
 * Copies a checkbox's checked state into the shared static isSaveModeShown flag on DialogHelper.
 */
package com.tencent.gamejoy.global.utils;

import android.widget.CompoundButton;

final class DialogCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UIToolsAssitant.DialogHelper.isSaveModeShown = isChecked;
	}

}
