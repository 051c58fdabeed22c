/*
 * Sends the wlogin SDK's log output to DLog warnings and keeps the latest JSON log as text on the
 * manager's detailLog, where login reports read it.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import com.tencent.gamejoy.app.DLog;

import oicq.wlogin_sdk.tools.LogCallBack;

import org.json.JSONObject;

class WtloginLogCallback extends LogCallBack {
	
	final WtloginManager manager;
	
	WtloginLogCallback(WtloginManager manager) {
		this.manager = manager;
	}

	@Override
	public void OnLog(String tag, String message) {
		DLog.warn(tag, message);
	}

	@Override
	public void OnLog(String message) {
		DLog.warn("WtLogin", message);
	}

	@Override
	public void OnLog(JSONObject json) {
		if (json != null) {
			this.manager.detailLog = json.toString();
		} else {
			// A null object is stored as "{}", so the next report never carries an older entry.
			this.manager.detailLog = "{}";
		}
	}
}
