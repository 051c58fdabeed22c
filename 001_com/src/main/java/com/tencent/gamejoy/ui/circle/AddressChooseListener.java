package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.app.NetEnvManager;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * The debug server chooser: the rows are the test (4), pre-release (2) and formal (1) environments.
 * The choice takes effect at once and is kept for the next start.
 */
class AddressChooseListener implements AdapterView.OnItemClickListener {
	final PersonCenterFragment fragment;
	final AlertDialogCustom dialog;

	AddressChooseListener(PersonCenterFragment fragment, AlertDialogCustom dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int[] envTypes = {4, 2, 1};
		if (position >= 0 && position < envTypes.length && fragment.getActivity() != null) {
			Global.Const.setEnvironment(envTypes[position]);
			NetEnvManager.saveEnv(fragment.getActivity(), String.valueOf(JceCommonData.getAppId()), envTypes[position], position);
		}
		dialog.dismiss();
	}
}
