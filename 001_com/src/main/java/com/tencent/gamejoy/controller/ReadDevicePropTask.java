/*
 * Runs getprop for ro.tita.device through TContext.execShellCommand and stores the returned output
 * in the DataManager's deviceProp field.
 */
package com.tencent.gamejoy.controller;

import com.tencent.gamejoy.global.utils.TContext;

class ReadDevicePropTask implements Runnable{
	final DataManager m;
	ReadDevicePropTask(DataManager dm){
		m = dm;
	}
	@Override
	public void run() {
		m.deviceProp = TContext.execShellCommand(new String[] { "getprop", "ro.tita.device"});
	}
}
