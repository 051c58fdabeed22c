/*
 * Central singleton that fetches game video lists, user uploads, hot and popular feeds, comments,
 * play URLs and likes through the protocol manager, and scans the screen-record folder for local
 * files. Many list requests first post a cached response to the caller's Handler and then still
 * send the network request, so a caller can receive the same message code twice. Requests that
 * register this object as listener come back through onRequestSucessed or onRequestFailed, which
 * save responses, update in-memory caches and forward results as Handler messages. Like and
 * comment counts changed locally are kept in a per-video correction map and merged into server
 * data by applyCorrectInfo. Upload records in the local database link server video ids to local
 * file paths.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TBodyGetHotVideoListRsp;
import TelreZo.TBodyGetPopVideoListRsp;
import TelreZo.TBodyGetUserVideoListRsp;
import TelreZo.TBodyGetVCommListRsp;
import TelreZo.TBodyGetVCommListV2Rsp;
import TelreZo.TBodyGetVideoListRsp;
import TelreZo.TComment;
import TelreZo.TPkgVideoList;
import TelreZo.TVideoBaseInfo;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.model.video.VideoUploadRecord;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.AddVCommentRequest;
import com.tencent.gamejoy.protocol.business.DeleteVideoRequest;
import com.tencent.gamejoy.protocol.business.GetCommentsRequestV2;
import com.tencent.gamejoy.protocol.business.GetHotVideoRequest;
import com.tencent.gamejoy.protocol.business.GetPopularVideoRequest;
import com.tencent.gamejoy.protocol.business.GetUserVideoListRequest;
import com.tencent.gamejoy.protocol.business.GetVideoDetailRequest;
import com.tencent.gamejoy.protocol.business.GetVideoListRequest;
import com.tencent.gamejoy.protocol.business.GetVideoUrlRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;
import com.tencent.gamejoy.protocol.business.VideoPraiseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频管理器
 *
 */
public class VideoManager extends Observable implements
        ProtocolRequestListener {

    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * made directly.
     */
    private static VideoManager instance = null;

    List videoList;

    /**
     * Maps package name to the latest TPkgVideoList received from a video-list response; created
     * on the first non-empty response and changed in place when a video is deleted.
     */
    private HashMap pkgVideoCache = null; //从服务器拉取的视频缓存

    /**
     * Maps video id to a CorrectVideoInfo; praiseVideo writes it before the server replies, and
     * comment success or like failure overwrite it.
     */
    private HashMap correctInfoCache = null; //用户最近点赞、评论后修正的视频信息（点赞状态、点赞总数、评论总数）

    /**
     * Ends with a slash so file names are appended directly to build local paths; null when
     * external storage is unavailable, in which case every scan finds no files.
     */
    private final String screenRecordPath; // 文件夹路径

    private final File screenRecordDir;

    /**
     * Maps package name to the list of VideoInfo built by scanLocalVideoInfo; read by
     * getLocalVideos.
     */
    HashMap localVideoMap;

    /**
     * Double-checked creation guarded by a lock on the string literal, which is interned, so every
     * caller synchronizes on the same object.
     */
    public static VideoManager getInstance() {
        if (instance == null) {
            synchronized ("VideoManager") {
                if (instance == null) {
                    instance = new VideoManager();
                }
            }
        }
        return instance;
    }

    public VideoManager() {
        super("Video");

        // The folder path is fixed at construction; mounting storage later does not change it.
        File sdcard = Environment.getExternalStorageDirectory();
        if (sdcard != null) {
            screenRecordPath = sdcard.toString()
                    + "/Tencent/shouyoubao/ScreenRecord/";
            screenRecordDir = new File(screenRecordPath);
        } else {
            RLog.debug("chance", "Can't get screen record path!!!");
            screenRecordPath = null;
            screenRecordDir = null;
        }

        localVideoMap = new HashMap();
    }

    /**
     * 触发一个从拉取单个游戏视频信息请求
     *
     * @param packageName 包名
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    public int requestVideoListForPackage(String packageName, int pageIndex, int pageSize,
            Handler handler) {
        // A null package yields 0 and sends nothing.
        if (packageName == null) {
            return 0;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(packageName);
        // 调用批次请求
        return requestMultipleServerVideos(arrayList, pageIndex, pageSize, handler);
    }

    /**
     * 触发一个从服务器拉取多个游戏视频信息请求
     *
     * @param packageList 包名列表
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    public int requestMultipleServerVideos(ArrayList packageList, int pageIndex, int pageSize,
            Handler handler) {
        // Returns 0 without a request when there is nothing to ask for.
        if (packageList == null || packageList.isEmpty()) {
            return 0;
        }

        GetVideoListRequest request = new GetVideoListRequest(handler, packageList, pageIndex,
                pageSize);
        // Registering this object routes the response to onRequestSucessed, which saves it under
        // the same cache key read below.
        request.setRequestListener(this);

        String key = request.getCacheKey();
        TBodyGetVideoListRsp rsp = (TBodyGetVideoListRsp)MainLogicCtrl.cache.getStructByKey(key,
                TBodyGetVideoListRsp.class, true);
        // A cached hit is posted to the handler right away; the network request is sent
        // regardless, so the handler may see message 8400 twice, first with cached and then with
        // fresh data.
        if (rsp != null) {
            DLog.debug("VideoManager", "requestMulitpleServerVideos get local cache");
            deliverCachedVideoList(rsp, handler, request);
        }
        return GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * Converts every package entry into a VideoRequestResult with deletion allowed and posts the
     * list as message 8400 with the request's sequence number in arg1; used for both cache hits
     * and fresh responses. Nothing is sent when the handler or response is null.
     */
    private void deliverCachedVideoList(TBodyGetVideoListRsp rsp, Handler handler,
            ProtocolRequest request) {
        if (rsp == null || handler == null) {
            return;
        }
        ArrayList pkgList = rsp.pkgVideoLists;
        ArrayList resultList = new ArrayList();
        if (pkgList != null && pkgList.size() != 0) {
            for (Iterator it = pkgList.iterator(); it.hasNext();) {
                TPkgVideoList pkg = (TPkgVideoList)it.next();
                resultList.add(convertPkgVideoList(pkg, true));
            }
        }
        handler.sendMessage(handler.obtainMessage(8400, request.getSeqNo(), 0, resultList));
    }

    /**
     * 触发一个从拉取当前用户视频信息请求
     *
     * @param uid 用户ID
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    public int requestUserVideos(long uid, int pageIndex, int pageSize, Handler handler) {
        // Same cache-then-network pattern as requestMultipleServerVideos, keyed by the request's
        // own cache key; results arrive as message 8414.
        GetUserVideoListRequest request = new GetUserVideoListRequest(handler, uid, pageIndex,
                pageSize);
        request.setRequestListener(this);

        String key = request.getCacheKey();
        TBodyGetUserVideoListRsp rsp = (TBodyGetUserVideoListRsp)MainLogicCtrl.cache.getStructByKey(key,
                TBodyGetUserVideoListRsp.class, true);
        if (rsp != null) {
            DLog.debug("VideoManager", "requestAllCloudVideos get local cache");
            deliverCachedUserVideos(rsp, handler, request);
        }
        return GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * Flattens videos from all packages into one list sorted by VideoDateComparator and posts it
     * as message 8414 with the sequence number in arg1. Videos are marked deletable only when the
     * requested uid equals the signed-in user's uin; if no self user info is available they stay
     * non-deletable.
     */
    private void deliverCachedUserVideos(TBodyGetUserVideoListRsp rsp, Handler handler,
            ProtocolRequest request) {
        if (rsp == null || handler == null)
            return;
        GetUserVideoListRequest busiReq = (GetUserVideoListRequest)request;
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        boolean isOwn = false;
        if (userInfo != null) {
            isOwn = busiReq.uid == userInfo.getUin() ? true : false;
        }

        ArrayList pkgList = rsp.pkgVideoLists;
        ArrayList list = new ArrayList();
        if (pkgList != null && pkgList.size() != 0) {
            for (Iterator it = pkgList.iterator(); it.hasNext();) {
                TPkgVideoList pkgVideoList = (TPkgVideoList)it.next();
                VideoRequestResult result = convertPkgVideoList(pkgVideoList, isOwn);
                list.addAll(result.videos);
            }

        }

        if (list.size() != 0) {
            Collections.sort(list, new VideoDateComparator(this));
        }
        handler.sendMessage(handler.obtainMessage(8414, request.getSeqNo(), 0, list));
    }

    /**
     * Wraps one package entry: total is copied from the server value, so it can differ from
     * videos.size() for paged results. Expects videoBaseInfos to be non-null. Every video is
     * tagged with source type 1 and the given delete flag.
     */
    private VideoRequestResult convertPkgVideoList(TPkgVideoList vd, boolean canDelete) {
        VideoRequestResult result = new VideoRequestResult();
        result.packageName = vd.runPkgName;
        result.total = vd.total;
        ArrayList videoBaseInfos = vd.videoBaseInfos;
        ArrayList list = new ArrayList();
        for (Iterator it = videoBaseInfos.iterator(); it.hasNext();) {
            TVideoBaseInfo videoBaseInfo = (TVideoBaseInfo)it.next();
            VideoInfo videoInfo = new VideoInfo(videoBaseInfo);
            videoInfo.gamePackageName = vd.runPkgName;
            videoInfo.videoSourceType = 1;
            videoInfo.canDelete = canDelete;

            //如果是本地还有文件设置下本地地址
            VideoUploadRecord record = findUploadRecord(videoBaseInfo.videoId);
            // One database lookup per video; the local path is attached only if an upload record
            // exists and its file is still on disk.
            if (record != null && new File(record.localUrl).exists()) {
                videoInfo.localSourceUrl = record.localUrl;
            }
            result.videos = list;
            list.add(videoInfo);
        }
        result.videos = list;
        return result;
    }

    /**
     * 触发一个视频删除请求
     *
     * @param pkgName 游戏包名
     * @param videoId 视频ID
     */
    public void deleteVideo(String pkgName, String videoId, Handler handler) {
        // Both ids are required; null for either sends nothing and keeps the upload record.
        if (pkgName == null || videoId == null)
            return;

        //发出删除请求
        DeleteVideoRequest deleteVideoRequest = new DeleteVideoRequest(handler, pkgName, videoId);
        deleteVideoRequest.setRequestListener(this);
        // The upload record is removed right after sending, without waiting for the server's
        // answer, so it is gone whatever the outcome of the deletion.
        GameJoyProtocolManager.getInstance().sendRequest(deleteVideoRequest);

        //删除上传的纪录
        deleteUploadRecord(videoId);
    }

    /**
     * Runs on a successful delete: removes the video from pkgVideoCache, notifies observers with
     * event 3 along with the package, the id and the remaining package list, then posts message
     * 8412 to the request's handler.
     */
    private void onDeleteVideoResponse(ProtocolRequest request, ProtocolResponse response) {
        DeleteVideoRequest req = (DeleteVideoRequest)request;
        String packageName = "";
        String videoId = "";
        if (req != null) {
            packageName = req.getRunPkgName();
            videoId = req.getVideoId();
        }
        //从缓存中移除
        removeVideoFromCache(packageName, videoId);
        //回调
        notifyNormal(3, packageName, videoId,
                getPkgVideoList(packageName));
        //发送数据返回消息
        sendResultMessage((BaseProtocolRequest) request, 8412,
                request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    /**
     * Returns null when no video list has been received yet or the package is not cached.
     */
    public TPkgVideoList getPkgVideoList(String packageName) {
        if (pkgVideoCache != null) return
                (TPkgVideoList)pkgVideoCache.get(packageName);
        else
            return null;
    }

    /**
     * Removes only the first entry with a matching id and then stops; the break also keeps the
     * iterator from advancing over a list that was just changed. If the list refuses removal the
     * loop moves on to later entries. total is reset to the remaining count, e.g. 5 cached videos
     * become total 4.
     */
    private void removeVideoFromCache(String packageName, String videoId) {
        if (pkgVideoCache != null) {
            TPkgVideoList pkgVideoList = (TPkgVideoList) pkgVideoCache.get(packageName);
            if (pkgVideoList != null) {
                ArrayList infoList = pkgVideoList.videoBaseInfos;
                if(infoList != null && infoList.size() > 0){
                    for (Iterator it = infoList.iterator(); it.hasNext();) {
                        TVideoBaseInfo info = (TVideoBaseInfo) it.next();
                        // Expects a non-null videoId, since equals is called on it.
                        if (videoId.equals(info.videoId)) {
                            try{
                                infoList.remove(info);
                            }catch(UnsupportedOperationException e){
                                continue;
                            }
                            break;
                        }
                    }
                    pkgVideoList.videoBaseInfos = infoList;
                    pkgVideoList.total = infoList.size();
                    pkgVideoCache.put(packageName, pkgVideoList);
                }
            }
        }
    }

    /**
     * Stores each returned package entry under its package name, replacing any older one; entries
     * without a package name are skipped. An empty response leaves the cache untouched.
     */
    private void cacheVideoList(TBodyGetVideoListRsp rsp) {
        if (rsp == null)
            return;
        ArrayList pkgList = rsp.pkgVideoLists;
        ArrayList list = new ArrayList();
        if (pkgList != null && pkgList.size() != 0) {
            if (pkgVideoCache == null) {
                pkgVideoCache = new HashMap();
            }
            for (Iterator it = pkgList.iterator(); it.hasNext();) {
                TPkgVideoList videoInfo = (TPkgVideoList)it.next();
                if (videoInfo.runPkgName != null) {
                    pkgVideoCache.remove(videoInfo.runPkgName);
                    pkgVideoCache.put(videoInfo.runPkgName, videoInfo);
                }
            }

        }
    }

    @Override
    public void onRequestSucessed(final int cmd, final ProtocolRequest request,
            ProtocolResponse response) {
        // Command numbers select the response type; each case casts the request to the type that
        // sent that command.
        switch (cmd) {
            case 134: // 根据包名请求视频列表返回
                TBodyGetVideoListRsp rsp = (TBodyGetVideoListRsp)response.getBusiResponse();
                if (rsp != null) {
                    GetVideoListRequest req = (GetVideoListRequest)request;
                    DLog.debug("VideoManager",
                            (new StringBuilder("cache requestMulitpleServerVideos: "))
                                    .append(rsp.pkgVideoLists.size()).toString());
                    // Saves the raw response under the request's cache key so the next identical
                    // request can show it before the network answers.
                    MainLogicCtrl.cache.saveStructByKey(response.getBusiResponse(), req.getCacheKey());
                    cacheVideoList(rsp);
                }
                // Fresh data reaches the caller through the same conversion as cached data.
                deliverCachedVideoList((TBodyGetVideoListRsp)response.getBusiResponse(),
                        ((BaseProtocolRequest)request).getHandler(), request);
                break;
            case 133: // 获取自己的所有上的视频
                TBodyGetUserVideoListRsp rsp1 = (TBodyGetUserVideoListRsp)response.getBusiResponse();
                if (rsp1 != null) {
                    GetUserVideoListRequest req = (GetUserVideoListRequest)request;
                    DLog.debug("VideoManager",
                            (new StringBuilder("cache requestAllCloudVideos: ")).append(
                                    rsp1.pkgVideoLists.size()).toString());
                    // Only the persistent cache is updated for user videos; pkgVideoCache is not.
                    MainLogicCtrl.cache.saveStructByKey(response.getBusiResponse(), req.getCacheKey());
                }
                deliverCachedUserVideos((TBodyGetUserVideoListRsp)response.getBusiResponse(),
                        ((BaseProtocolRequest)request).getHandler(), request);
                break;
            case 132: // 视频删除
                onDeleteVideoResponse(request, response);
                break;
            case 138:// 视频赞
                // A successful like only notifies; the correction was already written by
                // praiseVideo.
                sendResultMessage((BaseProtocolRequest) request, 8408,
                        request.getSeqNo(), response.getTimestamp(), null);
                break;
            case 150: // 提交视频评论返回
                AddVCommentRequest addVcommemtRequest = (AddVCommentRequest) request;
                CorrectVideoInfo correctVideoInfo = getCorrectVideoInfo(addVcommemtRequest.videoId);
                if (correctVideoInfo == null) {
                    correctVideoInfo = new CorrectVideoInfo();
                    correctVideoInfo.videoId = addVcommemtRequest.videoId;
                }
                // The correction count becomes the request's rating field plus one, e.g. 7 becomes
                // 8; applyCorrectInfo later uses it only while it exceeds the server's count.
                correctVideoInfo.commentNum = addVcommemtRequest.rating;
                correctVideoInfo.commentNum++;
                saveCorrectVideoInfo(correctVideoInfo);

                sendResultMessage((BaseProtocolRequest) request, 8410,
                        request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
                break;
            // Posts message 8406 and then reaches default, which just returns.
            case 135: // 获取视频播放地址返回
                sendResultMessage((BaseProtocolRequest) request, 8406,
                        request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
            default:
                return;
        }
    }

    @Override
    public void onRequestFailed(final int cmd, final ProtocolRequest request,
            ProtocolResponse response) {
        // For list failures arg1 carries the server result code and arg2 the command, with the
        // result message as the object.
        switch (cmd) {
            case 134:
                sendResultMessage((BaseProtocolRequest) request, 8401,
                        response.getResultCode(), request.getCmd(), response.getResultMsg());
                break;
            case 133:
                sendResultMessage((BaseProtocolRequest) request, 8415,
                        response.getResultCode(), request.getCmd(), response.getResultMsg());
                break;
            case 132:
                // Delete failure reports sequence number and timestamp instead of the result code.
                sendResultMessage((BaseProtocolRequest) request, 8413,
                        request.getSeqNo(), response.getTimestamp(), response.getBusiResponse());
                break;
            case 138: // 视频赞，如果这次请求是否赞和上次不同的情况处理
                VideoPraiseRequest praiseReq = (VideoPraiseRequest) request;
                // Result codes 600 and 601 are answered like a success with message 8408, leaving
                // the optimistic correction from praiseVideo in place.
                if (response.getResultCode() == 600 || response.getResultCode() == 601) {
                    sendResultMessage((BaseProtocolRequest) request, 8408,
                            request.getSeqNo(), response.getTimestamp(), null);
                    break;
                } else {
                    // Otherwise the optimistic update is rolled back: likeNum returns to the
                    // request's praiseState and likeFlag to the opposite of the attempted
                    // operation. Example: praiseState 10 with operation 1 was shown as liked with
                    // 11; after failure it shows not liked with 10.
                    CorrectVideoInfo correctVideoInfo = getCorrectVideoInfo(praiseReq.videoId);
                    if (correctVideoInfo == null) {
                        correctVideoInfo = new CorrectVideoInfo();
                        correctVideoInfo.videoId = praiseReq.videoId;
                    }

                    correctVideoInfo.likeNum = praiseReq.praiseState;

                    if (praiseReq.praiseOper == 1) {
                        correctVideoInfo.likeFlag = 0;

                    } else {
                        correctVideoInfo.likeFlag = 1;
                    }

                    saveCorrectVideoInfo(correctVideoInfo);
                    sendResultMessage(((BaseProtocolRequest) (request)), 8409,
                            response.getResultCode(), cmd, ((Object) (response.getResultMsg())));
                    break;
                }
            case 135:// 获取视频播放地址失败
                sendResultMessage((BaseProtocolRequest) request, 8407,
                        response.getResultCode(), cmd, response.getResultMsg());
                break;
            case 150: // 提交视频评论失败
                sendResultMessage((BaseProtocolRequest) request, 8411,
                        response.getResultCode(), cmd, response.getResultMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Returns whatever the last scan stored for the package, or null if that package had no files
     * or was never scanned.
     */
    public List getLocalVideos(String packageName) {
        if (packageName != null) {
            return (List) localVideoMap.get(packageName);

        } else {
            return null;
        }
    }

    /**
     * Scans on a new thread for each call. Overlapping calls update localVideoMap one at a time.
     */
    public void scanLocalVideosAsync(String packageName, Handler handler) {
        (new Thread(new ScanVideoTask(this, packageName, handler))).start();
    }

    public List getVideoList() {
        return videoList;
    }

    /**
     * Starts one thread per call running ScanAllVideosTask with the given handler.
     */
    public void scanAllLocalVideosAsync(Handler handler) {
        (new Thread(new ScanAllVideosTask(this, handler))).start();
    }

    /**
     * Swallows release errors so one bad file does not stop the scan.
     */
    private static void releaseRetriever(MediaMetadataRetriever metadataRetriever) {
        try {
            metadataRetriever.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds localVideoMap from the screen-record folder: with a null package every entry is
     * dropped and all files are grouped by the package parsed from their names; otherwise only
     * that package's entry is replaced. If the folder is missing or empty the map is left as it
     * was.
     */
    @TargetApi(10)
    final void scanLocalVideoInfo(String packageName) {
        DLog.debug("VideoManager", "scanLocalVideoInfo");
        File files[] = null;
        if (screenRecordDir != null)
            files = screenRecordDir.listFiles();
        if (files == null || files.length == 0)
            return;
        if (packageName == null)
            localVideoMap.clear();
        else
            localVideoMap.remove(packageName);
        File af[];
        int j = (af = files).length;
        for (int i = 0; i < j; i++) {
            File file = af[i];
            String pkgName = extractPackageName(file.getName());
            // Skips files whose name carries no package, empty files and, when filtering, files of
            // other packages.
            if (pkgName == null || file.length() == 0L
                    || packageName != null && !packageName.equals(pkgName)) {
                continue;
            }
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.fileName = file.getName();
            // lastModified is in milliseconds; dividing by 1000 stores seconds in an int.
            videoInfo.date = (int)(file.lastModified() / 1000L);
            videoInfo.localSourceUrl = (new StringBuilder(String.valueOf(screenRecordPath))).append(
                    file.getName()).toString();
            videoInfo.picUrl = videoInfo.localSourceUrl;
            videoInfo.gamePackageName = pkgName;
            videoInfo.shared = isVideoShared(videoInfo.localSourceUrl);
            // Duration is read only on API level 10 and up; files the retriever cannot open are
            // left out of the map.
            if (PlatformUtil.version() >= 10) {
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                try {
                    metadataRetriever.setDataSource(videoInfo.localSourceUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    releaseRetriever(metadataRetriever);
                    continue;
                }
                // Key 9 is MediaMetadataRetriever's duration key, given in milliseconds; e.g.
                // "65432" becomes playTime 65.
                String playtime = metadataRetriever.extractMetadata(9);
                releaseRetriever(metadataRetriever);
                if (playtime != null)
                    videoInfo.playTime = Integer.parseInt(playtime) / 1000;
            }
            // Lists are created on demand, so a scan without a filter can add one entry per
            // package found.
            ArrayList videos = (ArrayList) localVideoMap.get(pkgName);
            if (videos == null) {
                videos = new ArrayList();
                localVideoMap.put(pkgName, videos);
            }
            videos.add(videoInfo);
        }

        // Only the list stored under the requested package is sorted, by LocalVideoDateComparator.
        List videos = (List)localVideoMap.get(packageName);
        if (videos != null) {
            Collections.sort(videos, new LocalVideoDateComparator(this));
        }
    }

    /**
     * Builds a flat list of all local recordings without touching localVideoMap. Returns null when
     * the folder is missing or empty, otherwise a list, possibly empty, sorted by
     * VideoDateReverseComparator. Files whose names carry no package are still included with a
     * null package name.
     */
    final List scanAllLocalVideoInfo() {
        DLog.debug("VideoManager", "scanAllLocalVideoInfo");

        File files[] = null;
        if (screenRecordDir != null) {
            files = screenRecordDir.listFiles();
        }
        if (files == null || files.length == 0) {
            return null;
        }

        ArrayList list = new ArrayList();
        File af[];
        int j = (af = files).length;
        for (int i = 0; i < j; i++) {
            File file = af[i];
            String gamePkgName = extractPackageName(file.getName());
            VideoInfo videoInfo = buildLocalVideoInfo(gamePkgName, file);
            if (videoInfo != null) {
                list.add(videoInfo);
            }
        }

        if (list.size() != 0) {
            Collections.sort(list, new VideoDateReverseComparator(this));
        }
        return list;
    }

    /**
     * Returns null for empty files; on API level 10 and up it also returns null when the file
     * cannot be opened or reports no duration or a duration of "0". Below level 10 the info is
     * returned without playTime.
     */
    @TargetApi(10)
    private VideoInfo buildLocalVideoInfo(String gmPkgName, File videoFile) {
        if (videoFile.length() == 0L)
            return null;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.fileName = videoFile.getName();
        videoInfo.date = (int) (videoFile.lastModified() / 1000L);
        videoInfo.localSourceUrl = (new StringBuilder(String.valueOf(screenRecordPath))).append(
                videoFile.getName()).toString();
        videoInfo.picUrl = videoInfo.localSourceUrl;
        videoInfo.gamePackageName = gmPkgName;
        videoInfo.shared = isVideoShared(videoInfo.localSourceUrl);

        if (PlatformUtil.version() >= 10) {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(videoInfo.localSourceUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
                releaseRetriever(metadataRetriever);
                return null;
            }

            String playtime = metadataRetriever.extractMetadata(9);
            releaseRetriever(metadataRetriever);
            if (playtime != null && !"0".equals(playtime)) {
                videoInfo.playTime = Integer.parseInt(playtime) / 1000;

                return videoInfo;
            }
            return null;
        }

        return videoInfo;
    }

    /**
     * A local file counts as shared when an upload record points to its exact path.
     */
    private boolean isVideoShared(String localUrl) {
        Selector selector = Selector.create();
        selector.where("localUrl", "=", localUrl);
        VideoUploadRecord record = (VideoUploadRecord)QQGameEntityManagerFactory
                .getDefaultInstance(DLApp.getAppContext(), false)
                .getEntityManager(VideoUploadRecord.class, null)
                .findFirst(selector);
        if (record != null) {
            return true;
        }
        return false;
    }

    /**
     * The pattern matches from the first hyphen to the last dot that has at least one character
     * before it, and the hyphen and dot are trimmed. Example: "rec-com.demo.app.mp4" matches
     * "-com.demo.app." and yields "com.demo.app". A name with no hyphen, or with nothing between
     * the hyphen and a following dot such as "a-.mp4", gives null.
     */
    private String extractPackageName(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return null;
        }

        String pkgName = null;
        Matcher matcher = Pattern.compile("-.*.\\.").matcher(fileName);
        if (matcher.find()) {
            int start = matcher.start() + 1;
            int end = matcher.end() - 1;
            if (end > start) {
                pkgName = fileName.substring(start, end);
            }
        }
        return pkgName;
    }

    /**
     * The cache is read only for the first page (offset 0) and when asked, under a key of
     * "hotvideo_" plus the login uin. A hit is replayed as a synthetic successful response
     * straight into the request's own success handling, and the network request follows anyway. No
     * listener is set to this object, so onRequestSucessed here never sees this command.
     */
    public void requestHotVideos(long offset, Handler handler, boolean needCache) {
        GetHotVideoRequest request = new GetHotVideoRequest(handler, offset);
        if (offset == 0L && needCache) {
            String cacheKey = "hotvideo_" + MainLogicCtrl.sybLoginManager.getLoginUin();
            TBodyGetHotVideoListRsp rsp = (TBodyGetHotVideoListRsp)MainLogicCtrl.cache.getStructByKey(cacheKey,
                    TBodyGetHotVideoListRsp.class, true);
            if (rsp != null) {
                ProtocolResponse response = new ProtocolResponse();
                response.setBusiResponse(rsp);
                response.setResultCode(0);
                request.setHandler(handler);
                request.onRequestSuccess(response);
            }
        }

        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public void requestPopularVideos(String pkgName, long offset, Handler handler,
            boolean needCache) {
        if (TextUtils.isEmpty(pkgName))
            return;

        GetPopularVideoRequest request = new GetPopularVideoRequest(handler, pkgName, offset);
        // Cached data is used only when offset equals -128; the key is the package name plus "_"
        // plus the login uin.
        if (offset == -128L && needCache) {
            String cacheKey = pkgName + "_" + MainLogicCtrl.sybLoginManager.getLoginUin();
            TBodyGetPopVideoListRsp rsp = (TBodyGetPopVideoListRsp)MainLogicCtrl.cache.getStructByKey(cacheKey,
                    TBodyGetPopVideoListRsp.class, true);
            if (rsp != null) {
                ProtocolResponse response = new ProtocolResponse();
                response.setBusiResponse(rsp);
                response.setResultCode(0);
                request.setHandler(handler);
                request.onRequestSuccess(response);
            }
        }
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * Sends the video detail and comment requests bundled in one MergeMessageRequest, with no
     * cache; the log always prints needcache false.
     */
    public void requestVideoComments(String vid, int offset, Handler handler) {
        DLog.debug("VideoManager", (new StringBuilder()).append("requestVideoComments pageIndex:").append(offset).append(" needcache:").append(false).toString());
        GetCommentsRequestV2 commentRequest = new GetCommentsRequestV2(handler, vid, offset);
        GetVideoDetailRequest infoRequest = new GetVideoDetailRequest(handler, vid);
        GameJoyProtocolManager.getInstance().sendRequest(new MergeMessageRequest(handler, infoRequest, commentRequest));
    }

    public void requestVideoCommentsWithCache(String videoId, int offset, Handler handler,
            boolean needCache) {
        DLog.debug("VideoManager", (new StringBuilder("requestVideoComments pageIndex:")).append(offset).append(" needcache:").append(needCache).toString());
        if (TextUtils.isEmpty(videoId))
            return;

        GetCommentsRequestV2 request = new GetCommentsRequestV2(handler, videoId, offset);

        // Only the first page (offset 0) is served from cache, keyed by the bare video id, and the
        // network request is sent afterwards.
        if (offset == 0 && needCache) {
            TBodyGetVCommListV2Rsp rsp = (TBodyGetVCommListV2Rsp)MainLogicCtrl.cache.getStructByKey(videoId,
                    TBodyGetVCommListV2Rsp.class, true);
            if (rsp != null) {
                ProtocolResponse response = new ProtocolResponse();
                response.setBusiResponse(rsp);
                response.setResultCode(0);
                request.setHandler(handler);
                request.onRequestSuccess(response);
            }
        }
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 发送获取视频播放地址请求
     */
    public void requestVideoUrl(String videoId, int useLogicData, Handler handler) {
        if (TextUtils.isEmpty(videoId))
            return;

        // Registered with this object, so results come back as message 8406 or 8407.
        GetVideoUrlRequest request = new GetVideoUrlRequest(handler, videoId, useLogicData);
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 对视频赞
     */
    public void praiseVideo(String videoId, int likeFlag, int curLikeNum, Handler handler) {
        // Writes an optimistic correction before sending: likeNum starts from the request's
        // praiseState and moves one up for operation 1 (flag 1) or one down otherwise (flag 0).
        // Example: praiseState 10 with operation 1 stores flag 1 and count 11. onRequestFailed
        // rolls this back except for result codes 600 and 601.
        if (TextUtils.isEmpty(videoId))
            return;

        VideoPraiseRequest request = new VideoPraiseRequest(handler, videoId, likeFlag,
                curLikeNum);
        request.setRequestListener(this);

        CorrectVideoInfo correctVideoInfo = getCorrectVideoInfo(request.videoId);
        if (correctVideoInfo == null) {
            correctVideoInfo = new CorrectVideoInfo();
            correctVideoInfo.videoId = request.videoId;

        }

        correctVideoInfo.likeNum = request.praiseState;

        if (request.praiseOper == 1) {
            correctVideoInfo.likeFlag = 1;
            correctVideoInfo.likeNum++;

        } else {
            correctVideoInfo.likeFlag = 0;
            correctVideoInfo.likeNum--;

        }

        saveCorrectVideoInfo(correctVideoInfo);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 追评视频
     */
    public void addVideoComment(String videoID, String cmt, int curCommentNum, Handler handler) {
        // Sends nothing for an empty id; the comment count correction is written only when the
        // server confirms, in onRequestSucessed.
        if (TextUtils.isEmpty(videoID))
            return;

        AddVCommentRequest request = new AddVCommentRequest(handler, cmt, videoID, curCommentNum);
        request.setRequestListener(this);

        GameJoyProtocolManager.getInstance().sendRequest(request);
    }


    /**
     * Returns the first record whose vid matches, or null when none exists.
     */
    public VideoUploadRecord findUploadRecord(String vid) {
        Selector selector = Selector.create();
        selector.where("vid", "=", vid);
        List list = QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).
                        getEntityManager(VideoUploadRecord.class, null)
                        .findAll(selector);
        if(list != null &&  list.size() > 0){
            return (VideoUploadRecord)list.get(0);
        }
        return null;
    }


    /**
     * Stores the link between a server video id and a local file path that convertPkgVideoList and
     * isVideoShared look up later.
     */
    public void saveUploadRecord(String vid, String localUrl){
        VideoUploadRecord record = new VideoUploadRecord();
        record.vid = vid;
        record.localUrl = localUrl;
        QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).
                getEntityManager(VideoUploadRecord.class, null)
                .saveOrUpdate(record);
    }

    /**
     * Deletes every record with the given vid, so duplicates are all removed.
     */
    public void deleteUploadRecord(String vid){
        Selector selector = Selector.create();
        selector.where("vid", "=", vid);
        EntityManager entityManager = QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).
                getEntityManager(VideoUploadRecord.class, null);
        List list = entityManager
                .findAll(selector);
        for(Object record : list){
            entityManager.delete(record);
        }
    }

    /**
     * Expects a record under oldVid to exist; only the vid column is updated, so the local path
     * stays linked.
     */
    public void updateUploadRecordVid(String oldVid, String vid){
        VideoUploadRecord uploadRecord = findUploadRecord(oldVid);
        uploadRecord.vid = vid;
        QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).
                getEntityManager(VideoUploadRecord.class, null)
                .update(uploadRecord, "vid");
    }

    /**
     * Inserts the new comment at the head of the cached page and drops the last entry so the page
     * keeps its length, then saves it back under the same id. Nothing happens when no cached list
     * exists.
     */
    public void prependComment(String vId, TComment comment) {
        if (comment == null)
            return;

        TBodyGetVCommListRsp rsp = (TBodyGetVCommListRsp)MainLogicCtrl.cache.getStructByKey(vId,
                TBodyGetVCommListRsp.class, true);
        if (rsp != null && rsp.commList != null) {
            rsp.commList.add(0, comment);
            rsp.commList.remove(rsp.commList.size() - 1);
            saveJceCache(rsp, vId);
        }
    }

    /**
     * Ignores null data or key instead of writing.
     */
    public void saveJceCache(JceStruct rsp, String cacheId) {
        if (rsp == null || cacheId == null) {
            return;
        }
        MainLogicCtrl.cache.saveStructByKey(rsp, cacheId);
    }

    /**
     * Holds locally known like and comment state for one video; -1 in any field means unknown and
     * leaves the server value in charge.
     */
    public static class CorrectVideoInfo {
        public String videoId = null;

        /**
         * 点赞状态(0:否 1:是) -1:表示为初值
         */
        public int likeFlag = -1;

        /**
         * 点赞总数 -1:表示初值
         */
        public int likeNum = -1;

        /**
         * 评论总数 -1:表示为初值
         */
        public int commentNum = -1;
    }

    /**
     * Keyed by videoId, so a second save for the same video replaces the first; the map has no
     * size limit.
     */
    public void saveCorrectVideoInfo(CorrectVideoInfo info) {
        if (correctInfoCache == null) {
            correctInfoCache = new HashMap(5);
        }

        correctInfoCache.remove(info.videoId);
        correctInfoCache.put(info.videoId, info);
    }

    public CorrectVideoInfo getCorrectVideoInfo(String videoId) {
        if (correctInfoCache != null) {
            return (CorrectVideoInfo) correctInfoCache.get(videoId);
        } else {
            return null;
        }
    }

    /**
     * Merges the correction into the server record and back: a set like flag wins; a set like
     * count wins, otherwise it is filled from the server; the comment count wins only while it is
     * larger, otherwise it is synced down. Example: correction 8 with server 6 shows 8; server 9
     * shows 9 and the correction becomes 9. Returns the same object it was given, now modified.
     */
    public TVideoBaseInfo applyCorrectInfo(TVideoBaseInfo info) {
        if (info == null)
            return null;

        CorrectVideoInfo correctVideoInfo = getCorrectVideoInfo(info.videoId);
        if (correctVideoInfo != null) {
            if (correctVideoInfo.likeFlag != -1)
                info.likeFlag = correctVideoInfo.likeFlag;

            if (correctVideoInfo.likeNum != -1) {
                info.likeNum = correctVideoInfo.likeNum;

            } else {
                correctVideoInfo.likeNum = info.likeNum;
            }

            if (correctVideoInfo.commentNum != -1 && correctVideoInfo.commentNum > info.commentNum) {
                info.commentNum = correctVideoInfo.commentNum;

            } else {
                correctVideoInfo.commentNum = info.commentNum;
            }
        }

        return info;
    }

    /**
     * Posts nothing when the request carries no handler.
     */
    private void sendResultMessage(BaseProtocolRequest request, int what,
            int arg1, int arg2, Object obj) {

        Handler handler = request.getHandler();
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
        }
    }


    /**
     * Inner class, so instances hold a reference to the manager; total comes from the server and
     * may exceed videos.size().
     */
    public class VideoRequestResult {

        public int total = 0;
        public String packageName;
        public List videos;

    }

}
