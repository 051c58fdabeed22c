/*
 * Bridges a native log-report module to Java. init builds a Handler on the calling thread and
 * passes a settings table to initNative. setUserData, report and deinit are native calls.
 * pushCallerMessage wraps a result id in a DispatchCallerMessageRunnable and posts it, so
 * dispatchCallerMessage runs on the Handler's thread and calls the listener stored by setListener.
 * getLogcatContent separately captures the device log as one string.
 */
package log;

import android.os.Handler;

import com.tencent.wegame.common.utils.ResCloser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import pi.ITable;
import pi.Var;

public class LogReport {
		public static final String DEVICE_ID = "deviceid";
		public static final String CONFIG_LOG_DIR = "log_directory";
		public static final String CONFIG_CACHE_DIR = "cache_directory";
		public static final String HAS_SDCARD = "has_sdcard";
		public static final String DOWNLOAD_TYPE = "download_type";
		public static final String MAIL_ADRESS = "mail_adress";
		public static final String PLAY_MODE = "play_mode";
		public static final String SYS_VERSION = "sys_version";
		public static final String APP_VERSION = "app_version";
		public static final String VIDEO_TYPE = "video_type";
		public static final String VIDEO_FORMAT = "video_format";
		public static final String HAS_AD = "has_ad";
		public static final String NETWORK_TYPE = "network_type";
		public static final String PLAYER_TYPE = "player_type";
		public static final String P2P = "p2p";
		public static final String OMX = "omx";
		public static final String QQ = "qq";
		public static final String GUID = "guid";
		public static final String ERRCODE = "errcode";
		public static final String LOG_TYPE = "log_type";
		public static final String PLATFORM = "platform";
		

		public final static int PLATFORM_IPAD_HTML5 = 0;
		public final static int PLATFORM_PC_FLASH = 1;
		public final static int PLATFORM_ANDROID_PHONE_APP = 2;
		public final static int PLATFORM_IPAD_APP = 3;
		public final static int PLATFORM_IPHONE_APP = 4;
		public final static int PLATFORM_ANDROID_PAD_APP = 5;
		public final static int PLATFORM_PC_QQLIVE = 6;
		public final static int PLATFORM_IPHONE_NEWS = 7;
		
		public final static int LOG_TYPE_ERROR = 0; //出错上报时使用
		public final static int LOG_TYPE_FIRST_LOADING_TOO_LONG = 1; //第1次loading较长时上报使用
		public final static int LOG_TYPE_SECOND_BUFFING = 2; //第2次buffering使用
		public final static int LOG_TYPE_OTHER = 3; 
		
	private final static String TAG = "LogReport";
	/**
	 * Result ids read by dispatchCallerMessage. Only 1 counts as success, and 2 or any other id
	 * takes the failure path.
	 */
	public final static int MSG_REPORT_SUCCESS = 1;
	public final static int MSG_REPORT_FAILED = 2;
	private static Handler mMsgHandler;
	private static IListener mListener;
	
	public interface IListener {
		void onReportSuccess();
		void onReportFailed();
	}
	
	public static native boolean initNative(ITable table);
		
	/**
	 * new Handler() binds to the calling thread's Looper, so init must run on a thread that has
	 * one. It must also run before any result is posted, because pushCallerMessage dereferences
	 * mMsgHandler.
	 */
	public static boolean init(ITable table) {
		mMsgHandler = new Handler();
		return initNative(table);
	}

	
	/**
	 * Runs logcat -d, which dumps the current log and exits, and joins its lines with the platform
	 * line separator. Returns null on any exception and an empty string when there is no output.
	 * The reader is closed and the process destroyed in every case.
	 */
	public static String getLogcatContent() {
		String logcatContent = null;
		Process process = null;
		BufferedReader bufferedReader = null;
		StringBuilder log = new StringBuilder();
		String line = System.getProperty("line.separator");
		try {
			process = Runtime.getRuntime().exec(new String[] {"logcat", "-d"});
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 4096);
			String eachline = null;
			while ((eachline = bufferedReader.readLine()) != null) {
				log.append(eachline);
				log.append(line);
			}
			logcatContent = log.toString();
		} catch (Exception e) {
		} finally {
			ResCloser.close(bufferedReader);
			if (process != null) {
				process.destroy();
			}
		}
		return logcatContent;
	}

	public static native void setUserData(ITable table);

	public static native void report();

	public static native void deinit();
	/**
	 * Synchronized with setListener, so swapping the listener cannot interleave with a callback.
	 * The two Var arguments are not read here.
	 */
	static synchronized void dispatchCallerMessage(int id, Var arg0, Var arg1) {
		switch (id) {
		case MSG_REPORT_SUCCESS:
			if (mListener != null)
				mListener.onReportSuccess();
			break;
		default:
			if (mListener != null)
				mListener.onReportFailed();
			break;
		}
	}
	
	// posts the result onto the handler thread created in init()
	private static void pushCallerMessage(final int id,final Var arg0, final Var arg1) {
		mMsgHandler.post(new DispatchCallerMessageRunnable(id, arg0, arg1));
		
	}
	
	public static synchronized void setListener(IListener listener) {
		mListener = listener;
	}
}
