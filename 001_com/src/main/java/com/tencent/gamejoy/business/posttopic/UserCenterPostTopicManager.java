/*
 * Loads one user's posts or topics page by page, keeps the items gathered so far, and notifies
 * observers. requestPosts and requestTopics set the cursor to 0 and fetch the first page, while
 * loadMorePosts and loadMoreTopics send the stored cursor. Each response is converted record by
 * record into InfoFlowData in onRequestSucessed. A first page replaces the list and is cached per
 * user and feed; later pages are appended, and the server's next index becomes the new cursor.
 * Posts and topics share one list and one cursor. Events are 1 and 2 for posts (loaded, failed)
 * and 3 and 4 for topics.
 */
package com.tencent.gamejoy.business.posttopic;

import TelreZo.TBodyGetUserCenterPostListRsp;
import TelreZo.TBodyGetUserCenterTopicCommentListRsp;

import LandaLor.TInfoFlowRecord;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetUserCenterPostRequest;
import com.tencent.gamejoy.protocol.business.GetUserCenterTopicRequest;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPostTopicManager extends Observable implements ProtocolRequestListener {
    private static final String TAG = UserCenterPostTopicManager.class.getSimpleName();
    /**
     * The user whose feed is requested; it also becomes part of the cache table name.
     */
    private long userId = 0;
    /**
     * Page cursor. -1 means no further page, 0 means a first-page request is waiting, and any
     * other value is the start index the server returned for the next page.
     */
    private int nextStartIndex = -1;
    /**
     * Items from every page received since the last first page; observers receive this list with
     * each success event.
     */
    private ArrayList<InfoFlowData> infoFlowList = new ArrayList<InfoFlowData>();

    public UserCenterPostTopicManager(long userId) {
        super("UserCenterTopicPost");
        this.userId = userId;
    }

    /**
     * False before any request because the cursor starts at -1. It turns true as soon as
     * requestPosts or requestTopics sets 0.
     */
    public boolean hasMore() {
        return nextStartIndex != -1;
    }

    @Override
    public void onRequestSucessed(int refCmdID, ProtocolRequest request, ProtocolResponse response) {
        DLog.info(TAG, "onRequestSucessed cmdID:" + refCmdID);
        Object obj;
        switch (refCmdID) {
            case 2083:

                obj = response.getBusiResponse();
                // A null body leaves the list and cursor unchanged, but event 1 is still sent with
                // the old list.
                if (obj != null) {
                    TBodyGetUserCenterPostListRsp getUserCenterPostListRsp = (TBodyGetUserCenterPostListRsp) obj;
                    ArrayList<TInfoFlowRecord> flowRecordList = getUserCenterPostListRsp.postList;
                    DLog.debug(TAG, "CMDID._CMDID_GETUSERPOSTS>> ArrayList<TInfoFlowRecord>size>>> " + (flowRecordList == null ? 0 : flowRecordList.size()));
                    ArrayList<InfoFlowData> newList = new ArrayList<InfoFlowData>();

                    if (flowRecordList != null) {
                        InfoFlowData next;
                        for (TInfoFlowRecord record : flowRecordList) {
                            next = new InfoFlowData();
                            next.onUpdate(null, record);
                            newList.add(next);
                            DLog.info(TAG, " next:" + next + "noteNike>>" + next.author.noteNikeName + "nikename>>" + next.author.nickName);
                        }
                    }
                    // A cursor still at 0 means this answers requestPosts. For example, 10 records
                    // with nextIndex 10 clear the list, cache those 10 under "post", and set the
                    // cursor to 10. A later loadMorePosts sends 10, and its records are appended
                    // without caching.
                    if (nextStartIndex == 0) {
                        infoFlowList.clear();
                        saveToCache("post", newList, userId);
                    }
                    infoFlowList.addAll(newList);
                    // hasMore turns false only if the server sends -1 here.
                    nextStartIndex = getUserCenterPostListRsp.nextIndex;
                    DLog.info(TAG, " nextStartIndex:" + nextStartIndex);

                }
                notifyNormal(1, userId, infoFlowList);
                break;

            case 2084:
                ArrayList<InfoFlowData> tlist = new ArrayList<InfoFlowData>();

                // The cast runs before the null check, so a null body skips the update but still
                // sends event 3.
                TBodyGetUserCenterTopicCommentListRsp tBodyGetUserCenterTopicCommentListRsp = (TBodyGetUserCenterTopicCommentListRsp) response.getBusiResponse();
                if (tBodyGetUserCenterTopicCommentListRsp != null) {

                    ArrayList<TInfoFlowRecord> topicFlowRecordList = tBodyGetUserCenterTopicCommentListRsp.flowRecordList;
                    DLog.debug(TAG, " _CMDID_GETUSERCENTERTOPICCOMMENTLIST>> ArrayList<TInfoFlowRecord>size>>> " + (topicFlowRecordList == null ? 0 : topicFlowRecordList.size()));
                    if (topicFlowRecordList != null) {
                        InfoFlowData next;
                        for (TInfoFlowRecord infoFlowRecord : topicFlowRecordList) {
                            next = new InfoFlowData();
                            next.onUpdate(null, infoFlowRecord);
                            tlist.add(next);
                            DLog.info(TAG, " next:" + next + "noteNike>>" + next.author.noteNikeName + "nikename>>" + next.author.nickName + "infoflowgameId>>>" + infoFlowRecord.iGameId);

                        }
                    }
                    if (nextStartIndex == 0) {
                        infoFlowList.clear();
                        // Only the first page of topics goes to the cache, under the name "topic".
                        saveToCache("topic", tlist, userId);
                    }
                    infoFlowList.addAll(tlist);
                    nextStartIndex = tBodyGetUserCenterTopicCommentListRsp.nextIndex;
                }

                notifyNormal(3, userId, infoFlowList);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFailed(int refCmdID, ProtocolRequest request, ProtocolResponse response) {
        DLog.info(TAG, "onRequestFailed cmdID:" + refCmdID + "response.getResultCode()>>>" + response.getResultCode()
                + "response.getResultMsg()" + response.getResultMsg());
        switch (refCmdID) {
            case 2083:

                // Failures leave the list and cursor untouched. After a failed first-page request
                // the cursor stays 0, so hasMore stays true and the next success still counts as a
                // first page.
                notifyNormal(2, response.getResultCode(), response.getResultMsg());
                break;
            case 2084:

                notifyNormal(4, response.getResultCode(), response.getResultMsg());
                break;

            default:
                break;
        }

    }


    private EntityManager<InfoFlowData> getCacheManager(String name, long uid) {
        // The table name joins the feed name and uid, e.g. "post" and 42 give
        // "TopicPostInfo_post42", so each user and feed has its own storage.
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(InfoFlowData.class, "TopicPostInfo_" + name + uid);
    }

    private void saveToCache(String name, List<InfoFlowData> infoFlowList, long uid) {
        this.getCacheManager(name, uid).saveAll(infoFlowList);
    }

    /**
     * Returns what the last first-page response of that feed saved for that user.
     */
    public List<InfoFlowData> loadFromCache(String name, long uid) {
        return this.getCacheManager(name, uid).findAll();
    }


    /**
     * 请求用户自己发表的帖子
     */
    public void requestPosts() {
        // 指明从首页开始请求数据
        DLog.info(TAG, "sendGetUserCenterPostRequest");

        QQGameProtocolRequest getUserCenterPostRequest = new GetUserCenterPostRequest(null, userId, 0);
        // Set before sending so the callback sees 0 and treats the response as a first page.
        nextStartIndex = 0;
        getUserCenterPostRequest.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(getUserCenterPostRequest);
    }

    /**
     * 请求用户自己参与的话题
     */
    public void requestTopics() {
        DLog.info(TAG, "sendGetUserCenterTopicRequest");
        // 指明从首页开始请求数据
        QQGameProtocolRequest originalRequest = new GetUserCenterTopicRequest(null, userId, 0);
        nextStartIndex = 0;
        originalRequest.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(originalRequest);
    }

    /**
     * 加载更多用户自己发表的帖子
     */
    public void loadMorePosts() {
        DLog.info(TAG, "loadMoreUserCenterPostRequset>>>nextStartIndex" + nextStartIndex);
        // The cursor is sent as it stands and not reset, so the reply is appended rather than
        // replacing the list.
        QQGameProtocolRequest originalRequest = new GetUserCenterPostRequest(null, userId, nextStartIndex);
        originalRequest.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(originalRequest);
    }

    /**
     * 加载更多用户自己参与的话题
     */
    public void loadMoreTopics() {
        DLog.info(TAG, "loadGetUserCenterTopicRequest>>>nextStartIndex" + nextStartIndex);
        // Same as loadMorePosts but for topics; it reads the same shared cursor.
        QQGameProtocolRequest originalRequest = new GetUserCenterTopicRequest(null, userId, nextStartIndex);
        originalRequest.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(originalRequest);
    }
}
