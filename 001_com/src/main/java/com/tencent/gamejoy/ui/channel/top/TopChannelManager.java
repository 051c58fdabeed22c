/*
 * Fetches the popular-channel ranking and turns it into TopChannel objects for a listener.
 * requestTopChannels builds a rank-list request starting at index 0, stores a new
 * TopChannelCallback that wraps the listener, and sends it through requestWithCache. The callback
 * converts each PindaoInfoForPopRank with toTopChannel and posts success or error to the listener
 * through a Handler. That Handler is created when the callback is built, so the listener runs
 * later on that thread's looper, not inside the response callback. buildResult returns null, so
 * all conversion happens in the callback.
 */
package com.tencent.gamejoy.ui.channel.top;

import PindaoProto.OwnerInfoForPopRank;
import PindaoProto.PindaoInfoForPopRank;
import PindaoProto.TGetPindaoPopRankListReq;
import PindaoProto.TGetPindaoPopRankListRsp;
import PindaoProto.TPindaoBriefInfo;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.BaseModuleManager;

import java.util.ArrayList;
import java.util.List;

class TopChannelManager extends BaseModuleManager {

    static final String TAG = TopChannelManager.class.getSimpleName();

    /**
     * Replaced on every request.
     */
    private TopChannelCallback callback;

    /**
     * Every path returns false.
     */
    public boolean requestTopChannels(int limit, OnRequestTopChannelListener listener) {

        DLog.debug(TAG, "requestTopChannelList:" + limit);

        TopChannelListRequest r = new TopChannelListRequest(0, limit);

        this.callback = new TopChannelCallback(listener);
        requestWithCache(r, this.callback);

        return false;
    }

    @Override
    protected Object buildResult(int action, ProtocolRequest req, ProtocolResponse rsp) {
        return null;
    }

    /**
     * The activity gets results through these two methods.
     */
    public abstract static class OnRequestTopChannelListener {
        public abstract void onSuccess(List<TopChannel> channels);

        public abstract void onError(int resultCode, String errMsg);
    }

    private static class TopChannelListRequest extends BaseModuleCacheableRequest {

        private int startIndex;

        private int pageSize;

        public TopChannelListRequest(int startIndex, int pageSize) {
            // This action code must match the one TopChannelCallback checks in onSuccess and
            // onFailure.
            super(28111);
            this.startIndex = startIndex;
            this.pageSize = pageSize;
        }

        @Override
        public JceStruct buildJceStruct() {
            TGetPindaoPopRankListReq jceReq = new TGetPindaoPopRankListReq();
            jceReq.iStartIndex = startIndex;
            jceReq.iPageSize = pageSize;
            return jceReq;
        }

        @Override
        public Class<? extends JceStruct> getResponseClass() {
            return TGetPindaoPopRankListRsp.class;
        }

        @NonNull
        @Override
        public Class<?> getCacheClass() {
            return null;
        }

    }

    static class TopChannelCallback implements ManagerCallback {

        private Handler handler = new Handler();

        private OnRequestTopChannelListener listener;

        TopChannelCallback(OnRequestTopChannelListener l) {
            this.listener = l;
        }

        @Override
        public void onSuccess(int action, Object busiData, Datas datas) {
            DLog.debug(TAG, "onSuccess:" + datas);

            // Other actions are ignored, and the listener is not called.
            if (action == 28111) {
                TGetPindaoPopRankListRsp jcePinDaoInfo = (TGetPindaoPopRankListRsp)datas.response
                        .getBusiResponse();

                // A missing response body is reported as error 9999 with a fixed message.
                if (null != jcePinDaoInfo) {
                    List<PindaoInfoForPopRank> list = jcePinDaoInfo.vPindaoInfo;

                    List<TopChannel> gameInfoList = new ArrayList<TopChannel>();
                    // A null entry list still reports success, with an empty list, which the
                    // activity shows as the empty tip.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            PindaoInfoForPopRank tPindaoInfo = list.get(i);
                            TopChannel channel = toTopChannel(tPindaoInfo);
                            DLog.debug(TAG, "topChannel:" + channel);
                            gameInfoList.add(channel);
                        }
                    }
                    notifySuccess(gameInfoList, listener);
                } else {
                    DLog.debug(TAG, "服务器异常，服务器没有回包");
                    notifyError(9999, "服务器异常", listener);
                }
            }

        }

        @Override
        public void onFailure(int action, int resultCode, String errMsg, Datas datas) {
            DLog.debug(TAG, "onError resultCode:" + resultCode + ", errorMsg:" + errMsg);

            if (action == 28111) {
                notifyError(resultCode, errMsg, listener);
            }
        }

        @Override
        public void onStart3() {
        }

        /**
         * Posting delays delivery until the handler's looper runs the task.
         */
        private void notifySuccess(final List<TopChannel> data,
                final OnRequestTopChannelListener listener) {
            handler.post(new NotifySuccessTask(this, listener, data));
        }

        private void notifyError(final int resultCode, final String msg,
                final OnRequestTopChannelListener listener) {
            handler.post(new NotifyErrorTask(this, listener, resultCode, msg));
        }

    }

    /**
     * Both pindaoInfo and ownerInfo must be non-null; the fields are read without checks.
     */
    private static TopChannel toTopChannel(PindaoInfoForPopRank tPindaoInfo1) {
        TPindaoBriefInfo tPindaoInfo = tPindaoInfo1.pindaoInfo;
        OwnerInfoForPopRank tOwnerInfoForPopRank = tPindaoInfo1.ownerInfo;

        TopChannel channel = new TopChannel();
        channel.setChannelId(tPindaoInfo.pindaoId);// 频道id
        channel.setChannelIconUrl(tPindaoInfo.pindaoICon);// 频道icon
        channel.setChannelLabel(tPindaoInfo.pindaoLable);// 频道Label
        channel.setChannelName(tPindaoInfo.pindaoName); // 频道名称
        channel.setChannelRecommendLabel(tPindaoInfo.recommendStatement);// 频道推荐语
        channel.setChannelTopicCount(tPindaoInfo.pindaoTopicCount);// 频道帖子数量
        channel.setChannelUserCount(tPindaoInfo.pindaoUserCount);// 频道用户数量
        // Only a joinFlag of 1 counts as joined; any other value gives false.
        channel.setHasJoin(tPindaoInfo.joinFlag == 1);// --是否已关注
        channel.setNewestContent(tPindaoInfo.newestContent); // 频道最新内容
        channel.setUpdateContentNum(tPindaoInfo.updateContentNum); // 频道最新内容数量

        // The creator name fills the header's leader label.
        channel.setChannelCreatorName(tOwnerInfoForPopRank.name);
        channel.setChannelCreatorId(tOwnerInfoForPopRank.uid);

        return channel;
    }

}
