/*
 * Front end for a native logger whose levels run from 0 (disabled) to 60 (verbose) in steps of 10.
 * printTag and print format the text in Java, then hand function, line, level, tag and text to
 * native printMessage. initClient, initServer and setLevel configure the native side. A listener
 * stored by setOnLogLisener and two private helpers map these levels onto Android priorities and
 * listener calls.
 */
package pi;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

import java.util.MissingFormatArgumentException;

public class Log {
	public final static int DISABLED = 0;
	public final static int ERROR = 10;
	public final static int WARNING = 20;
	public final static int SYSTEM = 30;
	public final static int INFO = 40;
	public final static int DEBUG = 50;
	public final static int VERBOSE = 60;

	private static TVK_IMediaPlayer.OnLogListener onLogListener = null;

	public static native void printMessage(String file, int line, int level,
			String tag, String message);

	public static void printTag(String func, int line, final int level,
			String tag, String msg, Object... args) {
		try {
			// Formatting runs only when arguments are given, so a bare message containing a
			// percent sign passes through verbatim. Format errors and any other Throwable are
			// printed, never rethrown.
			if (args == null || args.length == 0) {
				Log.printMessage(func, line, level, tag, msg);
			} else {
				String formatStr = String.format(msg, args);
				Log.printMessage(func, line, level, tag, formatStr);
			}
		} catch (MissingFormatArgumentException e) {
			// Invalid format string
			e.printStackTrace();
		} catch (Throwable e) {
			// Crash happend
			e.printStackTrace();
		}
	}

	public static void print(String func, int line, final int level,
			String msg, Object... args) {
		try {
			if (args == null || args.length == 0) {
				// Same path as printTag, but with a null tag.
				Log.printMessage(func, line, level, null, msg);
			} else {
				String formatStr = String.format(msg, args);
				Log.printMessage(func, line, level, null, formatStr);
			}
		} catch (MissingFormatArgumentException e) {
			// Invalid format string
			e.printStackTrace();
		} catch (Throwable e) {
			// Crash happend
			e.printStackTrace();
		}
	}

	public static native boolean initClient(int Clientobject, long Serverobject);

	public static native void deinitClient();

	public static native boolean initServer(ITable servertable);

	public static native void deinitServer();

	public static native void setLevel(int level);
	
	public static void setOnLogLisener(TVK_IMediaPlayer.OnLogListener logListener) {
		onLogListener = logListener;
	}
	
	/**
	 * Example: 50 gives android DEBUG, and 30 and 40 both give INFO. 0 or any unlisted level
	 * yields 0, which matches no android priority constant.
	 */
	private static int toSysLevel(int level) {
		int sysLevel = android.util.Log.INFO;
		switch(level) {
		case 10:
			sysLevel = android.util.Log.ERROR;
			break;
		case 20:
			sysLevel = android.util.Log.WARN; 
			break;
		case 30:
			sysLevel = android.util.Log.INFO;
			break;
		case 40:
			sysLevel = android.util.Log.INFO;
			break;
		case 50:
			sysLevel = android.util.Log.DEBUG;
			break;				
		case 60:
			sysLevel = android.util.Log.VERBOSE;
			break;	
		default:
			sysLevel = 0;
			break;
		}
		return sysLevel;
	}
	
	/**
	 * Uses the same level mapping, but as listener calls; unlisted levels are dropped.
	 * onLogListener is not null-checked, so a listener must be set first.
	 */
	private static void logToLogListener(int level, String tag, String message) {
		switch(level) {
		case 10:
			onLogListener.e(tag, message);
			break;
		case 20:
			onLogListener.w(tag, message); 
			break;
		case 30:
			onLogListener.i(tag, message);
			break;
		case 40:
			onLogListener.i(tag, message);
			break;
		case 50:
			onLogListener.d(tag, message);
			break;				
		case 60:
			onLogListener.v(tag, message);
			break;
		default:
			break;
		}
	}
}
