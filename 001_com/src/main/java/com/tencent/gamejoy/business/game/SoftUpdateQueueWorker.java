/*
 * Worker thread that drains the manager's pendingApks queue, calling loadLocalApkInfo for each
 * AllApkInfo. While the queue is empty it waits on queueLock, and it wakes only when that lock is
 * notified or the thread is interrupted. It keeps looping while manager.running is true.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

class SoftUpdateQueueWorker
  extends Thread
{
	final LocalSoftUpdateManager manager;

	SoftUpdateQueueWorker(LocalSoftUpdateManager manager, String threadName)
	{
		super(threadName);
		this.manager = manager;
	}

	/**
	 * Reads the queue size under queueLock. Any exception counts as an empty queue, which ends the
	 * drain loop.
	 */
	private boolean queueEmpty()
	{
		boolean ret;
		try
		{
			synchronized (this.manager.queueLock)
			{
				ret = this.manager.pendingApks.size() == 0;
			}
		}
		catch (Exception e)
		{
			ret = true;
		}
		return ret;
	}

	public void run()
	{
		// running is read only at the top of each cycle, so clearing it takes effect after the
		// current drain finishes and a waiting thread is woken.
		while (this.manager.running)
		{
			synchronized (this.manager.queueLock)
			{
				// The worker waits only when the queue is empty, so work added before this check
				// is processed without a notify.
				if (this.manager.pendingApks.size() == 0)
				{
					try
					{
						this.manager.queueLock.wait();
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
			// 依次处理队列中的安装包，直到队列为空
			while (!queueEmpty())
			{
				try
				{
					AllApkInfo info = null;
					synchronized (this.manager.queueLock)
					{
						// Each item is removed under the lock but loaded outside it, so producers
						// are not blocked during loadLocalApkInfo.
						info = (AllApkInfo) this.manager.pendingApks.removeFirst();
					}
					if (info != null) {
						this.manager.loadLocalApkInfo(info.mPackageName, info.mLocalFilePath);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
