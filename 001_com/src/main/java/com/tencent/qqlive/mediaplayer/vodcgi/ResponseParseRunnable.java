/*
 * Parses a server-time response body off the calling thread and posts the outcome back through the
 * handler. On success it posts the parsed time, and on each kind of failure it posts a fallback
 * that reports zero. Every post goes through runIfActive, so nothing is queued once the callback
 * is cancelled.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import pi.Log;

class ResponseParseRunnable
  implements Runnable
{
	final ServerTimeResponseHandler owner;
	  private final String body;
	  
	  ResponseParseRunnable(ServerTimeResponseHandler paramServerTimeResponseHandler, String paramString)
	{
		this.owner = paramServerTimeResponseHandler;
		this.body = paramString;
	}
	  
	public void run()
	{
		try
		{
			Integer i = this.owner.processor.parseResponse(this.body);
			this.owner.runIfActive(this.owner.buildTimeCallback(i, 150));
		}
		catch (FailureException localFailureException)
		{
			Log.printTag("ServerTimeProcessor.java", 0, 40, "MediaPlayerMgr", "[ServerTime] exception = " + localFailureException);
			this.owner.runIfActive( new FailureFallbackRunnable(this));
		}
		catch (ParseException localParseException)
		{
			int j;
			String str;
			// An error code of 0 is replaced by 10007 for the log, so a non-zero code is always
			// shown; for example, code 0 logs errCode = 10007.
			if (localParseException.getErrCode() == 0) {
				j = 10007;  // generic parse error code
			}
			else {
				j = localParseException.getErrCode();
			}
			
			if (localParseException.getCause() != localParseException) {
				localParseException.getCause();
			}
			
			str = localParseException.getMessage();
			
			Log.printTag("ServerTimeProcessor.java", 0, 40, "MediaPlayerMgr", "[ServerTime] ParseException  errCode = " + j + ", message = " + str);
			
			this.owner.runIfActive( new ParseFallbackRunnable(this));
			
		}
		catch (Throwable localThrowable)
		{
			Log.printTag("ServerTimeProcessor.java", 0, 40, "MediaPlayerMgr", "[ServerTime] Throwable = " + localThrowable.toString());
			
			this.owner.runIfActive( new ThrowableFallbackRunnable(this));
			
		}
	}
	
}
