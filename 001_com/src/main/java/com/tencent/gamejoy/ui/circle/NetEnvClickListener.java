package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * The environment row shown in debug builds: opens the server chooser.
 */
class NetEnvClickListener implements View.OnClickListener {
	final PersonCenterFragment fragment;

	NetEnvClickListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showServerChooser();
	}
}
