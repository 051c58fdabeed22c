package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the create button whenever the group name changes.
 */
class GroupNameWatcher implements TextWatcher {
	final CreateGroupLayout layout;

	GroupNameWatcher(CreateGroupLayout layout) {
		this.layout = layout;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		layout.updateCreateButton();
	}
}
