/*
 * Adapts the generic callback to a Void result: onSuccess casts the object and forwards it to
 * onVoidResult, while failures are ignored.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

class VoidServiceCallback extends ServiceCallback
{
	@Override
	public void onFailure(int paramInt1, int paramInt2, int paramInt3, String paramString, Throwable paramThrowable) {}
	
	@Override
	public void onSuccess(int paramInt, Object paramObject)
	{
		onVoidResult(paramInt, (Void)paramObject);
	}
	
	public void onVoidResult(int paramInt, Void paramVoid) {}
}
