/*
 * A single shared object that connects Java callers to a native download and playback proxy. Most
 * interface methods are native, and the Java wrappers around them turn IArray and ITable inputs
 * into plain arrays or helper objects before making one native call. Native code reports events
 * through the static pushCallerMessage, which posts them to the Handler created in init;
 * dispatchCallerMessage then sends each one to whichever listener is registered for it. Native
 * code also asks for playback state through static getters that read the registered play listener.
 * init must run before any event arrives, on a thread that has a Looper.
 */
package com.tencent.p2pproxy;

import android.content.Context;
import android.os.Handler;

import com.tencent.httpproxy.IDownloadFacade;
import com.tencent.httpproxy.IDownloadListener;
import com.tencent.httpproxy.IDownloadRecord;
import com.tencent.httpproxy.IGetvinfoResult;
import com.tencent.httpproxy.ILoadRecordsListener;
import com.tencent.httpproxy.IPlayListener;
import com.tencent.httpproxy.IPrepareListener;
import com.tencent.httpproxy.IQualityReport;
import com.tencent.httpproxy.ISwitchRecordDirectoryListener;
import com.tencent.httpproxy.ISwitchVideoDirectoryListener;
import com.tencent.httpproxy.ITimecostReport;

import pi.IArray;
import pi.ITable;
import pi.ITableIterator;
import pi.Log;

public class DownloadFacade implements IDownloadFacade{
	/**
	 * Lazily created by instance(). Because the constructor is private, instance() is the only way
	 * to obtain a DownloadFacade.
	 */
	private static DownloadFacade mInstance = null;
	
	private DownloadFacade() {}
	
	/**
	 * Synchronized so that two threads making the first call cannot each build their own object.
	 * The static helpers used by native code also come through here, so they create the instance
	 * if it is missing, but its handler stays null until init runs.
	 */
	public synchronized static DownloadFacade instance()
	{
		if (mInstance == null) {
			mInstance = new DownloadFacade();
		}
		
		return mInstance;
	}
	
	/**
	 * Created by init. new Handler() with no Looper argument binds to the calling thread's Looper,
	 * so every listener callback later runs on the thread that called init. It stays null until
	 * init runs, and pushMessage would throw NullPointerException before then.
	 */
	private Handler mMsgHandler;
	
	/**
	 * Each slot holds at most one listener, and setting a new one replaces the old. Null turns off
	 * that group of callbacks, because dispatchCallerMessage checks for null before every call.
	 */
	private IPlayListener mPlayListener;
	private IPrepareListener mPrepareListener;
	private IDownloadListener mDownloadListener;
	private ISwitchVideoDirectoryListener mSwitchDirListener;
	private ISwitchRecordDirectoryListener mSwitchRecListener;
	private ILoadRecordsListener mLoadRecordsListener;
	
	public int init(String app_version, String pid, String qua)
	{
		// The handler is created before initNative, so a message that native code posts during or
		// after its own initialization already has a handler to post to.
		mMsgHandler = new Handler();
		int ret = initNative(app_version ,pid, qua);
		// Both events are pushed on every init, after the native side is set up. ret is returned
		// as initNative gave it, whatever these calls do.
		pushEvent(EVENT_HLS_ONLY);
		pushEvent(EVENT_SEP_CGI);
		
		return ret;
	}
	
	public void setUin(String uin)
	{
	}
	
	public void setContext(Context context)
	{
	}
	
	public int startPlayEx_V3(int idVid, String szHttpUrl, String szClip, boolean onlyVideo, boolean vertical)
	{
		// Only idVid, szHttpUrl, szClip and onlyVideo are passed on, so vertical has no effect on
		// the result; the V4 and V5 variants below also drop unused and szPreReadSize.
		return startPlayEx(idVid, szHttpUrl, szClip, onlyVideo);
	}
	
	public int startPlayEx_V4(int idVid, String unused, String szHttpUrl, String szClip, boolean onlyVideo, boolean vertical)
	{
		return startPlayEx(idVid, szHttpUrl, szClip, onlyVideo);
	}
	
	public int startPlayEx_V5(int idVid, String unused, String szHttpUrl, String szClip, boolean onlyVideo, boolean vertical,String szPreReadSize)
	{
		return startPlayEx(idVid, szHttpUrl, szClip, onlyVideo);
	}
	
	public boolean hasDownloadRecord(String playid)
	{
		// The native lookup builds a full record just to answer yes or no; any non-null record
		// counts as present.
		IDownloadRecord rec = getDownloadRecord(playid);
		return (rec != null);
	}
	
	public synchronized void setPlayListener(IPlayListener listener) {
		mPlayListener = listener;
	}

	public synchronized void setPrepareListener(IPrepareListener listener) {
		mPrepareListener = listener;
	}
	
	public synchronized void setDownloadListener(IDownloadListener listener)
	{
		mDownloadListener = listener;
	}

	public synchronized void setSwitchVideoDirectoryListener(ISwitchVideoDirectoryListener listener) {
		mSwitchDirListener = listener;
	}
	
	public synchronized void setSwitchRecordDirectoryListener(ISwitchRecordDirectoryListener listener)
	{
		mSwitchRecListener = listener;
	}
	
	public synchronized void setLoadRecordsListener(ILoadRecordsListener listener)
	{
		mLoadRecordsListener = listener;
	}

	/**
	 * Callable from whatever thread native code uses. Posting a Runnable moves the dispatch onto
	 * the handler's thread, so listeners never run on the caller's thread, and messages are
	 * delivered in the order they were posted.
	 */
	private synchronized void pushMessage(final int msg, final Object param1, final Object param2) 
	{
		mMsgHandler.post(new Runnable() {
			@Override
			public void run() {
				dispatchCallerMessage(msg, param1, param2);
			}
		});
	}
	
	/**
	 * Routes by code. Each case casts its parameters to the types it expects: Integer for play and
	 * prepare messages, String for offline and video-directory messages, and Object[] of String
	 * for batched and record-directory messages. Any exception, whether from a wrong cast or
	 * thrown by a listener, is caught and dropped inside that case. The listener is then simply
	 * not told, and the handler thread keeps running. Codes with no case reach default and are
	 * ignored.
	 */
	final void dispatchCallerMessage(int msg, Object param1, Object param2)
	{
		switch (msg) 
		{
		case MSG_PLAY_ERROR:
		{
			try {
				Log.print("DownloadFacade.java", 572, 30, "Dispatch callback: play error, vid:%d.", (Integer)param1);
				
				if (mPlayListener != null) {
					mPlayListener.onPlayError(((Integer)param1).intValue());	
				}
			} catch (Exception e) {}
		}
		break;
		
		case MSG_PLAY_INFO_DATA:
		{
			try {
				Log.print("DownloadFacade.java", 563, 30, "Dispatch callback: play info data, id:%d.", (Integer)param1);
				
				if (mPlayListener != null) {
					// The raw param2 is converted with GetvinfoResult.fromRefObject before it is
					// handed over, and the conversion happens only when a listener is set.
					IGetvinfoResult getvinfo = GetvinfoResult.fromRefObject(param2);
					mPlayListener.onPlayInfoData(((Integer)param1).intValue(), getvinfo);
				}
			} catch (Exception e) {}
		}
		break;
		
		case MSG_PLAY_INFO_ERROR:
		{
			try {
				Log.print("DownloadFacade.java", 580, 30, "Dispatch callback: play info error, id:%d", (Integer)param1);
				
				if (mPlayListener != null) {
					// Both params must be Integer here. A null param2 throws NullPointerException
					// when it is unboxed, and that exception is swallowed by the catch.
					mPlayListener.onPlayInfoError(((Integer)param1).intValue(), ((Integer)param2).intValue());
				}
			} catch (Exception e) {}
		}
		break;
		
		case MSG_OFFLINE_ERROR:
		{
			try {
				Log.print("DownloadFacade.java", 588, 30, "Dispatch callback: offline error, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadError((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_FINISH:
		{
			try {
				Log.print("DownloadFacade.java", 597, 30, "Dispatch callback: offline finish, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadFinish((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_PROGRESS:
		{
			try {				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadProgress((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_ADDED:
		{
			try {
				Log.print("DownloadFacade.java", 611, 30, "Dispatch callback: offline added, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadAdded((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_FAILEDTOADD:
		{
			try {
				Log.print("DownloadFacade.java", 619, 30, "Dispatch callback: offline failed to add, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadFailedToAdd((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_REMOVED:
		{
			try {
				Log.print("DownloadFacade.java", 627, 30, "Dispatch callback: offline removed, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadRemoved((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_FAILED_TO_REMOVE:
		{
			try {
				Log.print("DownloadFacade.java", 660, 30, "Dispatch callback: offline failed to remove, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadFailedToRemove((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_STOPED:
		{
			try {
				Log.print("DownloadFacade.java", 668, 30, "Dispatch callback: offline stoped, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadStoped((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_FAILED_TO_STOP:
		{
			try {
				Log.print("DownloadFacade.java", 676, 30, "Dispatch callback: offline failed to stop, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadFailedToStop((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_STARTED:
		{
			try {
				Log.print("DownloadFacade.java", 684, 30, "Dispatch callback: offline started, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadStarted((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_FAILED_TO_START:
		{
			try {
				Log.print("DownloadFacade.java", 692, 30, "Dispatch callback: offline failed to start, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadFailedToStart((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_STATE_CHANGED:
		{
			try {
				Log.print("DownloadFacade.java", 700, 30, "Dispatch callback: offline state change, id:%s", (String)param1);
				
				if (mDownloadListener != null) {
					mDownloadListener.onDownloadStateChanged((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_SWITCH_VIDEO_DIRECTORY_FAILED:
		{
			try {
				Log.print("DownloadFacade.java", 708, 30, "Dispatch callback: failed to switch video directory");
				
				if (mSwitchDirListener != null) {
					// Only param1 is used for the directory messages; param2 is ignored.
					mSwitchDirListener.onSwitchVideoDirectoryFailed((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_SWITCH_VIDEO_DIRECTORY_SUCC:
		{
			try {
				Log.print("DownloadFacade.java", 716, 30, "Dispatch callback: successs to switch video directory");
				
				if (mSwitchDirListener != null) {
					mSwitchDirListener.onSwitchVideoDirectorySuccessed((String)param1);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_PREPARE_OK:
		{
			try {
				if (mPrepareListener != null) {
					mPrepareListener.onPrepareOK(((Integer)param1).intValue());
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_PREPARE_ERROR:
		{
			try {
				if (mPrepareListener != null) {
					mPrepareListener.onPrepareError(((Integer)param1).intValue());
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_OFFLINE_BATCHED_REMOVE:
		{
			try {
				Log.print("DownloadFacade.java", 523, 30, "Dispatch callback: offline batched remove");
				
				if (mDownloadListener != null) {
					// A null parameter becomes an empty IArray, so the listener always receives
					// two non-null arrays. For example, param1 = {"a","b"} with param2 = null
					// gives successed [a, b] and failed []. A non-String element throws
					// ClassCastException, which the catch swallows, and then no callback is made.
					IArray successed = IArray.create();
					if (param1 != null) {
						Object[] array = (Object[])param1;
						for (Object str : array) {
							successed.pushString((String)str);
						}
					}
					
					IArray failed = IArray.create();
					if (param2 != null) {
						Object[] array = (Object[])param2;
						for (Object str : array) {
							failed.pushString((String)str);
						}
					}
					
					mDownloadListener.onDownloadBatchedRemoved(successed, failed);
				}
			} catch (Exception e){}
		}
		break;

		case MSG_OFFLINE_BATCHED_START:
		{
			try {
				Log.print("DownloadFacade.java", 644, 30, "Dispatch callback: offline batched start.");
				if (mDownloadListener != null) {
					// Same conversion as the batched-remove case: null means empty, and elements
					// are kept in order.
					IArray successed = IArray.create();
					if (param1 != null) {
						Object[] array = (Object[])param1;
						for (Object str : array) {
							successed.pushString((String)str);
						}
					}
					
					IArray failed = IArray.create();
					if (param2 != null) {
						Object[] array = (Object[])param2;
						for (Object str : array) {
							failed.pushString((String)str);
						}
					}
					mDownloadListener.onDownloadBatchedStarted(successed, failed);
				}
			} catch (Exception e){}
		}
		break;
		case MSG_OFFLINE_BATCHED_STOP:
		{
			try {
				Log.print("DownloadFacade.java", 652, 30, "Dispatch callback: offline batched stop.");
				if (mDownloadListener != null) {
					// Same two-array conversion as the cases above.
					IArray successed = IArray.create();
					if (param1 != null) {
						Object[] array = (Object[])param1;
						for (Object str : array) {
							successed.pushString((String)str);
						}
					}
					
					IArray failed = IArray.create();
					if (param2 != null) {
						Object[] array = (Object[])param2;
						for (Object str : array) {
							failed.pushString((String)str);
						}
					}
					
					mDownloadListener.onDownloadBatchedStopped(successed, failed);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_RECORD_DIRECTORY_SWITCHED:
		{
			try {
				Log.print("DownloadFacade.java", 801, 30, "Dispatch callback: record directory switched.");
				if (mSwitchRecListener != null) {
					// Same conversion, delivered to the record-directory listener instead of the
					// download listener.
					IArray successed = IArray.create();
					if (param1 != null) {
						Object[] array = (Object[])param1;
						for (Object str : array) {
							successed.pushString((String)str);
						}
					}
					
					IArray failed = IArray.create();
					if (param2 != null) {
						Object[] array = (Object[])param2;
						for (Object str : array) {
							failed.pushString((String)str);
						}
					}
					
					mSwitchRecListener.onSwitchRecordDirectory(successed, failed);
				}
			} catch (Exception e){}
		}
		break;
		
		case MSG_LOAD_RECORDS:
		{
			try {
				Log.print("DownloadFacade.java", 808, 30, "Dispatch callback: load records.");
				if (mLoadRecordsListener != null) {
					// Neither parameter is read; the callback carries no data.
					mLoadRecordsListener.onRecordsLoaded();
				}
			} catch (Exception e){}
		}
		break;
		
		default:
		break;
		}
	}

	/**
	 * Private, so callers reach it only through init, which also creates the handler and pushes
	 * the start-up events.
	 */
	private native int initNative(String app_version ,String pid, String qua);
	@Override
	public native void deinit();
	@Override
	public native String getVersion();
	@Override
	public native void setCookie(String uin);
	
	@Override
	public native boolean hasPlayId(int idVid);
	@Override
	public native String startPlayMutliPlay(String szUrls);

	@Override
	public native int startPlay(int idVid, String szHttpUrl, String szClip);
	@Override
	public native int startPlayEx(int idVid, String szHttpUrl, String szClip, boolean onlyVideo);
	@Override
	public native IDownloadRecord getDownloadRecord(String playID);
	@Override
	public native void stopPlay(int idVid);
	@Override
	public native boolean isLocalVideo(int idVid);
	@Override
	public native long getCurrentOffset(int idVid);
	@Override
	public native long getTotalOffset(int idVid);

	@Override
	public native void clearCache();
	@Override
	public native String buildPlayURLHLS(int idVid);
	@Override
	public native String buildPlayURLMP4(int idVid, boolean hid);
	@Override
	public native String buildCaptureImageURLMP4(int idVid, boolean hid);
	@Override
	public native int setNextVid(int idVid, int idNextVid, String szHttpUrl, String szClip, boolean onlyVideo);
	@Override
	public native void setPlayCapacity(int nLowPlayCapacity);

	public native void clearUserData();
	@Override
	public native ITimecostReport getTimecostReport(int idVid);

	@Override
	public native void prepareMP4(int idVid);
	@Override
	public native void prepareHLS(int idVid);
	
	@Override
	public native void switchVideoStorage(String identifier);
	@Override
	public native String getCurrentVideoStorage();
	@Override
	public native void removeVideoStorage(String identifier);
	
	@Override
	public native String getVideoStorageDirectory(String identifier);
    @Override
    public native int getVideoStorageState(String identifier);
    @Override
    public native void setVideoStorageState(String identifier, int state);
    
	@Override
	public native void setVideoStorage(String identifier, String directory);
	
	@Override
	public native void pushEvent(int event);
	
	@Override
	public native int getErrorCode(int idVid);
	@Override
	public native IGetvinfoResult getVideoInfo(int idVid);
	@Override
	public native IQualityReport getQualityReport(int idVid);

	@Override
	public native String getReportID(int idVid);
	public native void setUserDataInt(String key, int value);
	public native void setUserDataString(String key, String value);

	@Override
	public native boolean addDownloadRecord(IDownloadRecord record);
	@Override
	public native boolean removeDownloadRecord(String playID);
	@Override
	public native boolean updateDownloadRecord(IDownloadRecord record);
	@Override
	public native boolean updateDownloadPosition(String playId, int position);
	
	@Override
	public native IDownloadRecord[] getDownloadRecords();
	@Override
	public native void loadOfflineDownloads(boolean loadAll);
	
	@Override
	public native boolean startDownload(String playID);
	@Override
	public native boolean stopDownload(String playID, boolean modifyRec);
	
	@Override
	public native boolean addFakeVideoInfo(String playID, String videoID ,long fileSize);
	
	@Override
	public native boolean currentProxySupportOfflineDownload();
	@Override
	public native boolean convertVideoCacheMP4v1(String src, String dst, String playId);
	
	@Override
	public String getVideoPath() {
		// The current storage identifier is passed straight to the directory lookup; the directory
		// returned is the one for whatever storage is current at this call.
		String storage = getCurrentVideoStorage();
		return getVideoStorageDirectory(storage);
	}
	public native void switchRecordStorage(RecordSwitchHelperWrapper helper);
	
	@Override
	public void switchRecordStorage(IArray recordIds) {
		RecordSwitchHelperWrapper helper = new RecordSwitchHelperWrapper();
		for (int i = 0; i < recordIds.size(); i ++) {
			ITable singleRec = recordIds.getTable(i, null);
			helper.add(singleRec.getString("record_id", null), singleRec.getString("storage_id", null), singleRec.getBoolean("move_data", false));
		}
		
		switchRecordStorage(helper);
	}
	/** Called from native code. */

	private long getBufferLength()
	{
		// Copying the field into a local means the null check and the call use the same reference,
		// even if setPlayListener replaces it on another thread in between. With no listener the
		// buffer length is 0.
		IPlayListener listener = mPlayListener;
		return listener != null ? listener.getPlayerBufferLength() : 0;
	}

	/**
	 * Static, so native code can call it without holding a reference; it goes through instance()
	 * and then onto the handler.
	 */
	private static void pushCallerMessage(int msg, Object param1, Object param2)
	{
		instance().pushMessage(msg, param1, param2);
	}
	
	private static long getPlayerBufferLength()
	{
		return instance().getBufferLength();
	}

	private int getPlayClipNo()
	{
		IPlayListener listener = mPlayListener;
		// With no listener this returns -1, not 0, because 0 could be a real clip number.
		return listener != null ? listener.getCurrentPlayClipNo() : -1;
	}
	
	private static int getCurrentPlayClipNo()
	{
		return instance().getPlayClipNo();
	}
	
	private long getPlayPosition()
	{
		IPlayListener listener = mPlayListener;
		// With no listener the position is -1.
		return listener != null ? listener.getCurrentPosition() : -1;
	}
	
	private static long getCurrentPlayPosition()
	{
		return instance().getPlayPosition();
	}
	
	/**
	 * These codes are what dispatchCallerMessage switches on. Within that switch they must stay
	 * distinct, because Java rejects duplicate case labels at compile time.
	 */
	private static final int MSG_PLAY_ERROR = 200;
	private static final int MSG_PLAY_INFO_ERROR = 203;
	private static final int MSG_PLAY_INFO_DATA = 204;
	
	private static final int MSG_OFFLINE_BATCHED_REMOVE = 311;
	private static final int MSG_OFFLINE_BATCHED_START = 312;
	private static final int MSG_OFFLINE_BATCHED_STOP = 313;
	private static final int MSG_RECORD_DIRECTORY_SWITCHED = 314;

	private static final int MSG_OFFLINE_ADDED = 300;
	private static final int MSG_OFFLINE_ERROR = 301;
	private static final int MSG_OFFLINE_FINISH = 302;
	private static final int MSG_OFFLINE_PROGRESS = 303;
	private static final int MSG_OFFLINE_FAILEDTOADD = 304;
	private static final int MSG_OFFLINE_REMOVED = 305;
	private static final int MSG_OFFLINE_FAILED_TO_REMOVE = 306;
	private static final int MSG_OFFLINE_STOPED = 307;
	private static final int MSG_OFFLINE_FAILED_TO_STOP = 308;
	private static final int MSG_OFFLINE_STARTED = 309;
	private static final int MSG_OFFLINE_FAILED_TO_START = 310;
	private static final int MSG_OFFLINE_STATE_CHANGED = 399;
	
	private static final int MSG_SWITCH_VIDEO_DIRECTORY_FAILED = 3;
	private static final int MSG_SWITCH_VIDEO_DIRECTORY_SUCC = 4;
	private static final int MSG_LOAD_RECORDS = 5;
	private static final int MSG_PREPARE_OK = 400;
	private static final int MSG_PREPARE_ERROR = 401;
	
	/**
	 * Passed to pushEvent on every init.
	 */
	private static final int EVENT_HLS_ONLY = 2;
	private static final int EVENT_SEP_CGI = 4;

	@Override
	public boolean restartDownload(String playID) {
		return false;
	}
	
	@Override
	public IDownloadRecord createDownloadRecord() {
		return DownloadRecord.create();
	}
	
	@Override
	public boolean hasDownloadRecords() {
		
		IDownloadRecord[] records = getDownloadRecords();
		// Returns true only when the native array is non-null and has at least one element.
		return (records != null && records.length > 0);
	}
	@Override
	public boolean startDownloads(IArray playIDs) {
		// Empty input returns false without calling native code. Otherwise the ids are copied in
		// order, and an element that getString does not return as a string becomes its null
		// default. For example, two ids become a String[2] passed to the native overload.
		if (playIDs.size() > 0) {
			String[] temp = new String[playIDs.size()];
			for (int i = 0; i < playIDs.size(); i ++) {
				temp[i] = playIDs.getString(i, null);
			}
			return startDownloads(temp);
		}
		return false;
	}
	
	@Override
	public boolean stopDownloads(IArray playIDs, boolean modifyRec) {
		// Same copying as startDownloads, with modifyRec passed through unchanged.
		if (playIDs.size() > 0) {
			String[] temp = new String[playIDs.size()];
			for (int i = 0; i < playIDs.size(); i ++) {
				temp[i] = playIDs.getString(i, null);
			}
			return stopDownloads(temp, modifyRec);
		}
		return false;
	}
	public native boolean startDownloads(String[] playIDs);
	public native boolean stopDownloads(String[] playIDs, boolean modifyRec);
	public native boolean removeDownloadRecords(String[] playIDs);
	
	@Override
	public boolean removeDownloadRecords(IArray playIDs) {
		// Empty input returns false and never reaches the native removal.
		if (playIDs.size() > 0) {
			String[] strArray = new String[playIDs.size()];
			for (int i = 0; i < playIDs.size(); i++) {
				strArray[i] = playIDs.getString(i, null);
			}
			
			return removeDownloadRecords(strArray);
		}
		
		return false;
	}
	
	@Override
	public boolean restartDownloads(IArray playIDs) {
		return false;
	}
	
	@Override
	public ITable getVideoStorages() {
		// A null list of names gives an empty table. Otherwise each name maps to its directory,
		// for example names {"a"} gives {a: directory of a}. A repeated name overwrites its
		// earlier entry, so each name appears once.
		String[] names = getVideoStorageNames();
		ITable table = ITable.create();
		if (names != null) {
			for (String name : names) {
				table.setString(name, getVideoStorageDirectory(name));
			}
			
			return table;
		}
		
		return table;
	}
	
	public native String[] getVideoStorageNames();
	
	@Override
	public void prepareClipMP4(int idVid, int nClip) {
	}
	
	@Override
	public void mergeUserData(ITable userData) {
		// The loop ends only through moveNext at the bottom of the body. The switch has no early
		// exit, so every entry, handled or not, advances the iterator.
		ITableIterator itor = userData.iterator();
		while (!itor.end()) {
			String key = itor.key();
			int type = userData.getType(key);
			
			switch (type) {
			// Types 2 and 3 are both read as a 32-bit int with default 0, and type 8 is read as a
			// string. Any other type falls through the switch and is skipped without notice.
			case 2:
			case 3:
				int iValue = userData.getI32(key, 0);
				setUserDataInt(key, iValue);
				break;
				
			case 8:
				String sValue = userData.getString(key, null);
				setUserDataString(key, sValue);
				break;
			}
			
			itor.moveNext();
		}
	}

	@Override
	public void setUserData(ITable userData) {
		// Clearing first and merging second means the native user data ends up holding exactly the
		// int and string entries of userData; in the reverse order the clear would wipe out the
		// merge.
		clearUserData();
		mergeUserData(userData);
	}
}
