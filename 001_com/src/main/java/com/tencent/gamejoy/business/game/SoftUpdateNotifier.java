package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.StatusBarManager;
import com.tencent.gamejoy.qqdownloader.GameJoy;

/**
 * Posted to the UI thread after each update recalculation: the status bar shows the pending
 * update count and names, or is hidden when nothing is pending.
 */
class SoftUpdateNotifier
  implements Runnable
{
	final LocalSoftUpdateManager manager;

	SoftUpdateNotifier(LocalSoftUpdateManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		// 与安装/卸载广播相同：只有强提示就绪且开启了更新提醒时才改状态栏
		if (GameJoy.isForcePopReady() && DataManager.getInstance().isUpdateWarn())
		{
			int count = this.manager.getPendingCount();
			if (count > 0) {
				StatusBarManager.getInstance().showStatus(count, this.manager.getUpdateNames(), true);
			} else {
				StatusBarManager.getInstance().hideStatus();
			}
		}
	}
}
