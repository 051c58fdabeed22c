/*
 * Downloads a URL into memory through the shared HTTP thread pool and reports the outcome to one
 * IFileDownloadListener. startDownload submits a task with id 10000 on pool type 1 and returns its
 * task id. onResponse buffers the whole body; for id 10000 it then calls onDownloadSucceed with
 * the bytes, or, after an exception, onDownloadError and then onDownloadFailed. onFailure forwards
 * HTTP failures for id 10000, and onCancel dismisses the shared dialog.
 */
package com.tencent.gamejoy.net;

import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.global.utils.download.DownloadThreadPoolController;
import com.tencent.gamejoy.net.http.HttpTask;
import com.tencent.gamejoy.net.http.HttpTaskListener;
import com.tencent.gamejoy.net.http.HttpThreadPoolController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class FileHttpEngine implements HttpTaskListener
{
	private         final String  tag = FileHttpEngine.class.getName();
	private         static volatile FileHttpEngine    instance		= null;
	private static  final Object lock	= new Object();
	private     IFileDownloadListener listener	= null;
	private     HttpThreadPoolController threadPool 	= null;

	private FileHttpEngine(IFileDownloadListener resultListener)
	{
		listener = resultListener;
		threadPool = HttpThreadPoolController.getInstance();
		DownloadThreadPoolController.getInstance();
	}

	/**
	 * Only the first call's listener is kept; later calls return the same instance and ignore
	 * their argument. Double-checked locking on the volatile field ensures the instance is created
	 * once across threads.
	 */
	public static FileHttpEngine getInstance(IFileDownloadListener listener)
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
				{
					instance = new FileHttpEngine(listener);
				}
			}
		}
		return instance;
	}
    /**
     * Running sum of declared content lengths over every response this singleton handles; it is
     * never reset.
     */
    int totalBytes = 0;
	@Override
	public void onResponse(int id, HashMap params, HttpResponse response, HttpTask task)
	{
		HttpEntity entity = response.getEntity();
		byte[] data = new byte[4096];
		// The length is cast to int. An unknown length of -1 reads the stream to its end and
		// lowers totalBytes by one.
		int totalLength = (int) entity.getContentLength();
		totalBytes += totalLength;
		// A task already cancelled before the body is read is dropped without any listener call.
		if(!task.cancelled)
		{
			InputStream input = null;
			ByteArrayOutputStream bos = null;
			byte[] result = null;
			boolean isException = false;
			try
			{
				input = entity.getContent();
				bos = new ByteArrayOutputStream();
				int len = 0;
				int downloadByte = 0;
				// Reads until the declared length is reached or the stream ends early; a short
				// stream yields whatever arrived. An unknown length reads until the stream ends.
				while(totalLength < 0 || downloadByte < totalLength)
				{
					len = input.read(data);
					if (len != -1)
					{
						task.dataReceived = true;
						bos.write(data, 0, len);
						downloadByte += len;  
					}
					else
					{
						break;
					}
				}
				result = bos.toByteArray();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				StringWriter sw = new StringWriter();
				PrintWriter out = new PrintWriter(sw);
				e.printStackTrace(out);
				task.exceptionInfo = sw.toString();
				RLog.verbose("downloadspeed", "Exception "+e.toString());
	            if(listener!=null)
	            {
	            	// The error callback fires for any task id with code 4, before the failure
	            	// callback that only id 10000 receives.
	            	listener.onDownloadError(task.url, 4);
	            }
	            isException = true;
				if (id == 10000)
				{
					if(listener != null)
					{
						listener.onDownloadFailed(task.url, 0, "", task.handler);
					}
				}
			}
			finally
			{
				try
				{
					// The input stream is closed only if the task was not cancelled while reading.
					if (input != null && !task.cancelled)
					{
						input.close();
					}
					if (bos != null)
					{
						bos.close();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			// Success goes out only when the read block threw nothing; otherwise the exception
			// path has already sent onDownloadFailed.
			if (id == 10000 && !isException)
			{
				if(listener != null)
				{
					listener.onDownloadSucceed(task.url, result, task.handler);
				}
			}
		}
	}

	@Override
	public void onFailure(int id, HashMap params, int httpStatusCode, String errMsg, HttpTask task, int errorCode)
	{
		if (id == 10000)
		{
			if(listener != null)
			{
				listener.onDownloadFailed(task.url, httpStatusCode, errMsg, task.handler);
			}
		}
	}

	@Override
	public void onCancel(String url)
	{
		UIToolsAssitant.dialogHelper.dismiss();
	}

	@Override
	public void onProgress(int bytesWritten)
	{
	}

	public int startDownload(String url , Handler handler)
	{
		// Id 10000 is what routes this task's callbacks to the listener in onResponse and
		// onFailure.
		HttpTask task = new HttpTask(url, false, 10000, null, this);
		task.setPoolType(1);
		task.setHandler(handler);
		threadPool.submitTask(task);
		return task.getTaskId();
	}

	@Override
	public void onStart()
	{		
	}
	
	@Override
	public void onDetectNetwork(boolean result, HttpTask task)
	{	
	}

}
