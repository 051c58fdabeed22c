/*
 * Implements the download facade only as far as fetching a video's play URL. startPlayEx_V3 hands
 * out a new play ID, stores a callback and the request arguments under it, and asks VideoServices
 * for the video info. Results arrive as messages on EventHandler, which forwards success or
 * failure to the registered IPlayListener and reissues the request once on a key failure, using
 * the stored arguments. Lookups such as buildPlayURLMP4 read the VideoInfo stored per ID from
 * videoInfos, and stopPlay cancels and forgets an ID. Most other facade methods do nothing.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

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

public class DownloadFacadeOnlyGetUrl implements
        IDownloadFacade {
    /**
     * Single shared instance, created lazily by getInstance; all play IDs, callbacks and listener
     * state live on it.
     */
    private static DownloadFacadeOnlyGetUrl instance = null;
    private Context context;
    /**
     * Receives onPlayInfoData and onPlayInfoError from EventHandler; while it is null, results are
     * dropped without notice.
     */
    private IPlayListener playListener;
    /**
     * Static and only ever incremented, so play IDs start at 1 and are not reused: the first
     * request gets 1, the next gets 2, and so on.
     */
    private static int requestCounter = 0;
    /**
     * Maps a play ID to the DownloadUrlCallback of that request. An entry stays until stopPlay
     * removes it, and the key-fail retry reuses it.
     */
    private SparseArray callbacks = new SparseArray();
    /**
     * Maps play ID to the request arguments used for a key-fail retry. Removed with the callback.
     */
    private SparseArray requestArgs = new SparseArray();
    EventHandler eventHandler;
    /**
     * Error code per play ID, read by getErrorCode and by the key-fail retry check; stopPlay does
     * not remove these entries.
     */
    SparseIntArray errorCodes;
    /**
     * VideoInfo per play ID, used by the URL and report lookups; stopPlay leaves these entries in
     * place as well.
     */
    SparseArray videoInfos;

    private boolean useCache;
    private boolean useHttps;
    private int definition;
    private String vid;
    private String format;
    private String uin;
    private String cookie;

    /**
     * One flag for the whole facade, not one per play ID. It is set when a retry is issued and
     * cleared by the next success or failure message, which limits retries to one.
     */
    private boolean retrying = false;
    
    /**
     * The handler binds to the calling thread's looper if that thread has one, else to the main
     * looper. Because the instance is a singleton, the thread of the first getInstance call
     * decides where listener callbacks run.
     */
    private DownloadFacadeOnlyGetUrl() {
        errorCodes = new SparseIntArray();
        videoInfos = new SparseArray();

        Looper looper = null;
        if ((looper = Looper.myLooper()) != null) {
            eventHandler = new EventHandler(looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            eventHandler = new EventHandler(looper);
        } else {
            Log.printTag("DownloadFacadeOnlyGetUrl.java", 0, 10, "MediaPlayerMgr", "MediaPlayerManager, mEventHandler is NULL");
            eventHandler = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DownloadFacadeOnlyGetUrl getInstance() {
        if(instance == null) {
            instance = new DownloadFacadeOnlyGetUrl();
        }
        return instance;
    }

    @Override
    public int startPlay(int definition, String vid, String title) {
        // Starts nothing and returns 0, which never matches a real play ID, since those begin at
        // 1.
        return 0;
    }

    @Override
    public int startPlayEx(final int definition, final String vid,
            final String title, boolean playflag) {
        return startPlayEx_V3(definition, vid, title, playflag, false);
    }

    @Override
    public int startPlayEx_V3(final int definition, final String vid,
            final String title, boolean playflag, boolean needdecoder) {
        // The fields keep the latest request's arguments. A retry in EventHandler reissues with
        // the arguments stored for the play ID that failed.
        this.definition = definition;
        this.vid = vid;
        this.format = title;
        this.useCache = playflag;
        this.useHttps = needdecoder;
        // Incremented before use, so the ID that is stored, requested and returned is the same
        // value.
        requestCounter++;
        
        DownloadUrlCallback callback = new DownloadUrlCallback(this);
        callbacks.put(requestCounter, callback);
        // Arguments are boxed in the order definition, vid, title, playflag, needdecoder.
        // EventHandler reads them back by these indexes, so the two must stay in step.
        requestArgs.put(requestCounter, new Object[] {definition, vid, title, playflag, needdecoder});
        // The cookie and uin in effect now go into this request; setting them later only affects
        // later requests and retries.
        VideoServices.AuthParam authParam = new VideoServices.AuthParam(cookie);
        VideoServices.getInstance().requestVideoInfo(requestCounter, vid, uin, definition, title, playflag, needdecoder,
                authParam, callback);
        // The caller keeps this ID for stopPlay, getErrorCode and the URL lookups.
        return requestCounter;
    }

    @Override
    public void stopPlay(int nPlayID) {
        // An unknown or already stopped ID gives null here, and the deletes below are then no-ops,
        // so repeated calls are harmless.
        MediaUrlCallback callback = (MediaUrlCallback) callbacks.get(nPlayID);
        if (callback != null) {
            // Cancelling the callback also cancels whichever request registered itself as the
            // callback's Cancellable.
            callback.cancel();
        }
        callbacks.delete(nPlayID);
        requestArgs.delete(nPlayID);
    }

    @Override
    public void prepareClipMP4(int nPlayID, int start_fragment) {
    }

    @Override
    public int getErrorCode(int nPlayID) {
        // SparseIntArray.get returns 0 for an ID with no recorded error, so the result is 0 in
        // that case.
        Integer errorcode = errorCodes.get(nPlayID);
        return errorcode != null ? errorcode : 0;
    }

    @Override
    public void prepareMP4(int nPlayID) {
    }

    @Override
    public String buildPlayURLMP4(int nPlayID, boolean backup) {
        // Returns the VideoInfo name as the URL, or an empty string until info for the ID has
        // arrived; backup is not consulted.
        VideoInfo videoInfo = (VideoInfo) videoInfos.get(nPlayID);
        return videoInfo != null ? videoInfo.getName() : "";
    }

    @Override
    public void prepareHLS(int nPlayID) {
    }

    @Override
    public String buildPlayURLHLS(int nPlayID) {
        // Same lookup as the MP4 variant, so HLS and MP4 return the same string.
        VideoInfo videoInfo = (VideoInfo) videoInfos.get(nPlayID);
        return videoInfo != null ? videoInfo.getName() : "";
    }

    @Override
    public IGetvinfoResult getVideoInfo(int nPlayID) {
        return null;
    }

    @Override
    public boolean isLocalVideo(int nPlayID) {
        return false;
    }

    @Override
    public void setPlayListener(IPlayListener l) {
        this.playListener = l;
    }

    @Override
    public long getCurrentOffset(int paramInt) {
        return 0;
    }

    @Override
    public long getTotalOffset(int paramInt) {
        return 0;
    }

    @Override
    public ITimecostReport getTimecostReport(int nPlayID) {
        VideoInfo videoInfo = (VideoInfo) videoInfos.get(nPlayID);
        // Builds a new wrapper on each call, or returns null when no VideoInfo is stored for the
        // ID.
        return videoInfo != null ? new TimecostReport(videoInfo) : null;
    }

    /**
     * Apart from the cookie, uin and context setters and the startPlayEx_V4 and V5 overloads, the
     * methods from here on do nothing and return 0, false or null.
     */
    @Override
    public int init(String sConfigPath, String sLogPath, String sVideoPath) {
        return 0;
    }

    @Override
    public void deinit() {
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void setVideoStorage(String sPath, String sMime) {
    }

    @Override
    public void setVideoStorageState(String sPath, int enable) {
    }

    @Override
    public void removeVideoStorage(String sPath) {
    }

    @Override
    public void switchVideoStorage(String sPath) {
    }

    @Override
    public void switchRecordStorage(IArray usedPaths) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void mergeUserData(ITable userdata) {
    }

    @Override
    public void setUserData(ITable userdata) {
    }

    @Override
    public void setCookie(String sCookie) {
        // Read whenever a request is built, including the key-fail retry.
        this.cookie = sCookie;
    }

    @Override
    public void setUin(String sUin) {
        this.uin = sUin;
    }

    @Override
    public void setContext(Context context) {
        // Keeps the application context so the singleton does not hold on to the passed component;
        // a null context throws here.
        this.context = context.getApplicationContext();
    }

    @Override
    public void setPlayCapacity(int capacity) {
    }

    @Override
    public void pushEvent(int paramInt) {
    }

    @Override
    public boolean startDownload(String sVid) {
        return false;
    }

    @Override
    public boolean startDownloads(IArray vapns) {
        return false;
    }

    @Override
    public boolean stopDownload(String sVid, boolean completed) {
        return false;
    }

    @Override
    public boolean stopDownloads(IArray vapns, boolean completed) {
        return false;
    }

    @Override
    public boolean updateDownloadPosition(String sVid, int nPostion) {
        return false;
    }

    @Override
    public boolean convertVideoCacheMP4v1(String sPath, String sVid,
            String sTitle) {
        return false;
    }

    @Override
    public boolean addFakeVideoInfo(String sVid, String sTitle, long size) {
        return false;
    }

    @Override
    public IDownloadRecord[] getDownloadRecords() {
        return null;
    }

    @Override
    public IDownloadRecord getDownloadRecord(String sVid) {
        return null;
    }

    @Override
    public boolean addDownloadRecord(IDownloadRecord download) {
        return false;
    }

    @Override
    public boolean updateDownloadRecord(IDownloadRecord download) {
        return false;
    }

    @Override
    public boolean removeDownloadRecord(String sVid) {
        return false;
    }

    @Override
    public boolean removeDownloadRecords(IArray vapns) {
        return false;
    }

    @Override
    public void setPrepareListener(IPrepareListener l) {
    }
    
    @Override
    public void setDownloadListener(IDownloadListener l){
    }
    
    @Override
    public void setSwitchVideoDirectoryListener(ISwitchVideoDirectoryListener l){
    }
    
    @Override
    public void setSwitchRecordDirectoryListener(ISwitchRecordDirectoryListener l){
    }
    
    @Override
    public void setLoadRecordsListener(ILoadRecordsListener m){
    }

    @Override
    public IQualityReport getQualityReport(int nPlayID){
        return null;
    }

    @Override
    public void loadOfflineDownloads(boolean async) {
        
    }
    @Override
    public String getCurrentVideoStorage() {
        return null;
    }
    @Override
    public String getVideoStorageDirectory(String arg0) {
        return null;
    }
    @Override
    public int getVideoStorageState(String arg0) {
        return 0;
    }
    @Override
    public ITable getVideoStorages() {
        return null;
    }

    @Override
    public String getReportID(int arg0) {
        return null;
    }

    @Override
    public String getVideoPath(){
    	return null;
    }
    
    @Override
    public boolean hasPlayId(int nPlayID){
    	return false;
    }
    
    @Override
    public boolean hasDownloadRecords(){
    	return false;
    }
    
    @Override
    public boolean hasDownloadRecord(String filePath){
    	return false;
    }
    
    @Override
    public IDownloadRecord createDownloadRecord(){
		return null;
	}

	@Override
	public int setNextVid(int nPlayID, int nSource, String sVid, String title,
			boolean playflag) {
		return 0;
	}
	
	@Override
    public int startPlayEx_V4(int definition, String fmt, final String vid,
            final String title, boolean playflag, boolean needdecoder) {
        // fmt is ignored; the call behaves exactly like startPlayEx_V3.
        return startPlayEx_V3(definition, vid, title, playflag, needdecoder);
    }

	@Override
	public String buildCaptureImageURLMP4(int nPlayID, boolean backup) {
		return null;
	}

	@Override
	public boolean currentProxySupportOfflineDownload() {
		return false;
	}

	@Override
	public int startPlayEx_V5(int definition, String fmt, final String vid,
			final String title, boolean playflag, boolean needdecoder,
			String extraRequestParams) {
		// extraRequestParams and fmt are dropped, so this call also ends up in startPlayEx_V3.
		return startPlayEx_V4(definition, fmt, vid, title, playflag, needdecoder);
	}

	@Override
	public String startPlayMutliPlay(String sVid) {
		return null;
	}

	@Override
	public boolean restartDownloads(IArray vapns) {
		return false;
	}

	@Override
	public boolean restartDownload(String sVid) {
		return false;
	}

    @SuppressLint("HandlerLeak")
    class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // arg1 is read as the play ID and arg2 as the error code; on success, obj is the
            // GetvinfoResult.
            switch(msg.what) {
            case 2: // 获取视频信息成功
                retrying = false;
                if (playListener != null) {
                    playListener.onPlayInfoData(msg.arg1, (GetvinfoResult)msg.obj);
                }
                break;
            case 1: // 获取视频信息失败
                //收到KeyFail错误时重试一次
				if(msg.arg2==10006&&getErrorCode(msg.arg1)==85&&!retrying){
					Log.printTag("DownloadFacadeOnlyGetUrl.java", 0, 10, "MediaPlayerMgr", "key fail,retry ");
					// If stopPlay has already removed the ID, no retry is made, and the break
					// below drops the failure without telling the listener.
					MediaUrlCallback callback = (MediaUrlCallback) callbacks.get(msg.arg1);
					if(callback!=null){
						retrying = true;
						// Clears the offset that ServerTimeProcessor last stored, before the
						// request is reissued.
						ServerTimeProcessor.serverTimeOffset=0;
						VideoServices.AuthParam authParam = new VideoServices.AuthParam(cookie);
                        // Stored beside the callback and deleted with it, so a present callback
                        // implies present arguments; the indexes follow the order used in
                        // startPlayEx_V3.
                        Object[] args = (Object[]) requestArgs.get(msg.arg1);
                        // Reuses the same play ID and callback, so the listener sees the retry's
                        // outcome under the original ID.
                        VideoServices.getInstance().requestVideoInfo(msg.arg1, (String) args[1], uin, (Integer) args[0], (String) args[2], (Boolean) args[3], (Boolean) args[4],
                        		authParam, callback);
					}
					break;
				}
				// Any failure that is reported ends a pending retry, so a later key failure may
				// retry again.
				retrying = false;
				if (playListener != null) {
				    playListener.onPlayInfoError(msg.arg1, msg.arg2);
				}
				break;
            default:
                break;
            }
        }
    }

}
