/*
 * Builds a separate thread pool, sized from the CPU count like the one in HttpUtils, with its own
 * 128-slot queue and threads named "ThreadUtils# n". It is exposed only as Executor, so callers
 * submit work through execute and cannot shut the pool down or resize it without a cast.
 */
package com.tencent.qqlive.mediaplayer.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

	private static final int cpuCount = Runtime.getRuntime()
			.availableProcessors();

	private static final int corePoolSize = cpuCount + 1;

	private static final int maxPoolSize = cpuCount * 2 + 1;

	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "ThreadUtils# "
					+ count.getAndIncrement());
		}
	};

	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			128);

	public static final Executor executor = new ThreadPoolExecutor(
			corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, workQueue,
			threadFactory);
}
