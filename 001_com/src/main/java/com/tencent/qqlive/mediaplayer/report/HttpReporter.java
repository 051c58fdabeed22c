/*
 * Sends statistics and exception reports to the Statistic singleton. reportError turns a Throwable
 * into an error code through ErrorCodeHelper and into a message through toString, then hands both
 * to reportException. reportException tidies the message before passing it on. Both report methods
 * catch any Throwable raised inside their try blocks.
 */
package com.tencent.qqlive.mediaplayer.report;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.config.TencentVideo;

import org.apache.http.client.ClientProtocolException;

public class HttpReporter
{
	public static void reportStatistic(Context context, int event, String module, int type, int result, int errorCode, int et)
	{
		// sampled reporting: only one in ten when sample mode is 1
		int iRandom = (int) (Math.random() *10) ;
		if ( TencentVideo.getReportSampleMode() == 1 && iRandom != 0 )
				return;
		
		try {
        	Statistic.getInstance().reportStatistic(event, type, result, errorCode, module);
			if (context == null)
				context = TencentVideo.getContext();
			if (!TextUtils.isEmpty(module))
			{
			}
		} catch (Throwable e) {
		}
		
	}
	
	public static void reportException(Context context, int event, int errorCode, String url, String msg, Throwable ex,  boolean bClientError)
	{
		try
		{
			if (context == null)
				context = TencentVideo.getContext();
			
			if (ex != null) {
				if (ex instanceof ClientProtocolException) {
					if(ex.getCause() != null && ex.getCause().toString() != null){
						msg = ex.getCause().toString()+msg;
					}
				}
			}
			
			int client = 0;
			if(bClientError){
				client = 1;
			}
			
			if (TextUtils.isEmpty(msg))
			{
				msg = "android exception" + " " + " msg is null";
			}
			// Messages longer than 1002 characters are cut to their first 1000, so a
			// 1002-character message stays whole and a 1003-character one becomes 1000.
			if (msg.length()>1002)
				msg = msg.substring(0, 1000);
			Statistic.getInstance().reportException(event, errorCode, url, msg, client);
		}
		catch(Throwable e)
		{
			
		}		
	}
	
	public static void reportError(int event, String url, Throwable ex,  boolean bClientError)
	{
		int errorCode = ErrorCodeHelper.getErrorCode(ex);
		String exString = "";
		if (ex != null) {
			exString = ex.toString();
		}
		reportException(null, event, errorCode, url, exString, ex, bClientError);
	}
}
