/*
 * Presents one download facade over two delegates taken from FacadeFactory (ids 2 and 1, held as
 * mNonP2PFacade and mP2PFacade) and decides, call by call, which of them gets the work. Storage,
 * user data, cookie, capacity and listener settings go to both delegates. The startPlay variants
 * pick the delegate that already holds the record "vid.formatId", and otherwise let
 * FacadeFactory.selectType choose. Calls keyed by a play id go to whichever delegate reports
 * hasPlayId. Offline-download calls go through getOfflineFacade. init must run first, because both
 * fields stay null until then and only pushEvent checks for null.
 */
package com.tencent.httpproxy;

import android.content.Context;

import com.tencent.p2pproxy.DownloadRecord;

import pi.IArray;
import pi.ITable;

public class AutoFacade implements IDownloadFacade {

    private static final String TAG = "AutoFacade";
    /**
     * Assigned only in init; every method but pushEvent dereferences these without a null check.
     */
    private IDownloadFacade mNonP2PFacade;
    private IDownloadFacade mP2PFacade;

    /**
     * Fetches both delegates and initializes each with the same credentials, then returns 0
     * whatever the delegates' own init results were.
     */
    @Override
    public int init(String appId, String key, String platId) {
        mNonP2PFacade = FacadeFactory.getFacade(2);
        mP2PFacade = FacadeFactory.getFacade(1);

        mNonP2PFacade.init(appId, key, platId);
        mP2PFacade.init(appId, key, platId);
        
        return 0;
    }

    @Override
    public void deinit() {
        mNonP2PFacade.deinit();
        mP2PFacade.deinit();
    }

    @Override
    public String getVersion() {
        return null;
    }

    /**
     * Empty body, so the context reaches neither delegate from here.
     */
    @Override
    public void setContext(Context context) {
    }

    @Override
    public void setVideoStorage(String storage, String location) {
        mNonP2PFacade.setVideoStorage(storage, location);
        mP2PFacade.setVideoStorage(storage, location);
    }

    @Override
    public void setVideoStorageState(String locationName, int state) {
        mNonP2PFacade.setVideoStorageState(locationName, state);
        mP2PFacade.setVideoStorageState(locationName, state);
    }

    @Override
    public void removeVideoStorage(String locationName) {
        mNonP2PFacade.removeVideoStorage(locationName);
        mP2PFacade.removeVideoStorage(locationName);
    }

    /**
     * Unlike the other fan-out setters, this one calls mP2PFacade before mNonP2PFacade.
     */
    @Override
    public void switchVideoStorage(String location) {
        mP2PFacade.switchVideoStorage(location);
        mNonP2PFacade.switchVideoStorage(location);
    }

    @Override
    public void switchRecordStorage(IArray location) {
        mNonP2PFacade.switchRecordStorage(location);
        mP2PFacade.switchRecordStorage(location);
    }

    @Override
    public void clearCache() {
        mNonP2PFacade.clearCache();
        mP2PFacade.clearCache();
    }

    @Override
    public void mergeUserData(ITable tbData) {
        // 两边都保持一致的配置
        mNonP2PFacade.mergeUserData(tbData);
        mP2PFacade.mergeUserData(tbData);
    }

    @Override
    public void setUserData(ITable tbData) {
        mNonP2PFacade.setUserData(tbData);
        mP2PFacade.setUserData(tbData);
    }

    @Override
    public void setCookie(String cookie) {
        mNonP2PFacade.setCookie(cookie);
        mP2PFacade.setCookie(cookie);
    }

    @Override
    public void setUin(String uin) {
        mNonP2PFacade.setUin(uin);
        mP2PFacade.setUin(uin);
    }

    @Override
    public void setPlayCapacity(int capacity) {
        mNonP2PFacade.setPlayCapacity(capacity);
        mP2PFacade.setPlayCapacity(capacity);
    }

    /**
     * Routing order is: the record holder in mNonP2PFacade, then the record holder in mP2PFacade,
     * then FacadeFactory.selectType. For vid "abc" and formatId "10" the record looked up is
     * "abc.10". If either argument is null, the lookup key is null.
     */
    @Override
    public int startPlay(int playId, String vid, String formatId) {
        int ret = 0;
        String recordId = makeRecordID(vid, formatId);

        // 已下载的记录优先由持有它的代理播放
        if (mNonP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mNonP2PFacade.startPlay(playId, vid, formatId);
        } else if (mP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mP2PFacade.startPlay(playId, vid, formatId);
        } else {
            // Fresh videos pass empty optionParams and clientRefer to the selector.
            IDownloadFacade type = FacadeFactory.selectType("", vid, "");
            ret = type.startPlay(playId, vid, formatId);
        }
        return ret;
    }

    /**
     * Same three-step routing as startPlay, with isLocal passed through unchanged.
     */
    @Override
    public int startPlayEx(int playId, String vid, String formatId, boolean isLocal) {
        int ret = 0;
        String recordId = makeRecordID(vid, formatId);

        if (mNonP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mNonP2PFacade.startPlayEx(playId, vid, formatId, isLocal);
        } else if (mP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mP2PFacade.startPlayEx(playId, vid, formatId, isLocal);
        } else {
            IDownloadFacade type = FacadeFactory.selectType("", vid, "");
            ret = type.startPlayEx(playId, vid, formatId, isLocal);
        }
        return ret;
    }

    @Override
    public int startPlayEx_V3(int playId, String vid, String formatId, boolean isLocal,
            boolean isSwitchP2P) {
        int ret = 0;
        String recordId = makeRecordID(vid, formatId);

        if (mNonP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mNonP2PFacade.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        } else if (mP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mP2PFacade.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        } else {
            IDownloadFacade type = FacadeFactory.selectType("", vid, "");
            ret = type.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        }
        return ret;
    }

    /**
     * optionParams is used only to choose a delegate for a fresh video; every branch then calls
     * startPlayEx_V3, so the delegate never receives optionParams.
     */
    @Override
    public int startPlayEx_V4(int playId, String vid, String formatId, String optionParams, boolean isLocal,
            boolean isSwitchP2P) {
        int ret = 0;
        String recordId = makeRecordID(vid, formatId);

        if (mNonP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mNonP2PFacade.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        } else if (mP2PFacade.getDownloadRecord(recordId) != null) {
            ret = mP2PFacade.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        } else {
            // Notifies the factory that playback is starting, but only on this fresh-video path.
            // The record-holder paths skip the notification.
            FacadeFactory.notifyCurrentOnPlaying();
            IDownloadFacade type = FacadeFactory.selectType(optionParams, vid, "");
            ret = type.startPlayEx_V3(playId, vid, formatId, isLocal, isSwitchP2P);
        }
        return ret;
    }

    /**
     * Same routing as the other variants, but it also tells FacadeFactory which id was chosen and
     * passes clientRefer to the selector.
     */
    @Override
    public int startPlayEx_V5(int playId, String jceStruct, String vid, String formatId, boolean isLocal,
            boolean isSwitchP2P, String clientRefer) {
        int ret = 0;
        String recordId = makeRecordID(vid, formatId);

        if (mNonP2PFacade.getDownloadRecord(recordId) != null) {
            // 2 and 1 match the ids init passed to FacadeFactory.getFacade for these two
            // delegates.
            FacadeFactory.setCurrentSelectType(2);
            ret = mNonP2PFacade.startPlayEx_V5(playId, jceStruct, vid, formatId, isLocal, isSwitchP2P, clientRefer);
        } else if (mP2PFacade.getDownloadRecord(recordId) != null) {
            FacadeFactory.setCurrentSelectType(1);
            ret = mP2PFacade.startPlayEx_V5(playId, jceStruct, vid, formatId, isLocal, isSwitchP2P, clientRefer);
        } else {
            IDownloadFacade type = FacadeFactory.selectType("", vid, clientRefer);
            ret = type.startPlayEx_V5(playId, jceStruct, vid, formatId, isLocal, isSwitchP2P, clientRefer);
        }
        return ret;
    }

    /**
     * Sent only to mP2PFacade, with no routing check.
     */
    @Override
    public String startPlayMutliPlay(String options) {
        return mP2PFacade.startPlayMutliPlay(options);
    }

    /**
     * The only method that tolerates delegates that are still null, so it is safe to call before
     * init.
     */
    @Override
    public void pushEvent(int event) {
        if (mNonP2PFacade != null) {
            mNonP2PFacade.pushEvent(event);
        }
        if (mP2PFacade != null) {
            mP2PFacade.pushEvent(event);
        }
    }

    /**
     * Routes by the previous play id, checking mP2PFacade first. It returns 0 when neither
     * delegate knows pre.
     */
    @Override
    public int setNextVid(int pre, int playId, String vid, String formatId, boolean isP2P) {
        int ret = 0;
        if (mP2PFacade.hasPlayId(pre)) {
            ret = mP2PFacade.setNextVid(pre, playId, vid, formatId, isP2P);
        } else if (mNonP2PFacade.hasPlayId(pre)) {
            ret = mNonP2PFacade.setNextVid(pre, playId, vid, formatId, isP2P);
        }
        return ret;
    }

    @Override
    public void stopPlay(int playId) {
        // The factory is notified before the lookup, so the notification happens even when no
        // delegate owns playId.
        FacadeFactory.notifyCurrentNotPlaying();
        if (mP2PFacade.hasPlayId(playId)) {
            mP2PFacade.stopPlay(playId);
        } else if (mNonP2PFacade.hasPlayId(playId)) {
            mNonP2PFacade.stopPlay(playId);
        }

    }

    /**
     * The prepare methods check mP2PFacade first, while the getters below check mNonP2PFacade
     * first. The two orders differ only if both delegates claim the same play id.
     */
    @Override
    public void prepareClipMP4(int playId, int defIndex) {
        if (mP2PFacade.hasPlayId(playId)) {
            mP2PFacade.prepareClipMP4(playId, defIndex);
        } else if (mNonP2PFacade.hasPlayId(playId)) {
            mNonP2PFacade.prepareClipMP4(playId, defIndex);
        }
    }

    @Override
    public void prepareMP4(int playId) {
        if (mP2PFacade.hasPlayId(playId)) {
            mP2PFacade.prepareMP4(playId);
        } else if (mNonP2PFacade.hasPlayId(playId)) {
            mNonP2PFacade.prepareMP4(playId);
        }
    }

    @Override
    public void prepareHLS(int playId) {
        if (mP2PFacade.hasPlayId(playId)) {
            mP2PFacade.prepareHLS(playId);
        } else if (mNonP2PFacade.hasPlayId(playId)) {
            mNonP2PFacade.prepareHLS(playId);
        }
    }

    /**
     * Returns null when neither delegate has the play id.
     */
    @Override
    public String buildPlayURLMP4(int playId, boolean isLocal) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.buildPlayURLMP4(playId, isLocal);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.buildPlayURLMP4(playId, isLocal);
        }
        return null;
    }

    @Override
    public String buildCaptureImageURLMP4(int playId, boolean isLocal) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.buildCaptureImageURLMP4(playId, isLocal);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.buildCaptureImageURLMP4(playId, isLocal);
        }
        return null;
    }

    @Override
    public String buildPlayURLHLS(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.buildPlayURLHLS(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.buildPlayURLHLS(playId);
        }
        return null;
    }

    /**
     * An unknown play id yields 0, so callers cannot tell it apart from a delegate that reports 0.
     */
    @Override
    public int getErrorCode(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getErrorCode(playId);
        }else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getErrorCode(playId);
        }
        return 0;
    }

    @Override
    public IGetvinfoResult getVideoInfo(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getVideoInfo(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getVideoInfo(playId);
        }
        return null;
    }

    @Override
    public boolean isLocalVideo(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.isLocalVideo(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.isLocalVideo(playId);
        }
        return false;
    }

    @Override
    public long getCurrentOffset(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getCurrentOffset(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getCurrentOffset(playId);
        }
        return 0;
    }

    @Override
    public long getTotalOffset(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getTotalOffset(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getTotalOffset(playId);
        }
        return 0;
    }

    @Override
    public ITimecostReport getTimecostReport(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getTimecostReport(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getTimecostReport(playId);
        }
        return null;
    }

    @Override
    public IQualityReport getQualityReport(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getQualityReport(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getQualityReport(playId);
        }
        return null;
    }

    @Override
    public String getReportID(int playId) {
        if (mNonP2PFacade.hasPlayId(playId)) {
            return mNonP2PFacade.getReportID(playId);
        } else if (mP2PFacade.hasPlayId(playId)) {
            return mP2PFacade.getReportID(playId);
        }
        return null;
    }

    /**
     * Both delegates load their records, so later record lookups in either one can succeed.
     */
    @Override
    public void loadOfflineDownloads(boolean isStartProxy) {
        mNonP2PFacade.loadOfflineDownloads(isStartProxy);
        mP2PFacade.loadOfflineDownloads(isStartProxy);
    }

    /**
     * getOfflineFacade is evaluated again on every call, so adding or removing records can switch
     * the target between calls.
     */
    @Override
    public boolean startDownload(String recordId) {
        return getOfflineFacade().startDownload(recordId);
    }

    @Override
    public boolean startDownloads(IArray recordIds) {
        return getOfflineFacade().startDownloads(recordIds);
    }

    @Override
    public boolean restartDownload(String recordId) {
        return getOfflineFacade().restartDownload(recordId);
    }

    @Override
    public boolean restartDownloads(IArray recordIds) {
        return getOfflineFacade().restartDownloads(recordIds);
    }

    @Override
    public boolean stopDownload(String recordId, boolean isRemoveFile) {
        return getOfflineFacade().stopDownload(recordId, isRemoveFile);
    }

    @Override
    public boolean stopDownloads(IArray recordIds, boolean isRemoveFiles) {
        return getOfflineFacade().stopDownloads(recordIds, isRemoveFiles);
    }

    @Override
    public boolean updateDownloadPosition(String recordId, int pos) {
        return getOfflineFacade().updateDownloadPosition(recordId, pos);
    }

    @Override
    public IDownloadRecord[] getDownloadRecords() {
        return getOfflineFacade().getDownloadRecords();
    }

    /**
     * Checks ownership with hasDownloadRecord instead of a null result from getDownloadRecord, as
     * startPlay does.
     */
    @Override
    public IDownloadRecord getDownloadRecord(String recordId) {
        if (mNonP2PFacade.hasDownloadRecord(recordId)) {
            return mNonP2PFacade.getDownloadRecord(recordId);
        } else if (mP2PFacade.hasDownloadRecord(recordId)) {
            return mP2PFacade.getDownloadRecord(recordId);
        }
        return null;
    }

    @Override
    public boolean addDownloadRecord(IDownloadRecord record) {
        boolean bRet = false;
        // The record goes to mP2PFacade only when mNonP2PFacade has no records and the offline
        // choice is not mNonP2PFacade. Otherwise it goes to mNonP2PFacade.
        if (!mNonP2PFacade.hasDownloadRecords() && getOfflineFacade() != mNonP2PFacade) {
            // Each branch accepts only its own delegate's record class, so a record of the other
            // class is rejected with false. For example, a nonp2pproxy record offered while
            // mP2PFacade is the target is not added.
            if (record instanceof DownloadRecord) {
                bRet = mP2PFacade.addDownloadRecord(record);
            }
        } else if (record instanceof com.tencent.nonp2pproxy.DownloadRecord) {
            bRet = mNonP2PFacade.addDownloadRecord(record);
        }
        return bRet;
    }

    /**
     * Uses the same target rule as addDownloadRecord. The explicit null check returns false before
     * any delegate is queried.
     */
    @Override
    public boolean updateDownloadRecord(IDownloadRecord record) {
        boolean bRet = false;
        if (record != null) {
            if (!mNonP2PFacade.hasDownloadRecords() && getOfflineFacade() != mNonP2PFacade) {
                if (record instanceof DownloadRecord) {
                    bRet = mP2PFacade.updateDownloadRecord(record);
                }
            } else if (record instanceof com.tencent.nonp2pproxy.DownloadRecord) {
                bRet = mNonP2PFacade.updateDownloadRecord(record);
            }
        }
        return bRet;
    }

    @Override
    public boolean removeDownloadRecord(String recordId) {
        return getOfflineFacade().removeDownloadRecord(recordId);
    }

    @Override
    public boolean removeDownloadRecords(IArray recordIds) {
        return getOfflineFacade().removeDownloadRecords(recordIds);
    }

    /**
     * Cache conversion and fake video info are handled only by mNonP2PFacade.
     */
    @Override
    public boolean convertVideoCacheMP4v1(String oldVid, String formatId, String vkey) {
        return mNonP2PFacade.convertVideoCacheMP4v1(oldVid, formatId, vkey);
    }

    @Override
    public boolean addFakeVideoInfo(String vid, String sFormatID, long duration) {
        return mNonP2PFacade.addFakeVideoInfo(vid, sFormatID, duration);
    }

    /**
     * Each listener is installed on both delegates, so callbacks can arrive from either one.
     */
    @Override
    public void setPlayListener(IPlayListener listener) {
        mNonP2PFacade.setPlayListener(listener);
        mP2PFacade.setPlayListener(listener);
    }

    @Override
    public void setPrepareListener(IPrepareListener listener) {
        mNonP2PFacade.setPrepareListener(listener);
        mP2PFacade.setPrepareListener(listener);
    }

    @Override
    public void setDownloadListener(IDownloadListener listener) {
        mNonP2PFacade.setDownloadListener(listener);
        mP2PFacade.setDownloadListener(listener);
    }

    @Override
    public void setSwitchVideoDirectoryListener(ISwitchVideoDirectoryListener listener) {
        mNonP2PFacade.setSwitchVideoDirectoryListener(listener);
        mP2PFacade.setSwitchVideoDirectoryListener(listener);
    }

    @Override
    public void setSwitchRecordDirectoryListener(ISwitchRecordDirectoryListener listener) {
        mNonP2PFacade.setSwitchRecordDirectoryListener(listener);
        mP2PFacade.setSwitchRecordDirectoryListener(listener);
    }

    @Override
    public void setLoadRecordsListener(ILoadRecordsListener listener) {
        mNonP2PFacade.setLoadRecordsListener(listener);
        mP2PFacade.setLoadRecordsListener(listener);
    }

    /**
     * Storage queries follow the same offline selection as the download operations.
     */
    @Override
    public String getCurrentVideoStorage() {
        return getOfflineFacade().getCurrentVideoStorage();
    }

    @Override
    public String getVideoStorageDirectory(String name) {
        return getOfflineFacade().getVideoStorageDirectory(name);
    }

    @Override
    public int getVideoStorageState(String location) {
        return getOfflineFacade().getVideoStorageState(location);
    }

    @Override
    public ITable getVideoStorages() {
        return getOfflineFacade().getVideoStorages();
    }

    @Override
    public String getVideoPath() {
        return getOfflineFacade().getVideoPath();
    }
    
    @Override
    public IDownloadRecord createDownloadRecord() {
        return getOfflineFacade().createDownloadRecord();
    }

    /**
     * Joins the two parts with a dot, so "abc" and "10" give "abc.10". If either part is null the
     * result is null.
     */
    private String makeRecordID(String vid, String formatId) {
        if (vid != null && formatId != null) {
            return new StringBuilder(vid).append(".").append(formatId).toString();
        }
        return null;
    }

    /**
     * Play ids live only in the delegates, so this facade reports none of its own.
     */
    @Override
    public boolean hasPlayId(int playId) {
        // do nothing
        return false;
    }

    @Override
    public boolean hasDownloadRecord(String recordId) {
        // do nothing
        return false;
    }

    @Override
    public boolean hasDownloadRecords() {
        // do nothing
        return false;
    }

    /**
     * Always true, whatever the delegates support.
     */
    @Override
    public boolean currentProxySupportOfflineDownload() {
        return true;
    }

    // 非P2P已有下载记录时用非P2P，否则按离线选择结果决定
    private IDownloadFacade getOfflineFacade() {
        // By default the target is mNonP2PFacade, and it stays so whenever that delegate already
        // has records.
        IDownloadFacade facade = mNonP2PFacade;
        IDownloadRecord[] records = facade.getDownloadRecords();
        // Both null and an empty array count as having no records.
        if (records == null || records.length <= 0) {
            IDownloadFacade type = FacadeFactory.selectOfflineType();
            // mP2PFacade is used only if the selector returned that very instance (a reference
            // comparison) and it says it supports offline download.
            if (type == mP2PFacade && mP2PFacade.currentProxySupportOfflineDownload()) {
                facade = mP2PFacade;
            } else {
                // Any other outcome takes the factory's facade with id 2.
                facade = FacadeFactory.getFacade(2);
            }
        }
        return facade;
    }
}
