/*
 * Callback interface through which HttpTask reports queueing, progress, responses and errors.
 * Implementers must supply the abstract methods; the default onError and onResult pass their calls
 * on to onFailure and onDetectNetwork, and the remaining defaults do nothing.
 */
package com.tencent.gamejoy.net.http;

import java.util.HashMap;

import org.apache.http.HttpResponse;

public abstract interface HttpTaskListener
{
	public default void onStateChanged(int notifyCode) {}

	/**
	 * If this throws, HttpTask counts the attempt as failed and may send the request again.
	 */
	public abstract void onResponse(int cmd, HashMap resultParams,
			HttpResponse response, HttpTask task) throws Exception;

	public default void onFinished() {}

	/** Handed on to onFailure with the task's HTTP status. */
	public default void onError(int cmd, HashMap resultParams,
			int errorCode, String errorMessage, HttpTask task,
			int errorHandleWay) { onFailure(cmd, resultParams, task.statusCode, errorMessage, task, errorCode); }

	/** The result of a network check (cmd 10002), handed on to onDetectNetwork. */
	public default void onResult(boolean result, HttpTask task) { onDetectNetwork(result, task); }

	public default void onInvalidContent(String url) {}

	public abstract void onStart();

	/**
	 * When reached through the default onError, httpStatusCode is the task's status, or -1 if no
	 * response arrived.
	 */
	public abstract void onFailure(int cmd, HashMap resultParams, int httpStatusCode, String errMsg, HttpTask task, int errorCode);

	public abstract void onCancel(String url);

	public abstract void onProgress(int bytesWritten);

	public abstract void onDetectNetwork(boolean result, HttpTask task);

}
