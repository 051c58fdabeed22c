package com.tencent.gamejoy.business.channel.information;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import com.tencent.component.db.EntityManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.SupportUploadPhotoManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.protocol.business.UpdateChannelIconRequest;
import com.tencent.gamejoy.ui.channel.information.data.ChannelGrailInfo;
import com.tencent.gamejoy.ui.channel.information.data.ChannelMedalInfo;
import com.tencent.gamejoy.ui.channel.information.data.ChannelScoreLvInfo;

import java.util.ArrayList;

import pindaomedal_proto.TGetUserGrailRsp;
import pindaomedal_proto.TGetUserMedalRsp;

/**
 * Singleton. Load and save calls return at once and do their database work on a non-UI thread.
 */
public class ChannelMedalInfoManager extends SupportUploadPhotoManager {

    private static ChannelMedalInfoManager instance = new ChannelMedalInfoManager();

    public static String photoUploadFinishTag = "ChannelMedalInfoManager.onPhotoUploadFinish";

    private ChannelMedalInfoManager() {
    }

    public static ChannelMedalInfoManager getInstance() {
        return instance;
    }

    @Override
    protected Object buildResult(int requestId, ProtocolRequest request, ProtocolResponse response) {
        return null;
    }

    /**
     * Asks the factory for the entity manager on every call; this class keeps no reference to it.
     */
    public EntityManager<ChannelMedalInfo> getMedalInfoDao() {
        return QQGameEntityManagerFactory.getInstance(DLApp.getContext(), false).getEntityManager(ChannelMedalInfo.class, null);
    }

    /**
     * Runs on a non-UI thread, and results reach the caller only through callback.
     */
    public void loadMedalInfo(long uid, long pindaoId, BaseModuleManager.ManagerCallback callback) {
        MedalInfoLoadTask task = new MedalInfoLoadTask(this, uid, pindaoId, callback);
        ThreadPool.runOnNonUIThread(task);
    }

    /**
     * The response is handed to a background task, so callers should not change rsp after this
     * call.
     */
    public void saveUserMedals(long uid, long pindaoId, TGetUserMedalRsp rsp) {
        MedalInfoSaveTask task = new MedalInfoSaveTask(this, uid, pindaoId, rsp);
        ThreadPool.runOnNonUIThread(task);
    }

    public EntityManager<ChannelScoreLvInfo> getScoreLvInfoDao() {
        return QQGameEntityManagerFactory.getInstance(DLApp.getContext(), false).getEntityManager(ChannelScoreLvInfo.class, null);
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
        return QQGameEntityManagerFactory.getInstance(DLApp.getContext(), false).getEntityManager(ChannelGrailInfo.class, null);
    }

    /**
     * Grail info is keyed by uid alone, unlike medal and score info, which also take pindaoId.
     */
    public void loadGrailInfo(long uid, BaseModuleManager.ManagerCallback callback) {
        GrailInfoLoadTask task = new GrailInfoLoadTask(this, uid, callback);
        ThreadPool.runOnNonUIThread(task);
    }

    public void saveGrailInfo(long uid, TGetUserGrailRsp rsp) {
        GrailInfoSaveTask task = new GrailInfoSaveTask(this, uid, rsp);
        ThreadPool.runOnNonUIThread(task);
    }

    /**
     * Forwards to uploadPhoto, keeping request so that onPhotosUploaded can fill in the icon and
     * send it.
     */
    public void uploadPhoto2(String photoBase64Data, BaseModuleManager.ManagerCallback cb,
            ProtocolRequest request) {
        uploadPhoto(photoBase64Data, cb, request);
    }

    @Override
    protected void onPhotosUploaded(ArrayList<String> oldurls, ArrayList<String> newurls,
            ProtocolRequest request, BaseModuleManager.ManagerCallback cb) {

        // Only the first new URL becomes the icon. With no new URLs nothing is sent, and cb is not
        // called here.
        if (newurls.size() > 0) {
            if (request == null) {
                // Logged and dropped, and cb is not called.
                DLog.error(photoUploadFinishTag, "request == null");
                return;
            }
            ((UpdateChannelIconRequest) request).icon = newurls.get(0);
            sendRequest(request, cb);
        }
    }

}
