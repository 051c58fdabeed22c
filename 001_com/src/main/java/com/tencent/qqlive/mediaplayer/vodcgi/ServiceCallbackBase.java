/*
 * Holds a one-way cancelled flag and the Cancellable currently doing the work, both guarded by one
 * lock.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public abstract class ServiceCallbackBase {

	private final Object lock = new Object();

	private Cancellable cancellable;

	private boolean cancelled;

	final void setCancellable(Cancellable cancellable) {
		synchronized (lock) {
			if (cancellable != this.cancellable) {
				this.cancellable = cancellable;
				// A cancel that arrived before registration is replayed: the new cancellable is
				// cancelled at once.
				if (cancelled)
					cancellable.cancel();
			}
		}
	}

	protected boolean isCancelled() {
		synchronized (lock) {
			return cancelled;
		}
	}

	protected boolean cancel() {
		synchronized (lock) {
			// Repeated cancels return true without touching the cancellable again.
			if (cancelled)
				return true;

			cancelled = true;
			if (cancellable != null)
				return cancellable.cancel();
		}
		return true;
	}
	
	public abstract void onFailure(int requestId, int errCode, int detailCode,
			String msg, Throwable e);
	
}
