/*
 * Tracks channel messages sent from this device, with their publish state, in an in-memory map
 * keyed by channel id and in the "Channel_Fake_Feeds" table. addOrUpdateFeed changes the map at
 * once and saves to the table on a background thread. getFeeds reads the map, or reloads a channel
 * from the table when forced. assignOrder sends a status-check request for each message still in
 * state 0. onSuccess then either marks that message failed (state 1) and saves it again, or marks
 * it done (state 2) and deletes it. One shared instance is created eagerly and returned by
 * getInstance.
 */
package com.tencent.gamejoy.business.channel.publish;

import PindaoProto.TCheckPublishStatusRsp;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.protocol.business.CheckChannelPublishStatusRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChannelFakeFeedsManager extends BaseModuleManager implements BaseModuleManager.ManagerCallback {

    public static String logTag = ChannelFakeFeedsManager.class.getSimpleName();

    /**
     * Per-channel lists of messages. A channel has no entry until addOrUpdateFeed or a forced
     * getFeeds fills it, and the add and remove methods change the stored lists in place.
     */
    private HashMap<Long, List<ChannelPublishMsg>> feedsByChannel = new HashMap<Long, List<ChannelPublishMsg>>();

    private static ChannelFakeFeedsManager instance = new ChannelFakeFeedsManager();

    public static ChannelFakeFeedsManager getInstance() {
        return instance;
    }

    private ChannelFakeFeedsManager() {
    }

    /**
     * Reads only the in-memory map. It returns null for a channel that was never loaded or added,
     * even if the table holds rows for that channel.
     */
    public List<ChannelPublishMsg> getFeeds(long channelid) {
        return getFeeds(channelid, false);
    }

    /**
     * Returns null for a channel id of zero or below. Without forcing, the map entry is returned
     * as it is. With forcing, the table is queried on the calling thread and the result replaces
     * the map entry, so a forced reload drops any cached message the query filters out.
     */
    public List<ChannelPublishMsg> getFeeds(long channelid, boolean forceRetrieveFromDb) {
        if (channelid <= 0) {
            return null;
        }

        List<ChannelPublishMsg> list = null;
        if (!forceRetrieveFromDb) {
            list = feedsByChannel.get(channelid);
        } else {
            EntityManager em = getEntityManager(ChannelPublishMsg.class, "Channel_Fake_Feeds");
            if (em != null) {
                // only unfinished feeds from the last day
                long timeLimit = ChannelPublishMsg.generateNativePubId() - 86400L;
                Selector selector = Selector.create();
                selector.where("pindao_id", "=", channelid).and("feedPublishState", "!=", 2)
                        .and("nativePubIdForServer", ">", timeLimit);
                list = em.findAll(selector);
                // A null query result leaves any older map entry in place, while the caller still
                // gets null back.
                if (list != null) {
                    feedsByChannel.put(channelid, list);
                }
                LogUtil.d(logTag, "fake channelid and size =" + channelid
                        + ",," + (list == null ? 0 : list.size()));

            }
        }
        return list;
    }

    /**
     * Replaces the cached message that has the same nativePubIdForServer, or appends the message,
     * and then saves it. Example: the list [A(5), B(7)] and a feed C with id 7 gives [A, C], so
     * the replaced message moves to the end of the list rather than keeping its position.
     */
    public void addOrUpdateFeed(final ChannelPublishMsg feed) {
        if (feed == null) {
            return;
        }
        if (feedsByChannel.containsKey(feed.pindao_id)) {
            List<ChannelPublishMsg> list = feedsByChannel.get(feed.pindao_id);
            if (list != null && list.size() > 0) {
                ChannelPublishMsg msgToDelete = null;
                for (ChannelPublishMsg msg : list) {
                    if (msg != null && msg.nativePubIdForServer == feed.nativePubIdForServer) {
                        msgToDelete = msg;
                        break;
                    }
                }
                if (msgToDelete != null) {
                    list.remove(msgToDelete);
                    list.add(feed);
                    // The list was changed in place, so this put stores the same list object
                    // again.
                    feedsByChannel.put(feed.pindao_id, list);
                    saveFeedToDb(feed);
                } else {
                    list.add(feed);
                    feedsByChannel.put(feed.pindao_id, list);
                    saveFeedToDb(feed);
                }

                return;

            }
        }
        // Reached when the channel has no entry, or its list is null or empty. The entry is
        // replaced with a new one-element list, built by an anonymous ArrayList subclass.
        feedsByChannel.put(feed.pindao_id, new ArrayList<ChannelPublishMsg>() {
            {
                add(feed);
            }
        });
        saveFeedToDb(feed);
    }

    /**
     * The save runs on a non-UI thread and this method returns before it completes, so a table
     * read right after this call may not see the message yet.
     */
    public void saveFeedToDb(final ChannelPublishMsg feed) {
        if (feed != null) {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    EntityManager em = getEntityManager(ChannelPublishMsg.class, "Channel_Fake_Feeds");
                    if (em != null) {
                        em.save(feed);
                    }
                }
            });
        }
    }

    /**
     * Unlike saveFeedToDb, the delete runs on the calling thread. Rows are matched on channel id
     * and nativePubIdForServer, and the cached copy is then removed by the same id.
     */
    public void deleteFeed(ChannelPublishMsg feed) {
        if (feed == null) {
            return;
        }

        EntityManager em = getEntityManager(ChannelPublishMsg.class, "Channel_Fake_Feeds");
        if (em != null) {
            WhereBuilder builder = WhereBuilder.create();
            builder.and("pindao_id", "=", feed.pindao_id);
            builder.and("nativePubIdForServer", "=", feed.nativePubIdForServer);
            em.delete(builder);
        }
        removeFromCache(feed);
    }

    /**
     * Takes a displayed ChannelFeed rather than a stored message. Both the table rows and the
     * cached entries are matched where nativePubId equals the feed's feedId, within the feed's
     * channelId.
     */
    public void removeFeed(ChannelFeed feed) {
        if (feed == null) {
            return;
        }

        EntityManager em = getEntityManager(ChannelPublishMsg.class, "Channel_Fake_Feeds");
        if (em != null) {
            WhereBuilder builder = WhereBuilder.create();
            builder.and("pindao_id", "=", feed.channelId);
            builder.and("nativePubId", "=", feed.feedId);
            em.delete(builder);
        }

        if (feedsByChannel != null && feedsByChannel.containsKey(feed.channelId)) {
            List<ChannelPublishMsg> list = feedsByChannel.get(feed.channelId);
            if (list != null && list.size() > 0) {
                Iterator<ChannelPublishMsg> it = list.iterator();
                while (it.hasNext()) {
                    ChannelPublishMsg msg = it.next();
                    if (msg != null && msg.nativePubId == feed.feedId) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Drops every cached message in the feed's channel whose nativePubIdForServer matches, and
     * leaves the table untouched. Removal goes through the iterator so that removing during the
     * walk does not throw.
     */
    final void removeFromCache(ChannelPublishMsg feed) {
        if (feed == null) {
            return;
        }

        if (feedsByChannel != null && feedsByChannel.containsKey(feed.pindao_id)) {
            List<ChannelPublishMsg> list = feedsByChannel.get(feed.pindao_id);
            if (list != null && list.size() > 0) {
                Iterator<ChannelPublishMsg> it = list.iterator();
                while (it.hasNext()) {
                    ChannelPublishMsg msg = it.next();
                    if (msg != null && msg.nativePubIdForServer == feed.nativePubIdForServer) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Checks only messages in state 0. Each request carries its own message, so onSuccess can
     * update that same object. One request is sent per message, with this manager as the callback.
     */
    public void assignOrder(List<ChannelPublishMsg> list) {
        if (list == null || list.size() < 0) {
            return;
        }
        for (ChannelPublishMsg sendMsg : list) {
            if (sendMsg != null && sendMsg.feedPublishState == 0) {
                CheckChannelPublishStatusRequest charReq = new CheckChannelPublishStatusRequest(
                        sendMsg.nativePubIdForServer, sendMsg);
                requestWithCache(charReq, this);
            }
        }
    }

    @Override
    protected Object buildResult(int actionType, ProtocolRequest request, ProtocolResponse response) {
        // Builds no result; onSuccess works from the raw response held in datas instead.
        return null;
    }

    @Override
    public void onStart3() {
    }

    /**
     * Handles the status-check replies to requests sent by assignOrder. A null response or
     * request, or any ret value other than 1 or 2, leaves the message unchanged.
     */
    @Override
    public void onSuccess(int actionType, Object data, Datas datas) {
        switch (actionType) {
            case 28608:
                TCheckPublishStatusRsp charRsp = (TCheckPublishStatusRsp) datas.response.getBusiResponse();
                CheckChannelPublishStatusRequest charReq = (CheckChannelPublishStatusRequest) datas.request;
                if (charRsp == null || charReq == null) {
                    return;
                }
                LogUtil.d(logTag, "pubResponse =" + charRsp.ret);

                // On ret 2 the message is marked failed and saved again. Two seconds later a
                // "ChannelPublish" event 2 carries it to listeners, which is the same event code
                // used for failed publishes.
                if (charRsp.ret == 2) {
                    if (charReq.publishMsg != null) {
                        charReq.publishMsg.feedPublishState = 1;
                        addOrUpdateFeed(charReq.publishMsg);

                        final ChannelPublishMsg failMsg = charReq.publishMsg;

                        ThreadPool.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventCenter.getInstance().notify(new EventSource("ChannelPublish"), 2, null,
                                        failMsg, 28608, 0);
                            }

                        }, 2000L);
                        return;
                    }
                } else if (charRsp.ret == 1) {
                    // On ret 1 the message is marked done and then removed from both the table and
                    // the cache.
                    if (charReq.publishMsg != null) {
                        charReq.publishMsg.feedPublishState = 2;
                        deleteFeed(charReq.publishMsg);
                        LogUtil.d(logTag, ", request=" + charReq.publishMsg.content + ",---="
                                + charReq.publishMsg.nativePubIdForServer);

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int actionType, int resultCode, String resultMsg, Datas datas) {
        // A failed status check is only logged. The message keeps state 0, so a later assignOrder
        // call checks it again.
        switch (actionType) {
            case 28608:
                LogUtil.d(logTag, "pubResponse onFailed resultCode=" + resultCode + ",msg=" + resultMsg);
                CheckChannelPublishStatusRequest charReq = (CheckChannelPublishStatusRequest) datas.request;
                if (charReq == null) {
                    return;
                }
                break;
            default:
                break;
        }
    }

}
