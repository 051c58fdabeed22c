/*
 * HTTP task listener whose only active callback is the network-detection result. It logs that
 * result and passes it to MainLogicCtrl.checkNetwork together with the task's handler and id.
 * Every other callback is empty. The private constructor only makes sure the HTTP thread pool
 * singleton exists.
 */
package com.tencent.gamejoy.net;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.net.http.HttpTask;
import com.tencent.gamejoy.net.http.HttpTaskListener;
import com.tencent.gamejoy.net.http.HttpThreadPoolController;

import java.util.HashMap;

import org.apache.http.HttpResponse;

public class DetectNetworkEngine implements HttpTaskListener
{
	private static final String     TAG		= DetectNetworkEngine.class.getSimpleName();
	private static DetectNetworkEngine instance	= null;
	private static final Object     lock	= new Object();

	private DetectNetworkEngine()
	{
		HttpThreadPoolController.getInstance();
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onResponse(int id, HashMap params, HttpResponse response, HttpTask task) throws Exception
	{
	}

	@Override
	public void onFailure(int id, HashMap params, int httpStatusCode, String errMsg, HttpTask task, int errorCode)
	{	
	}

	@Override
	public void onCancel(String url)
	{
	}

	@Override
	public void onProgress(int bytesWritten)
	{
	}

	@Override
	public void onDetectNetwork(boolean result, HttpTask task)
	{	
		RLog.verbose(TAG, "onDetectNetwork result:" + result);
		// The task's handler and id are read here, so a null task throws.
		MainLogicCtrl.checkNetwork(result, task.handler, task.getTaskId());
	}

}
