/*
 * Names each thread it creates from a shared counter, so the threads read AsyncTask #1, #2 and so
 * on.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class AsyncTaskThreadFactory implements ThreadFactory
{
	private final AtomicInteger counter = new AtomicInteger( 1);
	
	public Thread newThread(Runnable paramRunnable) {
		return new Thread( paramRunnable, "AsyncTask #" + this.counter.getAndIncrement());
	}
}
