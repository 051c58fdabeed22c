/*
 * Adds an Object-typed onSuccess and makes cancel and isCancelled public and final, so subclasses
 * cannot change how cancellation works.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public abstract class ServiceCallback extends ServiceCallbackBase
{
	@Override
	public abstract void onFailure(int requestId, int errCode, int detailCode, String msg, Throwable e);
	public abstract void onSuccess(int requestId, Object object);
	
	@Override
	public final boolean cancel() {
		return super.cancel();
	}
	
	@Override
	public final boolean isCancelled() {
		return super.isCancelled();
	}
}
