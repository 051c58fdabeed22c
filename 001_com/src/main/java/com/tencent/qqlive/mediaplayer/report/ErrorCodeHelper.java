/*
 * Maps a network or parsing Throwable to a negative integer error code. getErrorCode tests the
 * exception against a fixed list of types inside a do-while(false) block, so the first match
 * breaks out and the later tests are skipped. Responses that carry an HTTP status are folded into
 * a code by statusToErrorCode.
 */
package com.tencent.qqlive.mediaplayer.report;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.CircularRedirectException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ErrorCodeHelper
{
	public static final class code
	{
		// error code.
		public static final int HTTP_ERROR            	 = -11100;
		public static final int HOST_NOT_FOUND        	 = -10001;
		public static final int ERROR_CONNECT         	 = -10002;
		public static final int ERROR_CONNECT_TIMEOUT 	 = -10003;
		public static final int ERROR_READ_TIMEOUT    	 = -10004;
		public static final int ERROR_FILE_NOT_FOUND  	 = -10009;
		public static final int ERROR_PROTOCOL        	 = -10012;
		public static final int ERROR_LOOP            	 = -10013;
		public static final int ERROR_NO_RESPONSE     	 = -10014;
		public static final int ERROR_JSON_ERROR	   	 = -11102;
	}
	public static int getErrorCode(Throwable ex)
	{
		// This starting value is also the result for null input and for any type that matches none
		// of the tests below.
		int error = code.HTTP_ERROR;
		do 
		{
			if(ex == null)
				break;
			
			if (ex instanceof ConnectTimeoutException)
			{
				error = code.ERROR_CONNECT_TIMEOUT;
				break;
			}
			
			if(ex instanceof SocketTimeoutException)
			{
				error = code.ERROR_READ_TIMEOUT;
				break;
			}
			
			if(ex instanceof UnknownHostException)
			{
				error = code.HOST_NOT_FOUND;
				break;
			}
			
			
			if(ex instanceof FileNotFoundException)
			{
				error = code.ERROR_FILE_NOT_FOUND;
				break;
			}
			
			if(ex instanceof ConnectException)
			{
				error = code.ERROR_CONNECT;
				
				String message = ex.toString();
				// A connect failure whose toString reports an unreachable network is reported as
				// HOST_NOT_FOUND instead of ERROR_CONNECT.
				if (message.contains("Network is unreachable")) {
					error = code.HOST_NOT_FOUND;
				}
				
				break;
			}
			
			// Must stay above the ClientProtocolException test, because HttpResponseException is a
			// subclass of it and would otherwise come out as ERROR_PROTOCOL.
			if (ex instanceof HttpResponseException)
			{
				error = code.HTTP_ERROR;
				try
				{
					HttpResponseException exception = (HttpResponseException) ex;
					int statusCode = exception.getStatusCode();
					error = statusToErrorCode(statusCode);
					break;
				} catch (Throwable e) {
					// keep the generic HTTP error code
				}
				break;
			}
			
			
			if(ex instanceof CircularRedirectException)
			{
				error = code.ERROR_LOOP;
				break;
			}
			
			if(ex instanceof ClientProtocolException)
			{
				error = code.ERROR_PROTOCOL;
				break;
			}

			if (ex instanceof JSONException) {
				error = code.ERROR_JSON_ERROR;
				break;
			}
			if (ex instanceof NoHttpResponseException) {
				error = code.ERROR_NO_RESPONSE;
				break;
			}
			
		} while (false);
		
		
		return error;
	}
	
	/**
	 * Positive statuses map to -10000 minus the status, so 404 gives -10404 and 500 gives -10500;
	 * zero or negative ones map to status minus 11000, so 0 gives -11000.
	 */
	private static int statusToErrorCode(int statusCode) {
		if (statusCode > 0) {
			return -10000 - statusCode;
		}
		else {
			return statusCode - 11000;
		}
	}
}
