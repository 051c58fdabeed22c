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
			// On interrupt the trace is printed and acquire returns without a permit.
			semaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
