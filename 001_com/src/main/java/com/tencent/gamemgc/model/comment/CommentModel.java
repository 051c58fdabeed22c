/*
 * Drives a comment screen by sending requests through a set of proxy objects, each filled from the
 * shared BaseInfo, and handing every result to one ListenerAdapter. Paging position lives in three
 * groups of cursor fields: newest, jump and hot. The callbacks write these fields and
 * loadComments, refresh and loadHotComments read them back on the next call. bind must run first,
 * because it installs baseInfo, the listener and the callbacks of the older proxies; the Ex
 * proxies instead take a callback with each send. Each successful comment or reply list also
 * triggers a user-info lookup, which loadUserInfo splits into requests of at most 20 ids.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.GetCommentDetailProxyEx;
import com.tencent.gamemgc.model.commentsvr.GetCommentFavourListProxyEx;
import com.tencent.gamemgc.model.commentsvr.GetReplyListWithHotProxyEx;
import com.tencent.gamemgc.model.commentsvr.GetTopicFavourListProxyEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One model serves one topic at a time. Every request reads baseInfo when it is sent, so calling
 * bind again redirects all later requests and listener calls.
 */
public class CommentModel {

    // 新数据接口
    CommentProxy commentProxy;

    // 普通的拉取评论接口（获取比指定位置新的评论）
    Comment_TimeProxy timeProxy;

    // 热门评论
    Comment_HotProxy hotProxy;

    // 回复列表
    ReplyProxy replyProxy;

    // 点赞
    FavourCommentProxyEx favourProxy;

    //拉取跳转评论列表
    CommentJumpProxy jumpProxy;

    // 拉取话题信息
    TopicInfoProxy topicInfoProxy;

    /**
     * Fetches a single comment; its result comes back through detailCallback and ends in
     * onCommentUpdated.
     */
    GetCommentDetailProxyEx commentDetailProxy;
    // PK话题投票
    TopicPKProxy pkProxy;
    // 评论回复列表
    GetReplyListWithHotProxyEx replyListProxy;
    // 评论点赞列表
    GetCommentFavourListProxyEx commentFavourListProxy;
    // 话题点赞列表
    GetTopicFavourListProxyEx topicFavourListProxy;

    // 基本信息
    BaseInfo baseInfo;

    /*****
     * 评论数据的缓存
     *****/
    // 最新拉取评论的cursor
    int newestCursor;

    // 最新评论sub_cursor
    int newestSubCursor;

    //用于跳转回来的评论继续取位置
    int jumpCursor;

    //用于跳转回来的评论继续取位置
    int jumpSubCursor;

    // 最热评论cursor
    int hotCursor;

    // 最热评论attach
    int hotAttach;

    // 最热评论total
    int hotTotal;

    // 最热评论flag
    int hotFlag;

    // 是否已经拉取过评论
    Boolean hasLoaded = false;

    // 监听器
    ListenerAdapter listener = new ListenerAdapter();

    /*****
     * 评论数据的缓存 - END
     *****/
    // 用户id对应的名字
    private CommentUserInfoProxy.CallBack userInfoCallback = new UserInfoCallback();

    // 评论详情回调
    private BaseProxy.Callback detailCallback =
            new CommentDetailCallback(this);

    // 回复列表回调
    private BaseProxy.Callback replyListCallback =
            new ReplyListCallback(this);

    // 拉取评论点赞列表回调
    private BaseProxy.Callback commentFavourCallback =
            new CommentFavourListCallback(this);

    // 拉取话题点赞列表回调
    private BaseProxy.Callback topicFavourCallback =
            new TopicFavourListCallback(this);

    // 评论监听器
    public interface Listener {

    }

    /**
     * Listener适配
     */
    public static class ListenerAdapter implements Listener {
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
        }

        public void onLoadUserInfo(boolean succ, Map<String, CommentUserInfoProxy.UserInfo> users,
                ProtoError error) {
        }

        /**
         * Called by CommentCallback, which passes its sequence as direction, its alHeadTotal in
         * the cbHotRTS position and levelLimit as lvlLimit. On error it passes status false, a
         * null list, hasRemain true and zeros.
         */
        public void onCommentsLoadedExtended(boolean status, List<CommentEntry> entries,
                int direction, boolean hasRemain, int cbTotal, int alTotal, int cbHotRTS,
                int lvlLimit) {
        }

        /**
         * Called by TimeCallback. On error it receives success false, null entries, direction 0
         * and hasRemain true, so callers must handle a null list.
         */
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries,
                int direction, boolean hasRemain) {
        }

        /**
         * ReplyCallback passes the request's replyNum as allReplyNum and isRefresh as false. When
         * commentType is -1 it passes a null list with offset and count 0.
         */
        public void onRepliesLoaded(String commentUUID, List<ReplyEntry> replyEntries,
                int replyOffset, int allReplyNum, boolean isRefresh, Integer nonVIPReserveNum) {
        }

        /**
         * One page of replies to the comment id: alHeadTotal and alTotal are the sec and usec the
         * page ends at, cbTotal the comment's reply count and levelLimit where the hot list goes on.
         */
        public void onReplyListLoaded(boolean status, String id, List<ReplyEntry> entries,
                int alHeadTotal, int alTotal, Integer cbTotal, List<ReplyEntry> subReplyEntries,
                int levelLimit) {
        }

        /**
         * FavourCallback passes the result's topicJoinNum as favourTotal.
         */
        public void onFavourResult(String commentUUID, Integer favourTotal) {
        }

        public void onFavourError(Integer code, String message) {
        }

        /**
         * Used by both favour-list callbacks. isFinished is 1 when the page's end second is 0 or
         * absent, and also on failure. total is the size of this page's list, not a server count.
         */
        public void onUserIdsLoaded(boolean status, List<String> ids, int isFinished,
                int total) {
        }

        /**
         * Called only when the jump result list is non-null. hasRemain reflects whether the newest
         * cursor pair is non-zero.
         */
        public void onJumpLoaded(List<CommentEntry> entries, boolean hasRemain, int direction) {
        }

        /**
         * Fired only by loadComments(1), when no newer position is stored after a load; no request
         * is sent in that case.
         */
        public void onEmpty() {
        }

        public void onTopicInfoLoaded(String streamerType, String streamerText,
                String anchorId, String topicTitle, String topicIconUrl) {
        }

        /**
         * TopicInfoCallback forwards its four onPkInfo arguments here by position.
         */
        public void onTopicInfoSimple(String baseDiv, String pkDiv, String gameId,
                String userName) {
        }

        /**
         * CommentDetailCallback passes the fetched entry and that entry's own getFavourNum value.
         */
        public void onCommentUpdated(CommentEntry commentEntry, Integer favourTotal) {
        }

        /**
         * Called by HotCallback before it stores the new hot cursors.
         */
        public void onCommentsChanged(List<CommentEntry> comments) {
        }

        public void onPkSupported(int appId, int redNum, int blueNum, int joinNum) {
        }

        public void onPkError(int errCode) {
        }
    }

    /**
     * 动态详情页的回调：回复列表以评论id回调，null表示拉取失败
     */
    public static class CommentModelCallback extends ListenerAdapter {
        public void onGetReplies(String trendId, List<ReplyEntry> listReply, String attachInfo, Integer commentCount) {
        }

        public void onGetTrendInfo(String trendId, ReplyEntry trend, String attachInfo, int sec, int usec) {
        }

        public void onGetCommentError(String trendId, int err, Integer pageSec, Integer pageUsec) {
        }

        public void onGetTopicInfo(String topicId, String topicTitle, String topicDigest, String topicPic,
                String topicDetailUrl, Integer topicType, Integer topicJoinNum, String attachInfo) {
        }

        public void onGetTopicError(String topicId, int err) {
        }

        @Override
        public void onRepliesLoaded(String commentUUID, List<ReplyEntry> replyEntries,
                int replyOffset, int allReplyNum, boolean isRefresh, Integer nonVIPReserveNum) {
            // Bridges the generic reply callback to the detail-page form: attachInfo is always
            // null and the reply count arrives as commentCount.
            onGetReplies(commentUUID, replyEntries, null, allReplyNum);
        }
    }

    /**
     * 评论基本信息
     */
    public static class BaseInfo {
        // 话题id
        public String topicId;

        // 定位评论的op_uuid
        public String opUuid;

        // 客户端类型
        public int clientType;

        // APPID
        public int appId;

        // 话题类型
        public int topicType;

        // 附加信息
        public String extra;

        // 当前用户头像
        public String picUrl;

        // 当前用户昵称
        public String name;

    }

    /**
     * Every proxy is created here, so no proxy field is null. Each cursor starts at 0, which the
     * loaders treat as no stored position.
     */
    public CommentModel() {
        commentProxy = new CommentProxy();
        timeProxy = new Comment_TimeProxy();
        hotProxy = new Comment_HotProxy();
        replyProxy = new ReplyProxy();
        favourProxy = new FavourCommentProxyEx();
        jumpProxy = new CommentJumpProxy();
        topicInfoProxy = new TopicInfoProxy();
        commentDetailProxy = new GetCommentDetailProxyEx();
        pkProxy = new TopicPKProxy();
        replyListProxy = new GetReplyListWithHotProxyEx();
        commentFavourListProxy = new GetCommentFavourListProxyEx();
        topicFavourListProxy = new GetTopicFavourListProxyEx();
        // Holds only an empty placeholder until bind supplies the real BaseInfo; requests sent
        // before then carry its default null and zero values.
        baseInfo = new BaseInfo();
        newestCursor = 0;
        newestSubCursor = 0;
        jumpCursor = 0;
        jumpSubCursor = 0;
        hotCursor = 0;
        hotAttach = 0;
        hotTotal = 0;
        hotFlag = 0;
    }

    /**
     * 配置基本信息，定位元数据，初始化回调
     */
    public void bind(BaseInfo baseInfoArg, ListenerAdapter listenerArg) {
        // Keeps the caller's object by reference. Later edits the caller makes to its fields show
        // up in every subsequent request.
        this.baseInfo = baseInfoArg;
        this.listener = listenerArg ;
        // New callback instances are made on every bind. The favour, detail, reply-list and
        // favour-list proxies are excluded because they receive their callback with each send.
        commentProxy.setCallback(new CommentCallback());
        timeProxy.setCallback(new TimeCallback());
        replyProxy.setCallback(new ReplyCallback());
        jumpProxy.setCallBack(new JumpCallback());
        topicInfoProxy.setCallback(new TopicInfoCallback());
        hotProxy.setCallback(new HotCallback());
        pkProxy.setCallback(new PKCallback());
    }

    /**
     * 拉取更多评论
     */
    public void refresh() {
        // 如果之前已经没有数据了，则进行刷新
        if (jumpCursor == 0 && jumpSubCursor == 0) {
            // Both jump cursors are 0 at start, after reloadComments has not yet set them, or when
            // a result returned zeros. There is then no older position to continue from, so the
            // combined list is fetched from the top.
            reloadComments();
        } else {
            // Continues in direction 0 from the stored jump cursors, which the last jump or
            // direction-0 time result left behind.
            loadComments(0);
        }
    }

    /**
     * 内部刷新
     */
    public void loadNewer() {
        // Direction 1 asks for entries newer than the stored newest cursor pair.
        loadComments(1);
    }

    /**
     * 跳转到指定的评论位置
     *
     * @param seq    seq
     * @param subSeq subSeq
     */
    public void jumpToComment(int seq, int subSeq) {
        // JumpCallback will overwrite both the jump and the newest cursor pairs from this
        // request's result.
        jumpProxy.requestJump(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                baseInfo.opUuid, seq, subSeq, 1);
    }

    /**
     * 通过服务获取用户头像、昵称等
     *
     * @param ids String, int
     */
    public void loadUserInfo(Map<String, CommentUserInfoProxy.UserInfo> ids) {
        // An empty map only logs and returns, so no user-info callback fires. A null map throws
        // NullPointerException on size().
        if (ids.size() <= 0) {
            ALog.debug("CommentModel", "\u8bf7\u6c42\u8bc4\u8bba\u7528\u6237\u4fe1\u606f\u4e3a\u7a7a");
            return;
        }
        // <= 20条,直接请求
        if (ids.size() <= 20) {
            // Up to 20 ids go out in one request that carries the caller's own map.
            CommentUserInfoProxy proxy = new CommentUserInfoProxy();
            proxy.setCallBack(userInfoCallback);
            proxy.requestUserInfo(ids);
            // > 20条,先分批,再请求
        } else {
            // Larger maps are cut into batches of 20 in the map's iteration order. For example, 45
            // ids give requests of 20, 20 and then 5 from the leftover check below. Each batch
            // uses its own proxy but shares userInfoCallback, so the listener hears once per
            // batch.
            Map<String, CommentUserInfoProxy.UserInfo> idMapTmp =
                    new HashMap<String, CommentUserInfoProxy.UserInfo>();
            for (Map.Entry<String, CommentUserInfoProxy.UserInfo> entry : ids.entrySet()) {
                idMapTmp.put(entry.getKey(), entry.getValue());
                if (idMapTmp.size() == 20) {
                    // 请求服务器
                    CommentUserInfoProxy proxy = new CommentUserInfoProxy();
                    proxy.setCallBack(userInfoCallback);
                    proxy.requestUserInfo(idMapTmp);

                    idMapTmp.clear();
                }
            }
            // Sends the remainder that did not fill a whole batch of 20. An exact multiple of 20
            // leaves nothing here.
            if (idMapTmp.size() > 0) {
                CommentUserInfoProxy proxy = new CommentUserInfoProxy();
                proxy.setCallBack(userInfoCallback);
                proxy.requestUserInfo(idMapTmp);
            }
        }
    }

    /**
     * 刷新评论列表, 默认首屏加载10条的数据
     */
    public void reloadComments() {
        // 初始拉取评论
        commentProxy.fetchCombinList(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                baseInfo.opUuid, 0, 10, 0, 0,
                baseInfo.topicType, hotAttach);

        //重置各种游标
        newestCursor = 0;
        newestSubCursor = 0;
        // After this, loadComments(1) will not report empty until CommentCallback sees a positive
        // totalCount or a direction-1 request is sent.
        hasLoaded = false;
        // Only hotCursor is cleared. hotAttach, hotTotal and hotFlag keep their values, and
        // hotAttach was already sent with the request above.
        hotCursor = 0;
    }

    /**
     * 拉取首屏评论
     */
    public void loadFirstPage() {
        // Unlike reloadComments, this resets only the newest pair and leaves hasLoaded and the hot
        // and jump cursors unchanged.
        newestCursor = 0;
        newestSubCursor = 0;

        timeProxy.requestLatest(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                baseInfo.opUuid, newestCursor, newestSubCursor, 1,
                baseInfo.topicType);
    }

    /**
     * 按方向拉取评论
     */
    public void loadComments(int direction) {
        // Direction 1 pages toward newer entries using the newest pair; any other value pages
        // using the jump pair.
        if (direction == 1) {
            // 已经没有最新了
            if (newestCursor == 0 && newestSubCursor == 0 && hasLoaded) {
                // A zero newest pair after a load means the last result had nothing newer, so the
                // listener gets onEmpty instead of a request.
                ALog.info("CommentModel", "\u5df2\u7ecf\u6ca1\u6709\u6700\u65b0\u4e86");
                listener.onEmpty();
            } else {
                // 请求更新的
                timeProxy.requestLatest(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                        baseInfo.opUuid, newestCursor, newestSubCursor, direction,
                        baseInfo.topicType);
                // Set as soon as the request is sent, before any result. Example: the first call
                // has a 0,0 pair and hasLoaded false, so it sends; TimeCallback then stores 0,0,
                // and the next call fires onEmpty.
                hasLoaded = true;
            }
        }
        // 下拉刷新
        else {
            // TimeCallback writes the returned cursor back into the jump pair for these
            // directions, so repeated calls continue paging.
            timeProxy.requestLatest(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                    baseInfo.opUuid, jumpCursor, jumpSubCursor, direction, baseInfo.topicType);
        }
    }

    /**
     * 拉取最热评论
     */
    public void loadHotComments() {
        // Sends the four hot values last stored by HotCallback or CommentCallback. All are 0
        // before any result, apart from what reloadComments leaves in place.
        hotProxy.requestHotList(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                baseInfo.opUuid, hotCursor, baseInfo.topicType,
                hotAttach, hotTotal, hotFlag);
    }

    /**
     * 拉取回复列表
     *
     * @param topicUUID    话题id
     * @param commentUUID  评论的id
     * @param opUUID       被回复人的id
     * @param replyOffset  回复消息偏移
     * @param replyNum     回复消息数量
     * @param nonVIPNumber 非VIP可见回复数量
     */
    public void loadReplies(String topicUUID, String commentUUID, String opUUID,
            int replyOffset, int replyNum, int nonVIPNumber) {
        // Sends both the model's topicId and the caller's topicUUID, and the model's opUuid after
        // the caller's opUUID.
        replyProxy.requestReplies(baseInfo.appId, baseInfo.clientType, baseInfo.topicId,
                topicUUID, commentUUID, opUUID, baseInfo.opUuid,
                replyOffset, replyNum, baseInfo.topicType, nonVIPNumber);
    }

    /**
     * 提交点赞数
     *
     * @param commentUUID   评论id
     * @param favourState   点赞状态
     * @param momentTitle   点赞动态概述
     * @param momentContent 点赞动态内容
     * @param picUrl        点赞动态图片地址
     * @param linkUrl       点赞动态链接地址
     */
    public void favourComment(String commentUUID, String topicUUID, String opUUID,
            int favourState, String momentTitle, String momentContent,
            String picUrl, String linkUrl) {
        // A fresh FavourCallback is made per request. Its result reads the model's listener field
        // when it arrives, not when it is sent.
        favourProxy.send(new FavourCallback(),
                new FavourCommentProxyEx.Param(baseInfo.appId, baseInfo.clientType,
                        baseInfo.topicId, commentUUID, topicUUID, opUUID, baseInfo.opUuid,
                        baseInfo.topicType, momentTitle, momentContent, picUrl, linkUrl));
    }

    /**
     * 点赞回调
     */
    class FavourCallback implements BaseProxy.Callback<FavourCommentProxyEx.Param> {

        public FavourCallback() {

        }

        @Override
        public void onSuccess(FavourCommentProxyEx.Param result) {
            // The result's topicJoinNum is what the listener receives as the favour total.
            listener.onFavourResult(result.commentUuid, result.topicJoinNum);
        }

        @Override
        public void onFailure(Integer code, String message) {
            listener.onFavourError(code, message);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 拉取话题信息
     */
    public void loadTopicInfo() {
        String userId = MGCContext.getSession().getUserId();
        // Maps the session's auth type to 1 for QQ, 2 for WX and -1 otherwise. Only the matching
        // open-id variable is filled, and any other type sends two empty strings.
        int userType = getLoginTypeCode(MGCContext.getSession().getAuthType());
        String openId_qq = "";
        String openId_wx = "";
        if (userType == 1) {
            openId_qq = MGCContext.getSession().getOpenId();
        } else if (userType == 2) {
            openId_wx = MGCContext.getSession().getOpenId();
        }
        topicInfoProxy.requestTopicInfo(10011, baseInfo.opUuid, userId,
                openId_qq, openId_wx, baseInfo.clientType, baseInfo.appId,
                baseInfo.topicId);
    }

    /**
     * PK投票回调
     */
    class PKCallback implements TopicPKProxy.Callback {

        @Override
        public void onVoteResult(int appId, int likeRed, int likeBlue, int voteNum) {
            // Forwards the counts to the listener first, then logs them.
            listener.onPkSupported(appId, likeRed, likeBlue, voteNum);
            ALog.debug("CommentModel", "PK_Support:\u3010" + appId + "\u3011 red_num:\u3010" + likeRed + "\u3011 blue_num:\u3010"
                    + likeBlue + "\u3011 join_num:\u3010" + voteNum);
        }

        @Override
        public void onError(int code) {
            listener.onPkError(code);
            ALog.error("CommentModel", "\u652f\u6301PK\u9519\u8bef\u95ee\u9898");
        }
    }

    /**
     * PK投票
     *
     * @param teamID 支持ID
     */
    public void supportPk(int teamID) {
        // The result arrives in PKCallback, which needs bind to have installed it.
        pkProxy.votePk(baseInfo.appId, baseInfo.opUuid, baseInfo.topicId,
                baseInfo.clientType, baseInfo.topicType, teamID);
    }

    /**
     * 填充评论的用户信息
     */
    public void loadUsersOfComments(List<CommentEntry> comments) {
        // 存放用户信息
        Map<String, CommentUserInfoProxy.UserInfo> idMap =
                new HashMap<String, CommentUserInfoProxy.UserInfo>();
        // A null list sends nothing at all, not even the empty-map log in loadUserInfo.
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {

                // Each comment's getUuid value is used as a user key. The map collapses
                // duplicates, so each id is looked up at most once per call.
                if (comments.get(i).getUuid() != null) {
                    idMap.put(comments.get(i).getUuid(), null);
                }

                if (comments.get(i).getReplies() != null) {
                    for (int j = 0; j < comments.get(i).getReplies().size(); j++) {
                        if (comments.get(i).getReplies().get(j).getFromUuid() != null) {
                            idMap.put(comments.get(i).getReplies().get(j).getFromUuid(), null);
                        } else {
                            // Replies with a null sender or receiver id are only logged with their
                            // reply id and are otherwise skipped.
                            ALog.warn("CommentModel", "FromUUID\u4e3a\u7a7a" +
                                    comments.get(i).getReplies().get(j).getReplyId());
                        }
                        if (comments.get(i).getReplies().get(j).getToUuid() != null) {
                            idMap.put(comments.get(i).getReplies().get(j).getToUuid(), null);
                        } else {
                            ALog.warn("CommentModel", "ToUUID\u4e3a\u7a7a" +
                                    comments.get(i).getReplies().get(j).getReplyId());
                        }
                    }
                }
            }
            // Called even when no ids were collected; loadUserInfo then just logs and returns.
            loadUserInfo(idMap);
        }
    }

    /**
     * 填充回复的用户信息
     */
    public void loadUsersOfReplies(List<ReplyEntry> replies) {
        // Unlike loadUsersOfComments, null from or to ids are not filtered. HashMap accepts them
        // as a single null key, which is then requested.
        if (replies != null) {
            Map<String, CommentUserInfoProxy.UserInfo> idMap =
                    new HashMap<String, CommentUserInfoProxy.UserInfo>();
            for (int i = 0; i < replies.size(); i++) {
                idMap.put(replies.get(i).getFromUuid(), null);
                idMap.put(replies.get(i).getToUuid(), null);
            }
            loadUserInfo(idMap);
        }
    }

    /**
     * 得到登录的方式代码
     */
    private static int getLoginTypeCode(SSOAuthType type) {
        // -1 is returned for a null type and for any type other than QQ or WX.
        int codeReturn = -1;
        if (type != null) {
            if (type.getCode() == SSOAuthType.QQ.getCode()) {
                codeReturn = 1;
            }
            if (type.getCode() == SSOAuthType.WX.getCode()) {
                codeReturn = 2;
            }
        }
        return codeReturn;
    }

    /**
     * 拉取评论详情
     *
     * @param commentUUID 评论id
     */
    public void loadCommentDetail(String commentUUID) {
        // Uses the single detailCallback created at field initialisation, so all detail requests
        // report through the same instance.
        commentDetailProxy.send(detailCallback,
                new GetCommentDetailProxyEx.Param(baseInfo.appId, baseInfo.clientType,
                        baseInfo.opUuid, baseInfo.topicId, baseInfo.topicType,
                        commentUUID));
    }

    /**
     * 拉取回复列表
     *
     * @param orderUUID    被回复人的id
     * @param commentUUID  评论的id
     * @param replyUUID    回复列表翻页的主键
     * @param orderFlag    回复列表翻页顺序
     * @param timeStamp    回复列表翻页排序字段
     * @param microStamp   回复列表翻页排序字段
     * @param nonVipNumber 非VIP可见回复数量
     */
    public void loadReplyList(String orderUUID, String commentUUID, String replyUUID,
            Integer orderFlag, Integer timeStamp, Integer microStamp, Integer nonVipNumber) {
        // Every reply-list page reports through the shared replyListCallback, which also triggers
        // user-info lookups for both returned lists.
        replyListProxy.send(replyListCallback,
                new GetReplyListWithHotProxyEx.Param(baseInfo.appId, baseInfo.clientType,
                        baseInfo.opUuid, baseInfo.topicType, baseInfo.topicId, orderUUID,
                        commentUUID, replyUUID, orderFlag, null,
                        timeStamp, microStamp, nonVipNumber));
    }

    /**
     * 拉取评论点赞列表
     *
     * @param commentUUID   评论id
     * @param orderFlag     点赞列表翻页顺序
     * @param timeStamp     点赞列表翻页排序字段
     * @param microStamp    点赞列表翻页排序字段
     */
    public void loadCommentFavourList(String commentUUID,
            Integer orderFlag,
            Integer timeStamp,
            Integer microStamp) {
        // Paging is driven by orderFlag and the two time fields; the result's end second decides
        // isFinished in CommentFavourListCallback.
        commentFavourListProxy.send(commentFavourCallback,
                new GetCommentFavourListProxyEx.Param(baseInfo.appId,
                        baseInfo.clientType, baseInfo.opUuid,
                        baseInfo.topicType, baseInfo.topicId, commentUUID,
                        orderFlag, timeStamp, microStamp));
    }

    /**
     * 拉取话题点赞列表
     *
     * @param orderFlag     点赞列表翻页顺序
     * @param timeStamp     点赞列表翻页排序字段
     * @param microStamp    点赞列表翻页排序字段
     */
    public void loadTopicFavourList(String orderUUID,
            Integer orderFlag,
            Integer timeStamp,
            Integer microStamp) {
        // Mirrors loadCommentFavourList at topic level and reports through topicFavourCallback.
        topicFavourListProxy.send(topicFavourCallback,
                new GetTopicFavourListProxyEx.Param(baseInfo.appId,
                        baseInfo.clientType, baseInfo.opUuid,
                        baseInfo.topicType, baseInfo.topicId,
                        orderFlag, timeStamp, microStamp));
    }

    class TopicInfoCallback implements TopicInfoProxy.CallBack {

        @Override
        public void onTopicInfo(String streamerType, String streamerTypeText,
                String sreamAnchor, String anchorHeadImgUrl,
                String topicTitle, String userCity,
                String userOrganization) {
            listener.onTopicInfoLoaded(streamerType, streamerTypeText,
                    sreamAnchor, anchorHeadImgUrl, topicTitle);
        }

        @Override
        public void onPkInfo(String baseDiv, String pkDiv, String anchorId, String gameId) {
            listener.onTopicInfoSimple(baseDiv, pkDiv, anchorId, gameId);
        }

        /**
         * Failures notify no listener method, so a failed topic-info request produces no callback.
         */
        @Override
        public void onError() {
        }
    }


    class UserInfoCallback implements CommentUserInfoProxy.CallBack {

        @Override
        public void onUserInfo(Map<String, CommentUserInfoProxy.UserInfo> results) {
            // Both listener methods fire for every batch, and the second always reports success
            // with a null error.
            listener.onUserInfoLoaded(results);
            listener.onLoadUserInfo(true, results, null);
        }
    }

    class JumpCallback implements CommentJumpProxy.CallBack {

        @Override
        public void onJumpResult(List<CommentEntry> result, int newCursor, int newSubCursor,
                int currentCursor, int currentSubCursor, int direction) {
            // Both cursor pairs are overwritten even when the result list is null, so a later
            // refresh or loadComments continues from the jump position.
            jumpCursor = newCursor;
            jumpSubCursor = newSubCursor;
            newestCursor = currentCursor;
            newestSubCursor = currentSubCursor;

            if (result != null) {
                boolean hasRemain = false;
                // More newer entries are assumed to remain whenever either newest cursor is
                // non-zero.
                if (newestSubCursor != 0 || newestCursor != 0) {
                    hasRemain = true;
                }
                listener.onJumpLoaded(result, hasRemain, direction);
                // Marks the list as loaded, so a later loadComments(1) with a zero newest pair
                // reports onEmpty.
                hasLoaded = true;
                loadUsersOfComments(result);
            }
        }

        @Override
        public void onJumpError(int code) {
            // Only logs; cursors keep their previous values and the listener is not told.
            ALog.warn("CommentModel", "\u62c9\u53d6\u5b9a\u4f4d\u8bc4\u8bba\u5931\u8d25\uff01");
        }
    }

    class TimeCallback implements Comment_TimeProxy.Callback {

        @Override
        public void onLatestEntries(List<CommentEntry> result, int cursor, int subCursor,
                int direction) {
            boolean hasRemain = false;
            // 更新游标
            if (direction == 1) {
                newestCursor = cursor;
                newestSubCursor = subCursor;
                if (newestCursor != 0 || newestSubCursor != 0) {
                    hasRemain = true;
                }
            } else {
                jumpCursor = cursor;
                jumpSubCursor = subCursor;
                hasRemain = true;
            }
            // The listener gets the list before user info is requested for it, so names arrive
            // later through onUserInfoLoaded.
            listener.onCommentsLoaded(true, result, direction, hasRemain);
            loadUsersOfComments(result);
        }

        @Override
        public void onError(int code) {
            // A failed request leaves all cursors unchanged, so a retry asks for the same
            // position.
            listener.onCommentsLoaded(false, null, 0, true);
            ALog.error("CommentModel", "\u62c9\u53d6\u6700\u65b0\u8bc4\u8bba\u9519\u8bef");
        }
    }

    class HotCallback implements Comment_HotProxy.Callback {

        @Override
        public void onSuccess(List<CommentEntry> result, int cursor,
                int attach, int total, int flag) {
            // The listener is called before the hot cursors are stored; the next loadHotComments
            // sends the values saved below.
            listener.onCommentsChanged(result);
            hotCursor = cursor;
            hotAttach = attach;
            hotTotal = total;
            hotFlag = flag;
            loadUsersOfComments(result);
        }

        @Override
        public void onError(int code) {
            ALog.error("CommentModel", "\u62c9\u53d6\u6700\u70ed\u52a8\u6001\u62a5\u9519");
        }
    }

    class ReplyCallback implements ReplyProxy.Callback {

        @Override
        public void onReplies(int commentType, String topicUUID, String commentUUID,
                String orderUUID, String replyUUID, int replyOffset, int replyNum,
                List<ReplyEntry> replies, Integer nonVIPReserveNum) {
            // commentType 0 delivers replies and looks up their users. -1 delivers an empty result
            // with a null list, and any other value is ignored.
            if (commentType == 0) {
                listener.onRepliesLoaded(
                        commentUUID,
                        replies,
                        replyOffset,
                        replyNum,
                        false,
                        nonVIPReserveNum);
                loadUsersOfReplies(replies);
            } else if (commentType == -1) {
                listener.onRepliesLoaded(
                        commentUUID,
                        null,
                        0,
                        0,
                        false,
                        nonVIPReserveNum);
            }
        }

        @Override
        public void onError(int code) {
            // Only logs; the listener receives no failure notice for replies.
            ALog.error("CommentModel", "\u62c9\u53d6\u66f4\u591a\u56de\u590d\u9519\u8bef");
        }
    }

    class CommentCallback implements CommentProxy.Callback {

        @Override
        public void onSuccess(List<CommentEntry> result, int cursor,
                int subCursor, int totalCount, int sequence, int alTotal,
                int cbHotRTS, int hotAttach, int hotTotal, int hotFlag,
                int cbTotal, int alHeadTotal, int levelLimit) {
            // 更新游标
            newestCursor = cursor;
            newestSubCursor = subCursor;
            // The hot cursor comes from cbHotRTS, so a following loadHotComments continues from
            // where the combined list left off.
            hotCursor = cbHotRTS;
            CommentModel.this.hotAttach = hotAttach;
            CommentModel.this.hotTotal = hotTotal;
            CommentModel.this.hotFlag = hotFlag;
            boolean hasRemain = false;
            if (newestCursor != 0 || newestSubCursor != 0) {
                hasRemain = true;
            }
            listener.onCommentsLoadedExtended(true, result, sequence,
                    hasRemain, cbTotal, alTotal, alHeadTotal, levelLimit);
            // hasLoaded turns true only when the server reports a positive total. An empty topic
            // therefore keeps sending direction-1 requests instead of reporting onEmpty.
            if (totalCount > 0) {
                hasLoaded = true;
            }
            loadUsersOfComments(result);
        }

        @Override
        public void onError() {
            // Errors leave every cursor as it was and report hasRemain true with zero counts.
            listener.onCommentsLoadedExtended(false, null, 0, true,
                    0, 0, 0, 0);
        }
    }

    /**
     * 评论详情回调
     */
    static class CommentDetailCallback implements BaseProxy.Callback<GetCommentDetailProxyEx.Param> {
        /**
         * The listener is read from the model when the result arrives, so a listener installed by
         * a later bind still receives it.
         */
        private final CommentModel model;

        CommentDetailCallback(CommentModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(GetCommentDetailProxyEx.Param result) {
            // The favour count comes from the same returned entry that is passed alongside it.
            model.listener.onCommentUpdated(result.commentEntry, result.commentEntry.getFavourNum());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            ALog.error("CommentModel", "load comment detail failed: " + code + ", " + msg);
        }
    }

    /**
     * 回复列表回调
     */
    static class ReplyListCallback implements BaseProxy.Callback<GetReplyListWithHotProxyEx.Param> {
        private final CommentModel model;

        ReplyListCallback(CommentModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(GetReplyListWithHotProxyEx.Param result) {
            // Absent end times or next values become 0 through intOr, and commentReplyNum is
            // passed through as it came, possibly null.
            model.listener.onReplyListLoaded(true, result.commentId, result.replyList,
                    BaseProxy.intOr(result.endSec, 0), BaseProxy.intOr(result.endUsec, 0),
                    result.commentReplyNum, result.hotList, BaseProxy.intOr(result.next, 0));
            // User info is requested separately for the normal list and the hot list, so the
            // listener can receive several user-info batches.
            model.loadUsersOfReplies(result.replyList);
            model.loadUsersOfReplies(result.hotList);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            // Failure reports status false with null id and lists and all counts at 0.
            model.listener.onReplyListLoaded(false, null, null, 0, 0, null, null, 0);
        }
    }

    /**
     * 评论点赞列表回调
     */
    static class CommentFavourListCallback implements BaseProxy.Callback<GetCommentFavourListProxyEx.Param> {
        private final CommentModel model;

        CommentFavourListCallback(CommentModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(GetCommentFavourListProxyEx.Param result) {
            List<String> ids = result.favourUserList;
            // 结束时间为0表示没有更多
            int isFinished = BaseProxy.intOr(result.endSec, 0) == 0 ? 1 : 0;
            // Example: endSec is null, intOr gives 0 and isFinished is 1. A null list is reported
            // as total 0 rather than failing.
            model.listener.onUserIdsLoaded(true, ids, isFinished, ids == null ? 0 : ids.size());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            // Failure reports no ids with isFinished 1 and total 0.
            model.listener.onUserIdsLoaded(false, null, 1, 0);
        }
    }

    /**
     * 话题点赞列表回调
     */
    static class TopicFavourListCallback implements BaseProxy.Callback<GetTopicFavourListProxyEx.Param> {
        private final CommentModel model;

        TopicFavourListCallback(CommentModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(GetTopicFavourListProxyEx.Param result) {
            List<String> ids = result.favour_user_list;
            // Same rule as the comment favour list, read from this result's snake-case fields.
            int isFinished = BaseProxy.intOr(result.end_sec, 0) == 0 ? 1 : 0;
            model.listener.onUserIdsLoaded(true, ids, isFinished, ids == null ? 0 : ids.size());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            // Same failure shape as the comment favour list: no ids, isFinished 1 and total 0.
            model.listener.onUserIdsLoaded(false, null, 1, 0);
        }
    }
}
