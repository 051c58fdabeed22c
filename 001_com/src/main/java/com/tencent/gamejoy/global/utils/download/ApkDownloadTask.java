/*
 * Stands for one unit of work in DownloadThreadPool: a worker records taskName while the task runs
 * and calls execute() under a wake lock.
 */
package com.tencent.gamejoy.global.utils.download;

/**
 * apk下载任务，由下载线程池执行。
 */
public class ApkDownloadTask{
	
	private final static String TAG=ApkDownloadTask.class.getSimpleName();
	
	private static int threadPriority = 9;

	private static int blockSize = 0x50000;
	
	public String taskName;
	
	public static int sizeLimit = 900 * 1024;
	
	public ApkDownloadTask() {
	}

	public void execute() {
	}

	public static void handleEvent(int what, String data) {
	}
}
