package com.tencent.gamejoy.business;

/**
 * Hands a result to the callback on the UI thread.
 */
class SuccessNotifyTask implements Runnable {

	SuccessNotifyTask(BaseModuleManager.ManagerCallback callback, int cmd, Object data, BaseModuleManager.Datas datas) {
		this.callback = callback;
		this.cmd = cmd;
		this.data = data;
		this.datas = datas;
	}

	@Override
	public void run() {
		callback.onSuccess(cmd, data, datas);
	}

	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
	private final Object data;
	private final BaseModuleManager.Datas datas;
}
