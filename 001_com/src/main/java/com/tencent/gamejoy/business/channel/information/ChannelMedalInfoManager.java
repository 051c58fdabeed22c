/*
 * Caches a user's channel medal, score-level and grail data in a local database, and completes
 * channel icon updates after a photo upload. Each load or save method wraps its arguments in a
 * small Runnable and runs it through ThreadPool.runOnNonUIThread, so database work happens off the
 * calling thread. Results reach callers only through their ManagerCallback. Load tasks read one
 * row and hand it to postCached with code 1, 2 or 3. Save tasks convert a server response into an
 * entity and write it with saveOrUpdate. The overridden onPhotosUploaded hook puts the first new
 * URL into the pending UpdateChannelIconRequest before sending it.
 */
package com.tencent.gamejoy.business.channel.information;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.SupportUploadPhotoManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.ui.channel.information.data.MedalBaseData;
import com.tencent.gamejoy.protocol.business.UpdateChannelIconRequest;
import com.tencent.gamejoy.ui.channel.information.data.ChannelGrailInfo;
import com.tencent.gamejoy.ui.channel.information.data.ChannelMedalInfo;
import com.tencent.gamejoy.ui.channel.information.data.ChannelScoreLvInfo;

import java.util.ArrayList;
import java.util.List;

import pindaomedal_proto.MedalBaseInfo;
import pindaomedal_proto.TGetUserGrailRsp;
import pindaomedal_proto.TGetUserMedalRsp;

public class ChannelMedalInfoManager extends SupportUploadPhotoManager {

    /**
     * Eager singleton; the private constructor keeps every caller on this one instance.
     */
    private static ChannelMedalInfoManager instance = new ChannelMedalInfoManager();

    /**
     * Log tag used when an upload finishes but there is no request to complete.
     */
    public static String photoUploadFinishTag = "ChannelMedalInfoManager.onPhotoUploadFinish";

    private ChannelMedalInfoManager() {
    }

    public static ChannelMedalInfoManager getInstance() {
        return instance;
    }

    @Override
    protected Object buildResult(int requestId, ProtocolRequest request, ProtocolResponse response) {
        // Returns null for every request id, so this manager builds no result object from protocol
        // responses.
        return null;
    }

    public EntityManager<ChannelMedalInfo> getMedalInfoDao() {
        // Each call asks the factory for the ChannelMedalInfo entity manager rather than caching
        // it. The two other getters do the same for their own entity classes.
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(ChannelMedalInfo.class, null);
    }

    public void loadMedalInfo(long uid, long pindaoId, BaseModuleManager.ManagerCallback callback) {
        MedalInfoLoadTask task = new MedalInfoLoadTask(this, uid, pindaoId, callback);
        ThreadPool.runOnNonUIThread(task);
    }

    public void saveUserMedals(long uid, long pindaoId, TGetUserMedalRsp rsp) {
        MedalInfoSaveTask task = new MedalInfoSaveTask(this, uid, pindaoId, rsp);
        ThreadPool.runOnNonUIThread(task);
    }

    public EntityManager<ChannelScoreLvInfo> getScoreLvInfoDao() {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(ChannelScoreLvInfo.class, null);
    }

    public void loadScoreLvInfo(long uid, long pindaoId, BaseModuleManager.ManagerCallback callback) {
        ScoreLvInfoLoadTask task = new ScoreLvInfoLoadTask(this, uid, pindaoId, callback);
        ThreadPool.runOnNonUIThread(task);
    }

    public void saveScoreLvInfo(long uid, long pindaoId, TGetUserPindaoScoreLevelInfoRsp rsp) {
        ScoreLvInfoSaveTask task = new ScoreLvInfoSaveTask(this, uid, pindaoId, rsp);
        ThreadPool.runOnNonUIThread(task);
    }

    public EntityManager<ChannelGrailInfo> getGrailInfoDao() {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(ChannelGrailInfo.class, null);
    }

    public void loadGrailInfo(long uid, BaseModuleManager.ManagerCallback callback) {
        GrailInfoLoadTask task = new GrailInfoLoadTask(this, uid, callback);
        ThreadPool.runOnNonUIThread(task);
    }

    public void saveGrailInfo(long uid, TGetUserGrailRsp rsp) {
        GrailInfoSaveTask task = new GrailInfoSaveTask(this, uid, rsp);
        ThreadPool.runOnNonUIThread(task);
    }

    public void uploadPhoto2(String photoBase64Data, BaseModuleManager.ManagerCallback cb,
            ProtocolRequest request) {
        // Carries the request through the upload so onPhotosUploaded can finish it once the photo
        // is stored. Callers must pass an UpdateChannelIconRequest, because that method casts to
        // it.
        uploadPhoto(photoBase64Data, cb, request);
    }

    @Override
    protected void onPhotosUploaded(ArrayList<String> oldurls, ArrayList<String> newurls,
            ProtocolRequest request, BaseModuleManager.ManagerCallback cb) {

        // With no new URLs nothing is sent and the callback is not touched here. Only
        // newurls.get(0) is applied, so any further URLs in the list do not reach the request.
        if (newurls.size() > 0) {
            if (request == null) {
                DLog.error(photoUploadFinishTag, "request == null");
                return;
            }
            ((UpdateChannelIconRequest) request).icon = newurls.get(0);
            sendRequest(request, cb);
        }
    }

    /**
     * Hands a cached row to the callback on the UI thread, as Datas.data under the given code (1
     * medals, 2 score level, 3 grails); a missing row arrives as null.
     */
    static void postCached(BaseModuleManager.ManagerCallback callback, int code, Object data) {
        BaseModuleManager.Datas datas = new BaseModuleManager.Datas();
        datas.data = data;
        postSuccess(callback, code, data, datas);
    }

    static ArrayList<MedalBaseData> toMedalDatas(List<MedalBaseInfo> infos) {
        ArrayList<MedalBaseData> list = new ArrayList<MedalBaseData>();
        // A null list yields an empty list rather than null, and order is kept: three
        // MedalBaseInfo entries become three MedalBaseData in the same positions.
        for (int i = 0; infos != null && i < infos.size(); i++) {
            list.add(new MedalBaseData(infos.get(i)));
        }
        return list;
    }

    /**
     * Each task keeps its arguments in final fields, so it runs later on a worker thread with the
     * values captured at call time. The other five tasks follow the same shape.
     */
    private static class MedalInfoLoadTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final long pindaoId;
        private final BaseModuleManager.ManagerCallback callback;

        MedalInfoLoadTask(ChannelMedalInfoManager manager, long uid, long pindaoId,
                BaseModuleManager.ManagerCallback callback) {
            this.manager = manager;
            this.uid = uid;
            this.pindaoId = pindaoId;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Matches on channelId and sybId, the two fields MedalInfoSaveTask fills. A row saved
            // for a given uid and pindaoId is therefore found by a load with the same pair, and no
            // match posts null.
            ChannelMedalInfo info = manager.getMedalInfoDao().findFirst(
                    Selector.create().where("channelId", "=", pindaoId).and("sybId", "=", uid));
            postCached(callback, 1, info);
        }
    }

    private static class MedalInfoSaveTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final long pindaoId;
        private final TGetUserMedalRsp rsp;

        MedalInfoSaveTask(ChannelMedalInfoManager manager, long uid, long pindaoId, TGetUserMedalRsp rsp) {
            this.manager = manager;
            this.uid = uid;
            this.pindaoId = pindaoId;
            this.rsp = rsp;
        }

        @Override
        public void run() {
            ChannelMedalInfo info = new ChannelMedalInfo();
            info.channelId = pindaoId;
            info.sybId = uid;
            info.userScore = rsp.userScore;
            info.list = toMedalDatas(rsp.medal_infos);
            // Optional numbers the server left null are stored as 0. For example, a response with
            // level null and result 3 saves level 0 and result 3. userScore is copied without such
            // a default.
            info.curLevelScore = rsp.curLevelScore != null ? rsp.curLevelScore : 0;
            info.nextLevelScore = rsp.nextLevelScore != null ? rsp.nextLevelScore : 0;
            info.level = rsp.level != null ? rsp.level : 0;
            // The face bytes are turned into a String with the platform default charset, and a
            // missing face is stored as null.
            info.face = rsp.face != null ? new String(rsp.face.toByteArray()) : null;
            info.result = rsp.result != null ? rsp.result : 0;
            manager.getMedalInfoDao().saveOrUpdate(info);
        }
    }

    private static class ScoreLvInfoLoadTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final long pindaoId;
        private final BaseModuleManager.ManagerCallback callback;

        ScoreLvInfoLoadTask(ChannelMedalInfoManager manager, long uid, long pindaoId,
                BaseModuleManager.ManagerCallback callback) {
            this.manager = manager;
            this.uid = uid;
            this.pindaoId = pindaoId;
            this.callback = callback;
        }

        @Override
        public void run() {
            ChannelScoreLvInfo info = manager.getScoreLvInfoDao().findFirst(
                    Selector.create().where("channelId", "=", pindaoId).and("sybId", "=", uid));
            postCached(callback, 2, info);
        }
    }

    private static class ScoreLvInfoSaveTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final long pindaoId;
        private final TGetUserPindaoScoreLevelInfoRsp rsp;

        ScoreLvInfoSaveTask(ChannelMedalInfoManager manager, long uid, long pindaoId,
                TGetUserPindaoScoreLevelInfoRsp rsp) {
            this.manager = manager;
            this.uid = uid;
            this.pindaoId = pindaoId;
            this.rsp = rsp;
        }

        @Override
        public void run() {
            ChannelScoreLvInfo info = new ChannelScoreLvInfo();
            info.channelId = pindaoId;
            info.sybId = uid;
            // The whole response object is stored as levelInfo rather than being copied field by
            // field.
            info.levelInfo = rsp;
            manager.getScoreLvInfoDao().saveOrUpdate(info);
        }
    }

    private static class GrailInfoLoadTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final BaseModuleManager.ManagerCallback callback;

        GrailInfoLoadTask(ChannelMedalInfoManager manager, long uid, BaseModuleManager.ManagerCallback callback) {
            this.manager = manager;
            this.uid = uid;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Grail rows are per user only. The lookup is findById(uid) with no channel condition,
            // unlike the medal and score-level loads.
            postCached(callback, 3, manager.getGrailInfoDao().findById(uid));
        }
    }

    private static class GrailInfoSaveTask implements Runnable {
        private final ChannelMedalInfoManager manager;
        private final long uid;
        private final TGetUserGrailRsp rsp;

        GrailInfoSaveTask(ChannelMedalInfoManager manager, long uid, TGetUserGrailRsp rsp) {
            this.manager = manager;
            this.uid = uid;
            this.rsp = rsp;
        }

        @Override
        public void run() {
            ChannelGrailInfo info = new ChannelGrailInfo();
            // Only the user id and the converted grail list are set; no channel id is written,
            // matching the user-only lookup.
            info.sybId = uid;
            info.list = toMedalDatas(rsp.grail_infos);
            manager.getGrailInfoDao().saveOrUpdate(info);
        }
    }
}
