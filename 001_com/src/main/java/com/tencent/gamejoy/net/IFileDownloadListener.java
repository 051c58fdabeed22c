/*
 * Download result callbacks that FileHttpEngine invokes; success and failure also carry the
 * requesting caller's Handler.
 */
package com.tencent.gamejoy.net;

import android.os.Handler;

public abstract interface IFileDownloadListener
{
	public void onDownloadSucceed(String url ,byte[] data, Handler handler);
	public void onDownloadFailed(String url, int errorCode ,String errorMessage, Handler handler);
	public void onDownloadError(String url, int errorCode);
}
