package com.tencent.qqlive.mediaplayer.opengl;

import java.util.concurrent.Semaphore;

public class TCSemaphore {
	Semaphore semaphore = null;

	public TCSemaphore(int i) {
		semaphore = new Semaphore(i);
	}

	public void release() {
		semaphore.release();
	}

	public void acquire() {
		try {
			// On interrupt the trace is printed, the permit is still awaited and the interrupt flag is restored.
			semaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
			semaphore.acquireUninterruptibly();
			Thread.currentThread().interrupt();
		}
	}
}
