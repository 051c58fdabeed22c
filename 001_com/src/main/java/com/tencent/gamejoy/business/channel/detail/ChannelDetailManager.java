/*
 * A singleton that sends channel detail requests and converts their responses into UI data
 * objects. The requests cover comments, sub-comments, praise, praise lists, image pictures,
 * send-heart lists and comment deletion. Each request method first stores the channel id or
 * comment id in an instance field and then sends. buildResult reads those fields to tag the data
 * it builds, so they hold whichever id was set last. Most loads go through sendAndUpdateCache,
 * while refreshComments, deleteComment and praiseComment use sendRequest. Two throttle checks
 * share one timestamp, and callers decide when to consult them.
 */
package com.tencent.gamejoy.business.channel.detail;

import PindaoProto.TGetPindaoTopicCommentListRsp;
import PindaoProto.TGetPindaoTopicDetailInfoRsp;
import PindaoProto.TGetPindaoTopicPraiseListRsp;
import PindaoProto.TGetPindaoTopicSubreplyListRsp;
import PindaoProto.TGetSendHeartUserListRsp;
import PindaoProto.TPraisePindaoCommentRsp;
import PindaoProto.TPraisePindaoTopicRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.ChannelDetailCommentListRequest;
import com.tencent.gamejoy.protocol.business.ChannelDetailImagePicRequest;
import com.tencent.gamejoy.protocol.business.ChannelDetailPraiseListRequest;
import com.tencent.gamejoy.protocol.business.ChannelDetailPraiseRequest;
import com.tencent.gamejoy.protocol.business.ChannelDetailSubCommentListRequest;
import com.tencent.gamejoy.protocol.business.ChannelSendHeartListRequest;
import com.tencent.gamejoy.protocol.business.DelChannelCommentRequest;
import com.tencent.gamejoy.protocol.business.PraiseChannelCommentRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSendHeartListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSubCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.CommentPraiseData;

import java.util.ArrayList;

public class ChannelDetailManager extends BaseModuleManager {
    public static String TAG = ChannelDetailManager.class.getSimpleName();
    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance.
     */
    private static ChannelDetailManager INSTANCE = new ChannelDetailManager();
    /**
     * Set by every channel-level request method and read by buildResult to tag praise, praise
     * list, comment list, detail and send-heart data.
     */
    private long channelId;
    /**
     * Set by deleteComment, praiseComment and loadSubComments, and read by buildResult for comment
     * praise and sub-comment data.
     */
    private long commentId;
    /**
     * Shared by both throttle checks, so a call accepted by either one restarts the window for the
     * other.
     */
    private long lastRequestTime;

    private ChannelDetailManager() {
    }

    public static ChannelDetailManager getInstance() {
        return INSTANCE;
    }

    public void deleteComment(long commentId, long subReplyId, int forumId, ManagerCallback callback) {
        this.commentId = commentId;
        sendRequest(new DelChannelCommentRequest(this.commentId, subReplyId, forumId), callback);
    }

    public void praiseComment(long commentId, ManagerCallback callback) {
        this.commentId = commentId;
        sendRequest(new PraiseChannelCommentRequest(this.commentId, 0, 1), callback);
    }

    public void loadSubComments(long commentId, int startIndex, int pageSize, ManagerCallback callback) {
        this.commentId = commentId;
        sendAndUpdateCache(new ChannelDetailSubCommentListRequest(this.commentId, startIndex, pageSize), callback);
    }

    public void loadComments(long channelId, int startIndex, int pageSize, ManagerCallback callback) {
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelDetailCommentListRequest(channelId, startIndex, pageSize), callback);
    }

    public void loadCommentsIfNotRapid(long channelId, int startIndex, int pageSize, ManagerCallback callback) {
        // A throttled call returns silently, and the callback is never invoked.
        if (isRequestThrottled()) {
            return;
        }
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelDetailCommentListRequest(channelId, startIndex, pageSize), callback);
    }

    public void refreshComments(long channelId, int startIndex, int pageSize, ManagerCallback callback) {
        this.channelId = channelId;
        // Builds the same request as loadComments but sends it through sendRequest instead of
        // sendAndUpdateCache.
        sendRequest(new ChannelDetailCommentListRequest(channelId, startIndex, pageSize), callback);
    }

    public void praiseChannel(long channelId, int clickNum, ManagerCallback callback) {
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelDetailPraiseRequest(channelId, clickNum), callback);
    }

    public void loadPraiseList(long channelId, int startIndex, int pageSize, ManagerCallback callback) {
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelDetailPraiseListRequest(channelId, startIndex, pageSize), callback);
    }

    public void loadImagePics(long channelId, ManagerCallback callback) {
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelDetailImagePicRequest(channelId), callback);
    }

    public void loadSendHeartList(long channelId, int startIndex, int pageSize, ManagerCallback callback) {
        this.channelId = channelId;
        sendAndUpdateCache(new ChannelSendHeartListRequest(channelId, startIndex, pageSize), callback);
    }

    // True when called again within 1.5 seconds of the last accepted call
    public boolean isRequestThrottled() {
        long currentTime = System.currentTimeMillis();
        long tick = currentTime - lastRequestTime;
        // tick must be strictly positive, so an equal timestamp or a clock that moved backwards
        // counts as not throttled. Example: after an accepted call at 10000 ms, a call at 11000
        // gives tick 1000 and is throttled, while a call at 11600 gives 1600 and is accepted.
        if (0 < tick && tick < 1500L) {
            return true;
        }
        // Only accepted calls move the timestamp. The window is therefore measured from the last
        // accepted call, not the last attempt. The first call always passes because the field
        // starts at 0.
        lastRequestTime = currentTime;
        return false;
    }

    // True when called again within 200 ms of the last accepted call
    public boolean isClickThrottled() {
        long currentTime = System.currentTimeMillis();
        // Reads the same field as isRequestThrottled, so a click accepted here also resets the 1.5
        // second request window.
        long tick = currentTime - lastRequestTime;
        if (0 < tick && tick < 200L) {
            return true;
        }
        lastRequestTime = currentTime;
        return false;
    }

    @Override
    protected Object buildResult(int cmd, ProtocolRequest req, ProtocolResponse rsp) {
        // Each case yields either a one-element list or null. No case returns an empty list.
        ArrayList<Object> ret = null;
        switch (cmd) {
            case 28016:
                TPraisePindaoTopicRsp praise = (TPraisePindaoTopicRsp) rsp.getBusiResponse();
                ret = new ArrayList<Object>();
                if (praise != null) {
                    // Tagged with the stored channelId, which is not read from the request.
                    ChannelPraiseData praiseData = new ChannelPraiseData(channelId, praise.userInfo, praise.result);
                    ret.add(praiseData);
                } else {
                    ret = null;
                }
                break;
            case 28019:
                TGetPindaoTopicPraiseListRsp praiseList = (TGetPindaoTopicPraiseListRsp) rsp.getBusiResponse();
                ret = new ArrayList<Object>();
                // An empty user list is treated like a missing response and gives null.
                if (praiseList != null && praiseList.userInfoList != null && praiseList.userInfoList.size() > 0) {
                    ChannelPraiseListData praiseListData = new ChannelPraiseListData(channelId,
                            praiseList.userInfoList, praiseList.totalSize);
                    ret.add(praiseListData);
                } else {
                    ret = null;
                }
                break;
            case 28025:
                TPraisePindaoCommentRsp commentPraise = (TPraisePindaoCommentRsp) rsp.getBusiResponse();
                // A praise response without medalInfo gives null even when the body exists.
                if (commentPraise != null && commentPraise.medalInfo != null) {
                    ret = new ArrayList<Object>();
                    ret.add(new CommentPraiseData(commentId, commentPraise.medalInfo));
                } else {
                    ret = null;
                }
                break;
            case 28032:
                TGetPindaoTopicCommentListRsp commentList = (TGetPindaoTopicCommentListRsp) rsp.getBusiResponse();
                if (commentList != null && commentList.vPindaoTopicCommentList != null
                        && commentList.vPindaoTopicCommentList.size() > 0) {
                    ret = new ArrayList<Object>();
                    // Carries the manager id list and iNextIndex together with the comments.
                    ret.add(new ChannelCommentListData(channelId, commentList.vPindaoTopicCommentList,
                            commentList.pindaoManagerIdList, commentList.iNextIndex));
                } else {
                    ret = null;
                }
                break;
            case 28036:
                TGetPindaoTopicDetailInfoRsp channelDetail = (TGetPindaoTopicDetailInfoRsp) rsp.getBusiResponse();
                ret = new ArrayList<Object>();
                if (channelDetail != null && channelDetail.pindaoTopicInfo != null) {
                    ChannelDetailData detailData = new ChannelDetailData(channelId, channelDetail.pindaoTopicInfo);
                    ret.add(detailData);
                } else {
                    ret = null;
                }
                break;
            case 28603:
                TGetSendHeartUserListRsp channelSendHeartLists = (TGetSendHeartUserListRsp) rsp.getBusiResponse();
                if (channelSendHeartLists != null && channelSendHeartLists.userInfoList != null
                        && channelSendHeartLists.userInfoList.size() > 0) {
                    ret = new ArrayList<Object>();
                    // Carries the response's next value with the user list.
                    ret.add(new ChannelSendHeartListData(channelId, channelSendHeartLists.userInfoList, channelSendHeartLists.next));
                } else {
                    ret = null;
                }
                break;
            case 28609:
                TGetPindaoTopicSubreplyListRsp subCommentList = (TGetPindaoTopicSubreplyListRsp) rsp.getBusiResponse();
                if (subCommentList != null && subCommentList.vPindaoTopicSubreplyList != null
                        && subCommentList.vPindaoTopicSubreplyList.size() > 0) {
                    ret = new ArrayList<Object>();
                    // Tagged with commentId, unlike the other list cases, which use channelId.
                    ret.add(new ChannelSubCommentListData(commentId, subCommentList.vPindaoTopicSubreplyList,
                            subCommentList.iNextIndex));
                } else {
                    ret = null;
                }
        }
        // Codes not listed here return null.
        return ret;
    }
}
