/*
 * Manages the local chat database for the logged-in user, with sessions in one table and messages
 * in another. Both tables are reached through EntityManager instances from a per-user
 * MGCEntityManagerFactory. One process-wide instance is built lazily; building it opens the
 * database for the current user id and registers a ChatDbLoginListener with the login manager.
 * Sessions tied to a game account are keyed by a userKey string joined from openid, area,
 * platform, account and guild id. Unread counts live on ChatSession rows, and each change is
 * pushed to listeners before the row is saved. Message queries filter by session id and sequence
 * and return lists sorted ascending by sequence.
 */
package com.tencent.gamemgc.chat.model.db;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.exception.DBException;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.utils.collections.WeakHashSet;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.MGCEntityManagerFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ChatDbManager {

    final static String TAG = ChatDbManager.class.getSimpleName();
    final static ALog.ALogger LOG = new ALog.ALogger(TAG);

    public interface OnNoReadMessageChangeListener {
        void onNoReadMessageChanged(final int count);
    }

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager.
     */
    private static volatile ChatDbManager instance;

    /**
     * The user id the current managers were opened for; initDatabase reassigns it on every call.
     */
    String userId;

    private Context context;

    /**
     * 管理器接口
     */
    private EntityManager<ChatSession> sessionManager;
    private EntityManager<ChatMessage> messageManager;
    private MGCEntityManagerFactory entityManagerFactory;

    /**
     * Raw-typed set of OnNoReadMessageChangeListener objects, cast back to that type when
     * iterated.
     */
    private WeakHashSet listeners = new WeakHashSet();

    private ChatDbManager(Context context) {
        this.context = context;
        initDatabase();
        registerListener();

    }

    public static ChatDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatDbManager.class) {
                if (instance == null) {
                    // Stores the application context rather than the caller's, so a short-lived
                    // context passed in is not held by the singleton.
                    instance = new ChatDbManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Reopens storage for whatever user id MGCContext reports now. The old entity managers are
     * closed first and then the old factory, so the previous user's connections are released
     * before new ones are obtained.
     */
    final void initDatabase() {

        LOG.debug("初始化数据库");

        if (sessionManager != null)
            sessionManager.close();
        if (messageManager != null)
            messageManager.close();

        if (entityManagerFactory != null) {
            LOG.debug("释放之前的数据库连接");
            entityManagerFactory.close();
        }

        userId = MGCContext.getInstance().getUserId();

        entityManagerFactory = MGCEntityManagerFactory.getInstance(context, userId);

        sessionManager = entityManagerFactory.getEntityManager(ChatSession.class, null);
        messageManager = entityManagerFactory.getEntityManager(ChatMessage.class, null);

    }

    private void registerListener() {
        // The listener is given this manager instance.
        MGCContext.getInstance().getLoginManager().addLoginListener(new ChatDbLoginListener(this));
    }

    // =================================================================
    // 会话相关接口
    // =================================================================

    /**
     * 保存聊天session
     * 
     * @param session
     * @return
     */
    public boolean saveChatSession(ChatSession session) {
        // Inserts or updates by the entity's ids. A DBException is logged and turned into false;
        // any other exception propagates to the caller.
        LOG.debug("saveChatSession:" + session);

        boolean result = false;
        try {
            sessionManager.saveOrUpdate(session);
            result = true;
        } catch (DBException e) {
            LOG.e("saveChatSessionError:" + e.getMessage());
        }
        return result;
    }

    /**
     * 保存服务器返回的聊天session列表
     */
    public boolean saveChatSessions(List<ChatSession> sessions) {
        // Starts true, so an empty list returns true. Because &= does not short-circuit, every
        // session is still saved after a failure, and the result is false if any save failed.
        boolean result = true;
        for (ChatSession session : sessions) {
            result &= saveChatSession(session);
        }
        return result;
    }

    public boolean saveChatSessionFor(String gameOpenid, int areaid, int plat_id, int acct_id, String guildId, ChatSession session) {
        LOG.debug("saveChatSession gameOpenId:" + gameOpenid + ", areaId:" + areaid + ", platId:" + plat_id + ", accountId:" + acct_id + ", guildId:"
                + guildId);
        // The parts are joined with no separator: openid "ab", area 1, plat 2, account 3 and guild
        // "g" give "ab123g". findChatSessionByAreaAndGuildId builds the same string, so the two
        // methods must change together.
        String userKey = gameOpenid + areaid + plat_id + acct_id + guildId;
        session.setUserKey(userKey);
        return saveChatSession(session);
    }

    /**
     * 根据userKey查找
     * 
     * @param userKey
     * @return
     */
    public ChatSession findChatSessionByUserKey(String userKey) {
        LOG.debug("findChatSessionByUserKey, userKey:" + userKey);

        Selector selector = Selector.create();
        // The lookup uses the LIKE operator rather than equality, so the key is applied as a
        // pattern. The method returns null when nothing matches.
        selector.where(ChatSession.COLUNE_USER_KEY, "LIKE", userKey);
        ChatSession session = sessionManager.findFirst(selector);
        LOG.debug("findChatSessionByUserKey:" + session);

        return session;
    }

    /**
     * 根据sessionID查找聊天session
     * 
     * @param sessionId
     * @return
     */
    public ChatSession findChatSessionBySessionId(String sessionId) {
        LOG.debug("findChatSessionBySessionId, sessionId:" + sessionId);

        Selector selector = Selector.create();
        selector.where(ChatSession.COLUME_SESSION_ID, "LIKE", sessionId);
        ChatSession session = sessionManager.findFirst(selector);
        LOG.debug("findChatSessionBySessionId:" + session);

        return session;
    }

    /*
     * 根据区，公会查找session
     */
    public ChatSession findChatSessionByAreaAndGuildId(String gameOpenid, int areaid, int plat_id, int acct_id, String guildId) {
        LOG.debug("findChatSessionByAreaAndGuildId gameOpenId:" + gameOpenid + ", areaId:" + areaid + ", platId:" + plat_id + ", accountId:" + acct_id
                + ", guildId:" + guildId);
        String userKey = gameOpenid + areaid + plat_id + acct_id + guildId;

        return findChatSessionByUserKey(userKey);
    }

    public boolean updateChatSession(ChatSession session) {
        // Goes through the same saveOrUpdate path, so it returns false on a DBException.
        boolean result = saveChatSession(session);
        return result;
    }

    /**
     * 获取当前未读消息数
     * 
     * @param sessionId
     * @return
     */
    public int getNoReadMsgCount(String sessionId) {
        // Returns 0 both when the session is missing and when it has no unread messages.
        int result = 0;
        final ChatSession session = findChatSessionBySessionId(sessionId);
        if (session != null) {
            result = session.getNoReadMsgCount();
        }
        return result;
    }

    /**
     * 设置未读消息数
     * 
     * @param sessionId
     * @param newCount
     *            新的数目
     * @return
     */
    public boolean setNoReadMsgCount(String sessionId, int newCount) {
        boolean result = false;
        final ChatSession session = findChatSessionBySessionId(sessionId);
        if (session != null) {
            session.setNoReadMsgCount(newCount);
            // Listeners hear the new count before the row is saved, so they are notified even if
            // the save then fails. If the session is not found, nothing happens and the method
            // returns false.
            notifyNoReadMessageChanged(newCount);
            result = updateChatSession(session);
        }

        return result;
    }

    /**
     * 增加未读消息数
     * 
     * @param sessionId
     * @param offset
     *            偏移量
     * @return
     */
    public boolean addNoReadMsgCount(String sessionId, int offset) {
        boolean result = false;
        final ChatSession session = findChatSessionBySessionId(sessionId);
        if (session != null) {
            // The count is not clamped: 3 with offset 2 stores and broadcasts 5, while 3 with
            // offset -5 stores -2.
            final int newCount = session.getNoReadMsgCount() + offset;
            session.setNoReadMsgCount(newCount);
            notifyNoReadMessageChanged(newCount);
            result = updateChatSession(session);
        }
        return result;
    }

    private void notifyNoReadMessageChanged(int noReadMessageCount) {
        // Each callback runs synchronously on the caller's thread, in the set's iteration order.
        for (OnNoReadMessageChangeListener item : (WeakHashSet<OnNoReadMessageChangeListener>) listeners) {
            item.onNoReadMessageChanged(noReadMessageCount);
        }
    }

    public void addOnNoReadMessageChangeListener(OnNoReadMessageChangeListener listener) {
        listeners.add(listener);
    }

    // =================================================================
    // 消息相关接口
    // =================================================================

    /**
     * 获取最新的消息的编号
     * 
     * @param sessionId
     * @return
     */
    public int getNewestMsgSeq(String sessionId) {
        Selector selector = Selector.create();
        // Takes a single row of the session, ordered by sequence, and returns 0 when the session
        // has no stored messages.
        selector.where(ChatMessage.COLUME_SESSION_ID, "LIKE", sessionId).orderBy(ChatMessage.COLUNE_MESSAGE_SEQ, true).limit(1);

        ChatMessage item = messageManager.findFirst(selector);

        int newestMsgSeq = 0;
        if (item != null) {
            newestMsgSeq = item.getMessageSeq();
        }

        return newestMsgSeq;
    }

    /**
     * 保存聊天消息
     * 
     * @param msg
     * @return
     */
    public boolean saveChatMessages(List<ChatMessage> msg) {
        // Any exception from the batch save is swallowed and reported only as false.
        boolean result = false;
        try {
            messageManager.saveOrUpdateAll(msg);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 根据sessionId, msgSeq倒叙查询limit条消息
     * 
     * @param sessionId
     * @param limit
     * @return
     */
    public List<ChatMessage> findRecentChatMessages(String sessionId, int limit) {
        Selector selector = Selector.create();
        // The query selects up to limit rows in its own order; sortMessagesBySeq then puts them in
        // ascending sequence order.
        selector.where(ChatMessage.COLUME_SESSION_ID, "LIKE", sessionId).orderBy(ChatMessage.COLUNE_MESSAGE_SEQ, true).limit(limit);

        List<ChatMessage> result = messageManager.findAll(selector);

        sortMessagesBySeq(result);
        return result;
    }

    /**
     * 查找msgSeq比当前最大更大的
     * 
     * @param sessionId
     * @param msgSeq
     * @return
     */
    public List<ChatMessage> findChatMessagesUpperSeq(String sessionId, int msgSeq) {
        LOG.debug("findChatMessageUpperSeq sessionId:" + sessionId + ", msgSeq:" + msgSeq);

        Selector selector = Selector.create();

        // Matches sequences strictly greater than msgSeq, with no limit, so every later stored
        // message is returned.
        selector.where(ChatMessage.COLUME_SESSION_ID, "LIKE", sessionId).and(ChatMessage.COLUNE_MESSAGE_SEQ, ">", msgSeq).orderBy(ChatMessage.COLUNE_MESSAGE_SEQ, true);

        List<ChatMessage> result = messageManager.findAll(selector);
        sortMessagesBySeq(result);
        return result;
    }

    /**
     * 查找msgSeq比最小更小的
     * 
     * @param sessionId
     * @param msgSeq
     * @return
     */
    public List<ChatMessage> findChatMessagesLowerSeq(String sessionId, int msgSeq, int count) {
        Selector selector = Selector.create();

        // Matches sequences strictly less than msgSeq, returning at most count rows.
        selector.where(ChatMessage.COLUME_SESSION_ID, "LIKE", sessionId).and(ChatMessage.COLUNE_MESSAGE_SEQ, "<", msgSeq).orderBy(ChatMessage.COLUNE_MESSAGE_SEQ, true).limit(count);

        List<ChatMessage> result = messageManager.findAll(selector);
        sortMessagesBySeq(result);
        return result;
    }

    private static void sortMessagesBySeq(List<ChatMessage> msgs) {
        // Sorts in place in ascending sequence order: 7, 3, 5 become 3, 5, 7.
        Collections.sort(msgs, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage lhs, ChatMessage rhs) {
                return lhs.getMessageSeq() - rhs.getMessageSeq();
            }
        });
    }
}
