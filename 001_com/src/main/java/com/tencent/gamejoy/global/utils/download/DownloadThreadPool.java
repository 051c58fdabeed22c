/*
 * Runs ApkDownloadTask objects on a set of worker threads. Tasks wait in waitingList. Each worker
 * blocks on waitLock until notified, then drains waitingList one task at a time, moving each task
 * into runningList while it executes under a wake lock. listLock guards both lists, and
 * setWorkerCount also holds it while resizing the thread list, then wakes every worker. start()
 * must be called after construction so that the initial workers run.
 */
package com.tencent.gamejoy.global.utils.download;

import android.os.PowerManager;

import com.tencent.gamejoy.app.DLApp;

import java.util.ArrayList;

/**
 * 下载任务线程池，工作线程从等待队列中取出任务，在WakeLock保护下执行。
 */
public class DownloadThreadPool{
	
	private static final String TAG = DownloadThreadPool.class.getSimpleName();
	
	// 工作线程等待用的锁
	private final Object waitLock = new Object();
	
	// 任务队列的锁
	private final Object listLock = new Object();

	// 等待执行的任务
	private final ArrayList waitingList = new ArrayList();
	
	// 正在执行的任务
	private final ArrayList runningList = new ArrayList();
	
	// 工作线程
	private ArrayList threads = null;
	
	private int taskNum = 2;
	
	private PowerManager powerManager = null;

	/**
	 * @param maxDownloadNum 工作线程数，不大于0时使用2
	 * @param parallelTaskNum 并行任务数
	 */
	public DownloadThreadPool(int maxDownloadNum, int parallelTaskNum) {
		maxDownloadNum = maxDownloadNum <= 0 ? 2 : maxDownloadNum;
		taskNum = parallelTaskNum;
		threads = new ArrayList();
		for (int i = 0; i < maxDownloadNum; i++) {
			threads.add(new WorkerThread());
		}
	}

	public void start() {
		int i = 0;
		for (i = 0; i < threads.size(); i++) {
			((WorkerThread) threads.get(i)).start();
		}
	}
	
	/**
	 * 调整工作线程数: 多出的新线程立即启动, 多余的线程做完手头的任务后退出. 不大于0时使用2.
	 */
	public void setWorkerCount(int count) {
		count = count <= 0 ? 2 : count;
		synchronized (listLock) {
			while (threads.size() < count) {
				WorkerThread worker = new WorkerThread();
				threads.add(worker);
				worker.start();
			}
			while (threads.size() > count) {
				// The removed worker keeps its current task; it leaves run() the next time it
				// checks running, either after waking or between tasks.
				WorkerThread worker = (WorkerThread) threads.remove(threads.size() - 1);
				worker.running = false;
			}
		}
		// Waking all workers lets removed ones see running == false and exit, and lets the rest
		// look at the queue.
		synchronized (waitLock) {
			waitLock.notifyAll();
		}
	}

	private PowerManager getPowerManager() {
		// The service is fetched once, on first use, from the application context.
		if (powerManager == null) {
			powerManager = (PowerManager) DLApp.getAppContext().getSystemService("power");
		}
		return powerManager;
	}
	
	private void runTask(ApkDownloadTask task) {
		// A new wake lock is taken for each task and released as soon as execute() returns, so the
		// device stays awake only while a task runs.
		PowerManager.WakeLock localWakeLock=getPowerManager().newWakeLock(1, "httpNet");
		localWakeLock.acquire();
		task.execute();
		localWakeLock.release();
	}

	private boolean hasWaitingTask() {
		synchronized (this.listLock) {
			return this.waitingList.size() > 0;
		}
	}

	class WorkerThread extends Thread {
		private boolean running = true;

		@SuppressWarnings("unused")
		private boolean busy = false;

		@SuppressWarnings("unused")
		private String currentTaskName = "";

		public WorkerThread() {
			setName("TaskThread");
		}

		@Override
		public void run() {

			while (running) {

				synchronized (waitLock) {
					try {
						// The wait has no condition, so a worker looks at the queue only after a
						// notifyAll on waitLock.
						waitLock.wait();
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}

				if (!running) {
					return;
				}
				ApkDownloadTask atom = null;
				// One wake-up drains the queue: the worker keeps taking tasks until waitingList is
				// empty.
				while (DownloadThreadPool.this.hasWaitingTask()) {
					if (!running) {
						return;
					}
					atom = null;
					synchronized (listLock) {
						if (waitingList.size() > 0) {
							// Tasks are taken in FIFO order, and removal happens under listLock,
							// so two workers never take the same task.
							atom = (ApkDownloadTask) waitingList.remove(0);
							runningList.add(atom);
						}
					}

					if (atom != null) {
						this.busy = true;
						this.currentTaskName = atom.taskName;
						runTask(atom);
						this.busy = false;
						this.currentTaskName = "";
					}
					// The task leaves runningList only after execute() returns, so runningList
					// holds exactly the tasks in progress.
					synchronized (listLock) {
						if (atom != null) {
							runningList.remove(atom);
						}
					}
				}
			}
		}
	}
}
