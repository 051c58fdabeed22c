/*
 * Java side of a download and playback proxy whose operations are mostly native methods; a few
 * methods compose those natives in Java. The single instance from instance() holds the listeners
 * set through synchronized setters. Events enter through the static pushCallerMessage, which posts
 * them to a Handler created in init(). dispatchCallerMessage then runs on that Handler's thread
 * and routes each message code to the matching listener. init() must therefore run before any
 * event is pushed, and a null listener turns its callbacks into no-ops. The static getters let the
 * player be queried the same way, without an instance reference.
 */
package com.tencent.nonp2pproxy;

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
import pi.Log;
import pi.Var;

public class DownloadFacade
    implements IDownloadFacade
{

    /**
     * Message codes that pushCallerMessage carries to dispatchCallerMessage; the switch there
     * matches the same numbers as literals, so a changed value must be changed in both places.
     */
    private static final int MSG_LOAD_RECORDS = 5;
    private static final int MSG_OFFLINE_ADDED = 300;
    private static final int MSG_OFFLINE_BATCHED_REMOVE = 311;
    private static final int MSG_OFFLINE_BATCHED_START = 312;
    private static final int MSG_OFFLINE_BATCHED_STOP = 313;
    private static final int MSG_OFFLINE_ERROR = 301;
    private static final int MSG_OFFLINE_FAILEDTOADD = 304;
    private static final int MSG_OFFLINE_FAILED_TO_REMOVE = 306;
    private static final int MSG_OFFLINE_FAILED_TO_START = 310;
    private static final int MSG_OFFLINE_FAILED_TO_STOP = 308;
    private static final int MSG_OFFLINE_FINISH = 302;
    private static final int MSG_OFFLINE_PROGRESS = 303;
    private static final int MSG_OFFLINE_REMOVED = 305;
    private static final int MSG_OFFLINE_STARTED = 309;
    private static final int MSG_OFFLINE_STATE_CHANGED = 399;
    private static final int MSG_OFFLINE_STOPED = 307;
    private static final int MSG_PLAY_ERROR = 200;
    private static final int MSG_PLAY_INFO_DATA = 204;
    private static final int MSG_PLAY_INFO_ERROR = 203;
    private static final int MSG_PREPARE_ERROR = 401;
    private static final int MSG_PREPARE_OK = 400;
    private static final int MSG_RECORD_DIRECTORY_SWITCHED = 314;
    private static final int MSG_SWITCH_VIDEO_DIRECTORY_FAILED = 3;
    private static final int MSG_SWITCH_VIDEO_DIRECTORY_SUCC = 4;
    /**
     * Created lazily by instance() and never reset by this class.
     */
    private static DownloadFacade mInstance = null;
    /**
     * Written by the synchronized setters and read under the same lock in dispatchCallerMessage;
     * any of these may be null, in which case the matching callbacks are skipped after logging.
     */
    private IDownloadListener mDownloadListener;
    private ILoadRecordsListener mLoadRecordsListener;
    /**
     * Assigned only in init(); pushMessage dereferences it, so events pushed before init() cannot
     * be delivered.
     */
    private Handler mMsgHandler;
    private IPlayListener mPlayListener;
    private IPrepareListener mPrepareListener;
    private ISwitchVideoDirectoryListener mSwitchDirListener;
    private ISwitchRecordDirectoryListener mSwitchRecListener;

    /**
     * Private so that all access goes through instance().
     */
    private DownloadFacade()
    {
    }

    /**
     * Synchronized on the singleton, so callbacks run one at a time and a setter cannot swap a
     * listener mid-dispatch; because Java locks are reentrant, a listener may call a setter from
     * inside its callback.
     */
    final synchronized void dispatchCallerMessage(int message, Var arg1, Var arg2)
    {
        // Codes outside the listed cases reach default and are ignored. Single-record events carry
        // a string id in arg1, play events an int play id, and batched or directory events two
        // arrays in arg1 and arg2.
        switch(message)
        {
        case 3:
            Log.print("DownloadFacade.java", 708, 30, "Dispatch callback: failed to switch video directory");
            if(mSwitchDirListener != null)
                mSwitchDirListener.onSwitchVideoDirectoryFailed(arg1.getString(null));
            break;

        case 4:
            Log.print("DownloadFacade.java", 716, 30, "Dispatch callback: successs to switch video directory");
            if(mSwitchDirListener != null)
                mSwitchDirListener.onSwitchVideoDirectorySuccessed(arg1.getString(null));
            break;

        case 5:
            Log.print("DownloadFacade.java", 808, 30, "Dispatch callback: load records.");
            if(mLoadRecordsListener != null)
                mLoadRecordsListener.onRecordsLoaded();
            break;

        case 200:
            Log.print("DownloadFacade.java", 572, 30, "Dispatch callback: play error, vid:%d.", arg1.getI32(-1));
            if(mPlayListener != null)
                mPlayListener.onPlayError(arg1.getI32(-1));
            break;

        case 203:
            Log.print("DownloadFacade.java", 580, 30, "Dispatch callback: play info error, id:%d", arg1.getI32(-1));
            // Unlike the other play cases, this one also reads an int from arg2 and passes it as
            // the second argument.
            if(mPlayListener != null)
                mPlayListener.onPlayInfoError(arg1.getI32(-1), arg2.getI32(30000));
            break;

        case 204:
            Log.print("DownloadFacade.java", 563, 30, "Dispatch callback: play info data, id:%d.", arg1.getI32(-1));
            if(mPlayListener != null)
            {
                // arg2 holds an object reference that GetvinfoResult.fromRefObject wraps; the
                // conversion happens only when a listener exists to receive it.
                GetvinfoResult getvinforesult = GetvinfoResult.fromRefObject(arg2.getObject(null));
                mPlayListener.onPlayInfoData(arg1.getI32(-1), getvinforesult);
            }
            break;

        case 300:
            Log.print("DownloadFacade.java", 611, 30, "Dispatch callback: offline added, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadAdded(arg1.getString(null));
            break;

        case 301:
            Log.print("DownloadFacade.java", 588, 30, "Dispatch callback: offline error, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadError(arg1.getString(null));
            break;

        case 302:
            Log.print("DownloadFacade.java", 597, 30, "Dispatch callback: offline finish, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadFinish(arg1.getString(null));
            break;

        case 303:
            // Progress is forwarded without a log line, unlike the other per-record events.
            if(mDownloadListener != null)
                mDownloadListener.onDownloadProgress(arg1.getString(null));
            break;

        case 304:
            Log.print("DownloadFacade.java", 619, 30, "Dispatch callback: offline failed to add, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadFailedToAdd(arg1.getString(null));
            break;

        case 305:
            Log.print("DownloadFacade.java", 627, 30, "Dispatch callback: offline removed, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadRemoved(arg1.getString(null));
            break;

        case 306:
            Log.print("DownloadFacade.java", 660, 30, "Dispatch callback: offline failed to remove, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadFailedToRemove(arg1.getString(null));
            break;

        case 307:
            Log.print("DownloadFacade.java", 668, 30, "Dispatch callback: offline stoped, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadStoped(arg1.getString(null));
            break;

        case 308:
            Log.print("DownloadFacade.java", 676, 30, "Dispatch callback: offline failed to stop, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadFailedToStop(arg1.getString(null));
            break;

        case 309:
            Log.print("DownloadFacade.java", 684, 30, "Dispatch callback: offline started, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadStarted(arg1.getString(null));
            break;

        case 310:
            Log.print("DownloadFacade.java", 692, 30, "Dispatch callback: offline failed to start, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadFailedToStart(arg1.getString(null));
            break;

        case 311:
            Log.print("DownloadFacade.java", 523, 30, "Dispatch callback: offline batched remove");
            // Both arrays go to the listener unchanged, in the order arg1 then arg2.
            if(mDownloadListener != null)
                mDownloadListener.onDownloadBatchedRemoved(arg1.getArray(null), arg2.getArray(null));
            break;

        case 312:
            Log.print("DownloadFacade.java", 644, 30, "Dispatch callback: offline batched start.");
            if(mDownloadListener != null)
                mDownloadListener.onDownloadBatchedStarted(arg1.getArray(null), arg2.getArray(null));
            break;

        case 313:
            Log.print("DownloadFacade.java", 652, 30, "Dispatch callback: offline batched stop.");
            if(mDownloadListener != null)
                mDownloadListener.onDownloadBatchedStopped(arg1.getArray(null), arg2.getArray(null));
            break;

        case 314:
            Log.print("DownloadFacade.java", 801, 30, "Dispatch callback: record directory switched.");
            if(mSwitchRecListener != null)
                mSwitchRecListener.onSwitchRecordDirectory(arg1.getArray(null), arg2.getArray(null));
            break;

        case 399:
            Log.print("DownloadFacade.java", 700, 30, "Dispatch callback: offline state change, id:%s", arg1.getString(null));
            if(mDownloadListener != null)
                mDownloadListener.onDownloadStateChanged(arg1.getString(null));
            break;

        case 400:
            // Prepare results are forwarded without logging; arg1 carries the int play id.
            if(mPrepareListener != null)
                mPrepareListener.onPrepareOK(arg1.getI32(-1));
            break;

        case 401:
            if(mPrepareListener != null)
                mPrepareListener.onPrepareError(arg1.getI32(-1));
            break;

        default:
            break;
        }
    }

    /**
     * Returns 0 when no play listener is set.
     */
    private long getBufferLength()
    {
        long l = 0L;
        // Copying the field into a local means a concurrent setPlayListener(null) between the
        // check and the call cannot cause a null dereference, since this method does not take the
        // lock.
        IPlayListener listener = mPlayListener;
        if(listener != null)
            l = listener.getPlayerBufferLength();
        return l;
    }

    private long getPlayPosition()
    {
        // Defaults to -1 rather than 0, so "no listener" is distinguishable from a real position
        // at the start.
        long l = -1L;
        IPlayListener listener = mPlayListener;
        if(listener != null)
            l = listener.getCurrentPosition();
        return l;
    }

    /**
     * Static entry points reach the player through instance(), creating the singleton if needed;
     * they and pushCallerMessage are not called from Java code in this class.
     */
    private static long getPlayerBufferLength()
    {
        return instance().getBufferLength();
    }

    private static long getCurrentPlayPosition()
    {
        return instance().getPlayPosition();
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized DownloadFacade instance()
    {
        if(mInstance == null)
            mInstance = new DownloadFacade();
        return mInstance;
    }

    private static void pushCallerMessage(int message, Var arg1, Var arg2)
    {
        instance().pushMessage(message, arg1, arg2);
    }

    // Delivers the callback on the thread that created the handler in init().
    private void pushMessage(final int message, final Var arg1, final Var arg2)
    {
        // post only queues the Runnable, so dispatch happens later on the Handler's thread.
        // Whatever listener is set at that moment receives the event, not the one set when it was
        // pushed.
        mMsgHandler.post(new Runnable() {

            public void run()
            {
                dispatchCallerMessage(message, arg1, arg2);
            }
        });
    }

    @Override
    public native boolean addDownloadRecord(IDownloadRecord record);

    @Override
    public native boolean addFakeVideoInfo(String videoId, String info, long value);

    @Override
    public native String buildCaptureImageURLMP4(int playId, boolean flag);

    @Override
    public native String buildPlayURLHLS(int playId);

    @Override
    public native String buildPlayURLMP4(int playId, boolean flag);

    @Override
    public IDownloadRecord createDownloadRecord()
    {
        // One of the few non-native operations; records come from DownloadRecord rather than the
        // native side.
        return DownloadRecord.create();
    }

    @Override
    public native void clearCache();

    @Override
    public native boolean convertVideoCacheMP4v1(String videoId, String format, String path);

    @Override
    public native void deinit();

    @Override
    public native long getCurrentOffset(int playId);

    @Override
    public native String getCurrentVideoStorage();

    @Override
    public native IDownloadRecord getDownloadRecord(String recordId);

    @Override
    public native IDownloadRecord[] getDownloadRecords();

    @Override
    public native int getErrorCode(int playId);

    @Override
    public native IQualityReport getQualityReport(int playId);

    @Override
    public native String getReportID(int playId);

    @Override
    public native ITimecostReport getTimecostReport(int playId);

    @Override
    public native long getTotalOffset(int playId);

    @Override
    public native String getVersion();

    @Override
    public native IGetvinfoResult getVideoInfo(int playId);

    @Override
    public String getVideoPath()
    {
        // Resolves the current storage id natively, then maps it to its directory with a second
        // native call.
        return getVideoStorageDirectory(getCurrentVideoStorage());
    }

    @Override
    public native String getVideoStorageDirectory(String storageId);

    @Override
    public native int getVideoStorageState(String storageId);

    @Override
    public native ITable getVideoStorages();

    @Override
    public boolean hasDownloadRecord(String recordId)
    {
        // True exactly when the native lookup returns a non-null record.
        return getDownloadRecord(recordId) != null;
    }

    @Override
    public boolean hasDownloadRecords()
    {
        // A null result and an empty array both count as having no records.
        IDownloadRecord downloadRecords[] = getDownloadRecords();
        return downloadRecords != null && downloadRecords.length > 0;
    }

    @Override
    public native boolean hasPlayId(int playId);

    @Override
    public int init(String firstPath, String secondPath, String config)
    {
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one. The Handler is created before initNative so that events pushed during native
        // initialization can already be posted.
        mMsgHandler = new Handler();
        int result = initNative(firstPath, secondPath, config);
        // Both events are pushed after initNative returns, whatever result it reported; that
        // result is returned only afterwards.
        pushEvent(2);
        pushEvent(4);
        return result;
    }

    public native int initNative(String firstPath, String secondPath, String config);

    @Override
    public native boolean isLocalVideo(int playId);

    @Override
    public boolean currentProxySupportOfflineDownload()
    {
        // Always true for this proxy.
        return true;
    }

    @Override
    public native void loadOfflineDownloads(boolean flag);

    @Override
    public native void mergeUserData(ITable userData);

    @Override
    public native void prepareClipMP4(int playId, int clipIndex);

    @Override
    public native void prepareHLS(int playId);

    @Override
    public native void prepareMP4(int playId);

    @Override
    public native void pushEvent(int event);

    @Override
    public native boolean removeDownloadRecord(String recordId);

    @Override
    public native boolean removeDownloadRecords(IArray recordIds);

    @Override
    public native void removeVideoStorage(String storageId);

    @Override
    public native boolean restartDownload(String recordId);

    @Override
    public native boolean restartDownloads(IArray recordIds);

    @Override
    public void setContext(Context context)
    {
    }

    @Override
    public native void setCookie(String cookie);

    @Override
    public native int setNextVid(int playId, int type, String videoId, String format, boolean flag);

    @Override
    public native void setPlayCapacity(int capacity);

    @Override
    public synchronized void setDownloadListener(IDownloadListener downloadListener)
    {
        // Takes the instance lock, so the change is ordered with respect to any dispatch in
        // progress.
        mDownloadListener = downloadListener;
    }

    @Override
    public synchronized void setLoadRecordsListener(ILoadRecordsListener loadRecordsListener)
    {
        mLoadRecordsListener = loadRecordsListener;
    }

    @Override
    public synchronized void setPlayListener(IPlayListener playListener)
    {
        mPlayListener = playListener;
    }

    @Override
    public synchronized void setPrepareListener(IPrepareListener prepareListener)
    {
        mPrepareListener = prepareListener;
    }

    @Override
    public synchronized void setSwitchRecordDirectoryListener(ISwitchRecordDirectoryListener switchRecordDirectoryListener)
    {
        mSwitchRecListener = switchRecordDirectoryListener;
    }

    @Override
    public synchronized void setSwitchVideoDirectoryListener(ISwitchVideoDirectoryListener switchVideoDirectoryListener)
    {
        mSwitchDirListener = switchVideoDirectoryListener;
    }

    @Override
    public void setUin(String uin)
    {
    }

    @Override
    public native void setUserData(ITable userData);

    @Override
    public native void setVideoStorage(String storageId, String path);

    @Override
    public native void setVideoStorageState(String storageId, int state);

    @Override
    public native boolean startDownload(String recordId);

    @Override
    public native boolean startDownloads(IArray recordIds);

    @Override
    public native int startPlay(int type, String videoId, String format);

    @Override
    public native int startPlayEx(int type, String videoId, String format, boolean flag);

    @Override
    public int startPlayEx_V3(int type, String videoId, String format, boolean flag, boolean extraFlag)
    {
        // extraFlag is dropped; the call is identical to startPlayEx with the first four
        // arguments.
        return startPlayEx(type, videoId, format, flag);
    }

    @Override
    public int startPlayEx_V4(int type, String key, String videoId, String format, boolean flag, boolean extraFlag)
    {
        // key and extraFlag are dropped and the remaining arguments are forwarded to startPlayEx.
        return startPlayEx(type, videoId, format, flag);
    }

    @Override
    public int startPlayEx_V5(int type, String key, String videoId, String format, boolean flag, boolean extraFlag, String extra)
    {
        // key, extraFlag and extra are dropped; behaviour matches the V3 and V4 variants.
        return startPlayEx(type, videoId, format, flag);
    }

    @Override
    public String startPlayMutliPlay(String playInfo)
    {
        // Always returns null; no native call is made.
        return null;
    }

    @Override
    public native boolean stopDownload(String recordId, boolean flag);

    @Override
    public native boolean stopDownloads(IArray recordIds, boolean flag);

    @Override
    public native void stopPlay(int playId);

    @Override
    public native void switchRecordStorage(IArray storages);

    @Override
    public native void switchVideoStorage(String storageId);

    @Override
    public native boolean updateDownloadPosition(String recordId, int position);

    @Override
    public native boolean updateDownloadRecord(IDownloadRecord record);
}
