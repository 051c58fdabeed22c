package com.tencent.gamejoy.business;

/**
 * Hands a failure to the callback on the UI thread.
 */
class FailureNotifyTask implements Runnable {

	FailureNotifyTask(BaseModuleManager.ManagerCallback callback, int cmd, int code, String msg, BaseModuleManager.Datas datas) {
		this.callback = callback;
		this.cmd = cmd;
		this.code = code;
		this.msg = msg;
		this.datas = datas;
	}

	@Override
	public void run() {
		callback.onFailure(cmd, code, msg, datas);
	}

	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
	private final int code;
	private final String msg;
	private final BaseModuleManager.Datas datas;
}
