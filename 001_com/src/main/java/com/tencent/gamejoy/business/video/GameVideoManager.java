/*
 * Fetches video lists by building protocol requests, making this manager their listener and
 * sending them through the shared protocol manager singleton. There are three kinds: a category
 * detail list, pages of hot videos, and videos within one category. Replies arrive in
 * onRequestSucessed or onRequestFailed, which map the command number to an event code. They
 * broadcast the business body on success, or the result code and message on failure, to this
 * Observable's observers. getAllVideos first replays any cached hot-video or category-list
 * response under the same event code a live reply uses, so observers may see a cached result and
 * then a fresh one.
 */
package com.tencent.gamejoy.business.video;

import TelreZo.TBodyGetHotVideoListV2Rsp;
import TelreZo.TBodyGetVideoCategoryListRsp;

import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetHotVideoListRequest;
import com.tencent.gamejoy.protocol.business.GetVideoCategoryDetailListRequest;
import com.tencent.gamejoy.protocol.business.GetVideoCategoryDetailRequest;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;

public class GameVideoManager extends Observable implements ProtocolRequestListener {

    /**
     * Created eagerly when the class loads; the constructor is also public, so getInstance is not
     * the only way to get a manager.
     */
    public static GameVideoManager instance = new GameVideoManager();

    public static GameVideoManager getInstance() {
        return instance;
    }

    public GameVideoManager() {
        super("GameVideoList");
    }

    /**
     * 视频分类列表
     */
    public GetVideoCategoryDetailListRequest createCategoryDetailListRequest() {
        // The logged-in user's id is read at creation time. Unlike createHotVideoRequest, no
        // listener is set here; getAllVideos sets it before sending.
        return new GetVideoCategoryDetailListRequest(null, MainLogicCtrl.sybLoginManager.getUserInfo().getSybId());
    }

    /**
     * 视频分类列表
     */
    public void requestCategoryDetailList() {
        // Same request as createCategoryDetailListRequest, but sent at once. The result comes only
        // through the callbacks as event 3 or 4, never as a return value.
        GetVideoCategoryDetailListRequest req = new GetVideoCategoryDetailListRequest(null,
                MainLogicCtrl.sybLoginManager.getUserInfo().getSybId());
        req.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 热门视频列表请求
     */
    public GetHotVideoListRequest createHotVideoRequest(long index, int count) {
        DLog.debug("VideoListManager", "getHotVideoReq index:" + index + " count:" + count);
        // Built but not sent: the caller passes it to getAllVideos, which sends it bundled with
        // others after checking the cache.
        GetHotVideoListRequest getHotVideoReq = new GetHotVideoListRequest(null, index, count);
        getHotVideoReq.setRequestListener(this);
        return getHotVideoReq;
    }
    /**
     * 热门视频列表请求
     */
    public void requestHotVideoList(long index,int count) {
        DLog.debug("VideoListManager", "getHotVideoReq index:" + index + " count:" + count);
        GetHotVideoListRequest req = new GetHotVideoListRequest(null, index,count);
        req.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
        
    }
    
    /**
     * 分类列表里一组视频信息
     * @param index
     * @param count
     */
    public void  requestCategoryVideos(String catId, long index, int count) {
        DLog.debug("VideoListManager", "getNextCategoryVideos index:" + index + " count:" + count);
        // catId, index and count are handed to the request unchanged; the reply comes back through
        // the callbacks below.
        GetVideoCategoryDetailRequest request = new GetVideoCategoryDetailRequest(null, catId, index, count);
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public void getAllVideos(Handler uiHandler, Object step, QQGameProtocolRequest... requests) {
        // A null or empty array does nothing at all: no cache read, no listener set and no network
        // request.
        if (requests != null && requests.length > 0) {
            DLog.debug("VideoListManager", "getAllVideos request size:" + requests.length);
            for (QQGameProtocolRequest req : requests) {
                if (req instanceof GetHotVideoListRequest) {
                    String cacheKey = ((GetHotVideoListRequest) req).buildCacheKey();
                    // 先从缓存读起
                    TBodyGetHotVideoListV2Rsp rsp = (TBodyGetHotVideoListV2Rsp) MainLogicCtrl.cache.getStructByKey(cacheKey,
                            TBodyGetHotVideoListV2Rsp.class, true);
                    // A cache hit is broadcast with code 5, the same code a cmd 147 reply uses, so
                    // observers handle both alike; a miss simply waits for the network reply.
                    if (rsp != null) {
                        DLog.debug("VideoListManager",
                                "getAllVideos cache TBodyGetHotVideoListV2Rsp key:" + cacheKey);
                        notifyNormal(5, rsp);
                    }
                } else if (req instanceof GetVideoCategoryDetailListRequest) {
                    String cacheKey = ((GetVideoCategoryDetailListRequest) req).buildCacheKey();
                    // 先从缓存读起
                    TBodyGetVideoCategoryListRsp rsp = (TBodyGetVideoCategoryListRsp) MainLogicCtrl.cache.getStructByKey(cacheKey,
                            TBodyGetVideoCategoryListRsp.class, true);
                    if (rsp != null) {
                        DLog.debug("VideoListManager", "getAllVideos cache TBodyGetVideoCategoryListRsp key:"
                                + cacheKey);
                        // Cached category lists use code 3, matching the code of a cmd 145 reply.
                        notifyNormal(3, rsp);
                    }
                }
                // Every request, including kinds with no cache check, gets this manager as
                // listener, so its own reply still reaches the switches below.
                req.setRequestListener(this);
            }
            // The requests are sent only inside this single merged request together with
            // uiHandler; none is sent on its own.
            MergeMessageRequest mergeReq = new MergeMessageRequest(uiHandler, requests);
            if (step != null) {
                // step is attached under the key "step" only when it is non-null.
                mergeReq.putExtraDatas("step", step);
            }
            GameJoyProtocolManager.getInstance().sendRequest(mergeReq);
        }
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        DLog.debug("VideoListManager", "onRequestSucessed cmd:" + cmd);
        // Each command maps to one success code: 147 gives 5, 145 gives 3 and 146 gives 1. Any
        // other command is ignored.
        switch (cmd) {
            case 147: {
                /**
                 * 请求视频信息
                 */
                 notifyNormal(5, (Object) response.getBusiResponse());
                break;
            }
            case 145: {
                notifyNormal(3, (Object) response.getBusiResponse());
                break;
            }
            case 146: {
                notifyNormal(1, (Object) response.getBusiResponse());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        DLog.debug("VideoListManager", "onRequestFailed cmd:" + cmd);
        // Failures use the success code plus one (147 gives 6, 145 gives 4, 146 gives 2).
        // Observers get the result code and message as two arguments instead of a body.
        switch (cmd) {
            case 147: {
                /**
                 * 请求视频信息
                 */
                notifyNormal(6, response.getResultCode(), response.getResultMsg());
                break;
            }
            case 145: {
                notifyNormal(4, response.getResultCode(), response.getResultMsg());
                break;
            }
            case 146:
                notifyNormal(2, response.getResultCode(), response.getResultMsg());
                break;
            default:
                break;
        }
    }

}
