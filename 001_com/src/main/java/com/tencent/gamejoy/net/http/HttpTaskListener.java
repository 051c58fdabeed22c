package com.tencent.gamejoy.net.http;

import java.util.HashMap;

import org.apache.http.HttpResponse;

/**
 * Called on the thread running HttpTask.execute(). onResponse may be called again if it throws.
 */
public abstract interface HttpTaskListener
{
	public abstract void onStateChanged(int notifyCode);

	public abstract void onResponse(int cmd, HashMap resultParams,
			HttpResponse response, HttpTask task) throws Exception;

	public abstract void onFinished();

	public abstract void onError(int cmd, HashMap resultParams,
			int errorCode, String errorMessage, HttpTask task,
			int errorHandleWay);

	public abstract void onResult(boolean result, HttpTask task);

	public abstract void onInvalidContent(String url);

}
